package unnamed;

import javax.microedition.lcdui.Font;

/**
 * What a form or an item is drawn with.
 */
public final class Style
{
	/**
	 * The fill colour, or -1 for none.
	 */
	public final int backgroundColor;

	private final int textColor;

	private final Font font;

	/**
	 * Graphics.LEFT, HCENTER or RIGHT.
	 */
	public final int align;

	/**
	 * Space outside the border, border width and space inside it, on every side.
	 */
	public final int margin, border, padding;

	public final int borderColor;

	/**
	 * Drawn instead of the fill colour when set.
	 */
	public Widget background;

	/**
	 * Keys are ints boxed as Integer.
	 */
	private final ObjectMap attributes = new ObjectMap();

	public Style(int backgroundColor, int textColor, int fontStyle, int fontSize, int align,
			int margin, int border, int borderColor, int padding)
	{
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		// Always the proportional face; fontStyle and fontSize are Font constants.
		this.font = Font.getFont(Font.FACE_PROPORTIONAL, fontStyle, fontSize);
		this.align = align;
		this.margin = margin;
		this.border = border;
		this.borderColor = borderColor;
		this.padding = padding;
	}

	public int getTextColor()
	{
		return textColor;
	}

	public Font getFont()
	{
		return font;
	}

	/**
	 * An extra attribute, such as 120 for the colour of a scroll bar; null when not set.
	 */
	public Integer getInteger(int key)
	{
		return (Integer) attributes.get(new Integer(key));
	}

	/**
	 * Returns the style so that a field initializer can chain the call.
	 */
	public Style setInteger(int key, int value)
	{
		attributes.put(new Integer(key), new Integer(value));
		return this;
	}
}
