package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Ein Bildeintrag mit Animation.
 * 
 * @see Item
 */
public final class AnimatedImageItem extends Widget
{
	/**
	 * Das Bild.
	 * 
	 * @see Image
	 */
	private Image image;

	/**
	 * Initialisiert einen neuen {@link AnimatedImageItem}.
	 */
	public AnimatedImageItem()
	{
	}


	/**
	 * Hintergrundfarbe in RGB. Beim Wert -1 wird kein Hintergrund
	 * gezeichnet.
	 */
	private int backgroundColor;

	/**
	 * Ausrichtung des Bildes.
	 * 
	 * @see Graphics#LEFT
	 */
	private int anchor;

	/**
	 * Gibt an, ob das Bild zentriert oder nicht werden soll.
	 */
	private boolean centered;

	/**
	 * Bildversatz.
	 */
	private int offsetX, offsetY;

	/**
	 * Paths to images.
	 */
	private String[] frames;
	// index of loaded image
	private int frameIndex;
	/**
	 * Time the shown frame was loaded; the next frame waits frameDelay from here.
	 */
	private long lastFrameTime;
	private long frameDelay;

	/**
	 * Constructor
	 *
	 * @param x
	 *            Nicht benutzt.
	 * @param frames
	 *            Durch Kommas getrennte Bildpfade.
	 * @param frameIndex
	 *            Nicht benutzt.
	 * @param frameDelay
	 *            Die Anzeigedauer eines Bildes in Millisekunden.
	 * @param width
	 *            Nicht benutzt.
	 * @param y
	 *            Nicht benutzt.
	 */
	public AnimatedImageItem(final int x, String frames, int frameIndex,
			long frameDelay, final int width, final int y)
	{
		// set properties
		this.backgroundColor = 0;
		// Frames are given as one comma separated path list, e.g. "a.png,b.png" gives two frames.
		this.frames = ListParser.parse(frames, ',', true);
		// Anchor is set but centered is true, so drawing centres and the anchor is unused unless
		// state changes it.
		this.anchor = Graphics.VCENTER | Graphics.HCENTER;
		this.frameDelay = frameDelay;
		this.offsetX = 0;
		this.offsetY = 0;
		this.centered = true;
	}

	/**
	 * Zeichnet das Bild in den Grafikpuffer.
	 */
	public final void paint(final int x, final int y, final int width, final int height,
			final Graphics graphics)
	{

		// Loads the current frame lazily, e.g. after unloadImage or a state restore without an
		// image.
		Image img = null;
		if((img = this.image) == null)
		{
			try
			{
				// Frame time is reset when the image is loaded here, so the delay counts from the
				// first paint.
				this.lastFrameTime = System.currentTimeMillis();
				img = Styles.loadImage(frames[frameIndex], false);
				this.image = img;
			}
			catch(Exception e)
			{

			}
		}
		// fill the background unless it is -1
		if(this.backgroundColor != -1)
		{
			graphics.setColor(this.backgroundColor);
			graphics.fillRect(x, y, width, height);
		}

		int offsetX = x + this.offsetX;
		int offsetY = y + this.offsetY;
		if(img != null)
		{
			if(this.centered)
			{
				// center anchor
				graphics.drawImage(img,
						offsetX + width / 2,
						offsetY + height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
			}
			else
			{
				// horizontal anchor
				if((this.anchor & Graphics.HCENTER) == Graphics.HCENTER)
				{
					// center anchor
					offsetX += width / 2;
				}
				else if((this.anchor & Graphics.RIGHT) == Graphics.RIGHT)
				{
					// right anchor
					offsetX += width;
				}

				// vertical anchor
				if((this.anchor & Graphics.VCENTER) == Graphics.VCENTER)
				{
					// center anchor
					offsetY += height / 2;
				}
				else if((this.anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
				{
					// bottom anchor
					offsetY += height;
				}

				graphics.drawImage(img, offsetX, offsetY, this.anchor);
			}
		}
	}

	public final void unloadImage()
	{
		// Frees memory; the next paint loads the current frame again.
		this.image = null;
	}

	public final void advanceFrame(final Form form, final Item item,
			final long timestamp, final ClipRegion clipRegion)
	{
		// Strictly greater, so with a 100 ms delay a frame changes no earlier than 101 ms later.
		if(timestamp - this.lastFrameTime > this.frameDelay)
		{
			int nextFrameIndex = frameIndex + 1;
			// Wraps back to the first frame after the last.
			if(nextFrameIndex >= this.frames.length)
			{
				nextFrameIndex = 0;
			}

			try
			{
				// Index and time advance even if loading fails, so a broken frame is skipped next
				// time.
				this.lastFrameTime = timestamp;
				this.frameIndex = nextFrameIndex;
				this.image = Styles.loadImage(frames[nextFrameIndex], false);
			}
			catch(Exception localException)
			{
		
			}

			// Marks this item's area for repaint after the frame changes.
			this.addToClip(clipRegion, form, item, 0, 0, 0, 0);
		}
	}

	/**
	 * Reads the state of this item from the specified data input stream.
	 * 
	 * @param dataInputStream
	 *           The data input stream to read from.
	 * @throws IOException
	 *            On I/O error.
	 */
	public final void read(final DataInputStream dataInputStream)
			throws IOException
	{
		// Fields must be read in exactly the order write writes them.
		super.read(dataInputStream);

		this.anchor = dataInputStream.readInt();
		this.backgroundColor = dataInputStream.readInt();
		this.image = (Image) ObjectIO.readObject(dataInputStream);
		this.frameIndex = dataInputStream.readInt();
		this.centered = dataInputStream.readBoolean();
		// read frames
		if(dataInputStream.readBoolean())
		{
			int frameCount = dataInputStream.readInt();
			this.frames = new String[frameCount];
			for(int i = 0; i < frameCount; i++)
			{
				this.frames[i] = (String) ObjectIO.readObject(dataInputStream);
			}
		}
		this.frameDelay = dataInputStream.readLong();
		this.lastFrameTime = dataInputStream.readLong();
		this.offsetX = dataInputStream.readInt();
		this.offsetY = dataInputStream.readInt();
	}

	/**
	 * Writes the state of this item to the specified data output stream.
	 * 
	 * @param dos
	 *           The data output stream to write to.
	 * @throws IOException
	 *            On I/O error.
	 */
	public final void write(DataOutputStream dos) throws IOException
	{
		// The order here is the stream format and must match read.
		super.write(dos);

		dos.writeInt(this.anchor);
		dos.writeInt(this.backgroundColor);
		ObjectIO.writeObject(this.image, dos);
		dos.writeInt(this.frameIndex);
		dos.writeBoolean(this.centered);
		// write frames
		if(this.frames != null)
		{
			dos.writeBoolean(true);
			final int length = this.frames.length;
			dos.writeInt(length);
			for(int i = 0; i < length; i++)
			{
				ObjectIO.writeObject(this.frames[i], dos);
			}
		}
		else
		{
			dos.writeBoolean(false);
		}
		dos.writeLong(this.frameDelay);
		dos.writeLong(this.lastFrameTime);
		dos.writeInt(this.offsetX);
		dos.writeInt(this.offsetY);
	}
}
