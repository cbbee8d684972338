package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The string table of the current language, read from a .loc file: one "index=text" per line.
 */
public final class Resources
{
	private static ObjectMap strings = new ObjectMap();

	public static String getString(int index)
	{
		// Null for an index that the file doesn't define.
		return (String) strings.get(new Integer(index));
	}

	/**
	 * Reads the file as the current table; the table stays as it was when the file is missing.
	 */
	public static void openResource(String path) throws IOException
	{
		InputStream in = Resources.class.getResourceAsStream(path);
		if (in == null)
		{
			throw new IOException("missing " + path);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] block = new byte[1024];
		for (int n; (n = in.read(block)) != -1;)
		{
			bytes.write(block, 0, n);
		}
		in.close();
		// trim also drops the \r of CRLF line ends.
		String[] lines = ListParser.parse(new String(bytes.toByteArray(), "UTF-8"), '\n', true);
		ObjectMap table = new ObjectMap();
		for (int i = 0; i < lines.length; i++)
		{
			int separator = lines[i].indexOf('=');
			// Lines with no '=' or an empty key are skipped; a key that isn't a number throws
			// NumberFormatException.
			if (separator > 0)
			{
				table.put(Integer.valueOf(lines[i].substring(0, separator).trim()), lines[i].substring(separator + 1).trim());
			}
		}
		// Swapped in only after the whole file is parsed, so a failure keeps the old table.
		strings = table;
	}
}
