/*
 * Writes a value as a type byte followed by its payload, and reads it back by switching on that
 * byte, so writeObject and readObject must stay in step for every type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Writes and reads null, strings, images and Persistable objects on data streams.
 */
public final class ObjectIO
{
	private static final int NULL = 0, STRING = 1, IMAGE = 2, PERSISTABLE = 3;

	public static void writeObject(Object object, DataOutputStream out) throws IOException
	{
		if (object == null)
		{
			out.writeByte(NULL);
		}
		else if (object instanceof String)
		{
			out.writeByte(STRING);
			out.writeUTF((String) object);
		}
		else if (object instanceof Image)
		{
			Image image = (Image) object;
			int width = image.getWidth();
			int height = image.getHeight();
			// Images go as width, height and then one int per ARGB pixel, row by row; a 10 by 10
			// image takes 1 + 8 + 400 bytes.
			int[] pixels = new int[width * height];
			image.getRGB(pixels, 0, width, 0, 0, width, height);
			out.writeByte(IMAGE);
			out.writeInt(width);
			out.writeInt(height);
			for (int i = 0; i < pixels.length; i++)
			{
				out.writeInt(pixels[i]);
			}
		}
		else if (object instanceof Persistable)
		{
			out.writeByte(PERSISTABLE);
			// The class name lets readObject recreate the object, which needs a public no-argument
			// constructor, as SoundSettings has.
			out.writeUTF(object.getClass().getName());
			((Persistable) object).write(out);
		}
		else
		{
			throw new IOException("cannot write " + object.getClass().getName());
		}
	}

	public static Object readObject(DataInputStream in) throws IOException
	{
		int type = in.readByte();
		if (type == NULL)
		{
			return null;
		}
		if (type == STRING)
		{
			return in.readUTF();
		}
		if (type == IMAGE)
		{
			int width = in.readInt();
			int height = in.readInt();
			int[] pixels = new int[width * height];
			for (int i = 0; i < pixels.length; i++)
			{
				pixels[i] = in.readInt();
			}
			// Alpha is kept, since getRGB returned the pixels with their alpha.
			return Image.createRGBImage(pixels, width, height, true);
		}
		if (type == PERSISTABLE)
		{
			String className = in.readUTF();
			Persistable object;
			try
			{
				object = (Persistable) Class.forName(className).newInstance();
			}
			catch (Exception e)
			{
				throw new IOException("cannot create " + className);
			}
			object.read(in);
			return object;
		}
		throw new IOException("unknown type " + type);
	}
}
