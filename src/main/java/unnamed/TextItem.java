package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped to the width of the form, in its style's font and colour.
 */
public class TextItem extends Item
{
	String text;

	private Font font;

	private int textColor;

	private String[] lines;

	public TextItem(String label, String text, Style style)
	{
		super(label, 0, 0, style);
		this.text = text;
	}

	/**
	 * Changes the text; a shown form lays itself out again.
	 */
	public void setText(String text)
	{
		this.text = text;
		if (owner != null && owner.shown)
		{
			owner.layout();
		}
	}

	public void applyStyle(Style style, boolean supportAlpha)
	{
		super.applyStyle(style, supportAlpha);
		font = style.getFont();
		textColor = style.getTextColor();
	}

	protected void measure(int firstLineWidth, int availableWidth, int availableHeight)
	{
		// Measuring can come before any style is applied; the default font keeps stringWidth and
		// getHeight usable.
		if (font == null)
		{
			font = Font.getDefaultFont();
		}
		lines = wrap(text, font, availableWidth);
		width = 0;
		for (int i = 0; i < lines.length; i++)
		{
			width = Math.max(width, font.stringWidth(lines[i]));
		}
		// The height is the line count times the font height, so three lines in a 14-pixel font
		// give 42.
		height = lines.length * font.getHeight();
	}

	protected void paintItem(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		g.setColor(textColor);
		g.setFont(font);
		// This paints the lines from the last measure, so measure must run first; each line starts
		// one font height below the one before.
		for (int i = 0; i < lines.length; i++, y += font.getHeight())
		{
			if (centered)
			{
				g.drawString(lines[i], (leftBorder + rightBorder) / 2, y, Graphics.TOP | Graphics.HCENTER);
			}
			else if (rightAligned)
			{
				g.drawString(lines[i], rightBorder, y, Graphics.TOP | Graphics.RIGHT);
			}
			else
			{
				g.drawString(lines[i], x, y, Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	/**
	 * Breaks the text into lines no wider than the width, at spaces and line breaks; a word wider
	 * than the width stands on a line of its own.
	 */
	static String[] wrap(String text, Font font, int width)
	{
		Vector lines = new Vector();
		// Null text is wrapped as empty text.
		String[] paragraphs = ListParser.parse(text == null ? "" : text, '\n', false);
		for (int p = 0; p < paragraphs.length; p++)
		{
			String[] words = ListParser.parse(paragraphs[p], ' ', false);
			// The first word always starts the line, even when it alone is wider than the width.
			String line = words[0];
			for (int i = 1; i < words.length; i++)
			{
				String longer = line + " " + words[i];
				// With a width of 100, if "ab" measures 60 and "ab cd" measures 110, then "cd"
				// starts a new line.
				if (font.stringWidth(longer) <= width)
				{
					line = longer;
				}
				else
				{
					lines.addElement(line);
					line = words[i];
				}
			}
			// The last line of each paragraph is always added, so every paragraph gives at least
			// one line.
			lines.addElement(line);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
