package unnamed;

import java.util.Vector;

/**
 * Splits a list written as one string.
 */
public final class ListParser
{
	/**
	 * Splits the text at each separator; "a, b" gives "a" and " b", or "a" and "b" when trimmed.
	 */
	public static String[] parse(String text, char separator, boolean trim)
	{
		Vector parts = new Vector();
		int start = 0;
		for (int end; (end = text.indexOf(separator, start)) != -1; start = end + 1)
		{
			parts.addElement(text.substring(start, end));
		}
		// The text after the last separator is always added, so "" gives one empty part, "a,"
		// gives "a" and "", and "a,,b" has an empty middle part.
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = trim ? ((String) parts.elementAt(i)).trim() : (String) parts.elementAt(i);
		}
		return result;
	}
}
