package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Ein Bild in einem Eintrag.
 *
 * @see Item
 */
public final class ImageItem extends Item
{
	/**
	 * Das Bild.
	 *
	 * @see Image
	 */
	private Image image;

	/**
	 * Der Text für dieses Eintrag.
	 */
	private String text;

	/**
	 * Die Farbe des Texts.
	 */
	private int textColor;

	/**
	 * Die Schriftart des Texts.
	 */
	private Font font;

	/**
	 * Der Versatz beim Durchrollen.
	 */
	private int scrollOffset;

	/**
	 * Neuer Überlauf.
	 */
	private int overflow;

	/**
	 * Erstellt einen neuen Bildeintrag mit dem übergebenen Bild. Die übrigen
	 * Werte werden nicht benutzt.
	 *
	 * @param text
	 *            Nicht benutzt.
	 * @param image
	 *            Das Bild.
	 * @param layout
	 *            Nicht benutzt.
	 * @param text1
	 *            Nicht benutzt.
	 * @param style
	 *            Der Stil.
	 */
	public ImageItem(final String text, final Image image, final int layout,
			final String text1, final Style style)
	{
		// Text, layout and fallback text are dropped, so this item draws only the image or
		// nothing.
		this(null, image, 0, null, 0, style);
	}

	/**
	 * Erstellt einen neuen Bildeintrag mit dem übergebenen Werten.
	 *
	 * @param text
	 *            Der Text des Eintrags.
	 * @param image
	 *            Das Bild.
	 * @param layout
	 *            Die Ausrichtungs-Einstellungen.
	 * @param text1
	 *            Der Text, der ohne Bild gezeichnet wird.
	 * @param pressEffect
	 *            Nicht benutzt.
	 * @param style
	 *            Der Stil.
	 */
	private ImageItem(final String text, final Image image, final int layout,
			final String text1, final int pressEffect, final Style style)
	{
		super(text, layout, 0, style);

		this.image = image;
		this.text = text1;
	}

	/**
	 * Malt diesen Eintrag.
	 *
	 * @param left
	 *            Die linke Kante.
	 * @param top
	 *            Die obere Kante.
	 * @param right
	 *            Nicht benutzt.
	 * @param bottom
	 *            Die rechte Grenze für die Ausrichtung des Bildes.
	 * @param graphics
	 *            Das Grafikobjekt.
	 * @see Graphics
	 */
	public final void paintItem(final int left, final int top, final int right,
			final int bottom, final Graphics graphics)
	{
		// check image
		if(this.image != null)
		{
			// Only filled when the image overflows, and then restored after drawing.
			int areaX = 0;
			int areaY = 0;
			int areaWidth = 0;
			int areaHeight = 0;
			
			// clip left and right to available width
			if(overflow != 0)
			{
				// store area info
				areaX = graphics.getClipX();
				areaY = graphics.getClipY();
				areaWidth = graphics.getClipWidth();
				areaHeight = graphics.getClipHeight();
				
				// set clip for available width
				graphics.clipRect(left, areaY, this.width, areaHeight);
			}

			// The bottom parameter serves as the right edge for alignment, as the method comment
			// says.
			final int availWidth = bottom;
			// A negative scroll offset moves the image left so its hidden right part comes into
			// view.
			int x = left + this.scrollOffset;
			if(this.aligned)
			{
				if(this.centered)
				{
					// Moves x half way to the right edge; with left 0 and width 200, x becomes 100
					// before offset.
					x += (availWidth - x) / 2;
					graphics.drawImage(this.image, x, top, Graphics.HCENTER
							| Graphics.TOP);
				}
				else if(this.rightAligned)
				{
					// Right alignment ignores the scroll offset and pins the image to the right
					// edge.
					x = availWidth;
					graphics.drawImage(this.image, x, top, Graphics.RIGHT
							| Graphics.TOP);
				}
				else
				// left
				{
					graphics.drawImage(this.image, x, top, Graphics.LEFT
							| Graphics.TOP);

				}
			}
			else
			// unaligned
			{
				graphics.drawImage(this.image, x, top, Graphics.LEFT
						| Graphics.TOP);
			}

			// recover previous clip
			if(overflow != 0)
			{
				// Restores the clip saved above so later items draw normally.
				graphics.setClip(areaX, areaY, areaWidth, areaHeight);
			}
		}
		// no image, see if there is text to draw
		else if(this.text != null)
		{
			graphics.setColor(this.textColor);
			graphics.setFont(this.font);
			graphics.drawString(this.text, left, top, Graphics.LEFT
					| Graphics.TOP);
		}
	}

	/**
	 * Misst die Größe dieses Eintrags.
	 *
	 * @param offset
	 *            Nicht benutzt.
	 * @param availableWidth
	 *            Die verfügbare Breite.
	 * @param availableHeight
	 *            Nicht benutzt.
	 */
	protected final void measure(final int offset, final int availableWidth,
			final int availableHeight)
	{
		// Reset first, so an image that fits now stops scrolling.
		overflow = 0;

		if(image != null)
		{
			/* Set height */
			this.height = this.image.getHeight();

			/* Set width */
			this.width = this.image.getWidth();

			// check horizontal overflow
			if(this.width > availableWidth)
			{
				// For a 300 wide image in 240 the width becomes 240 and the overflow 60.
				int oldwidth = this.width;
				this.width = availableWidth;
				overflow = oldwidth - availableWidth;
				// Scroll mode value that marks this item as horizontally scrollable.
				scrollMode = 3;
			}
			// An offset past the new overflow is pulled back, to 0 when the image fits.
			if(scrollOffset + overflow < 0)
				scrollOffset = -overflow;
		}
		// no image, see if there is text to draw
		else if(this.text != null)
		{
			// Font can still be null when no style with alpha support was applied.
			if(this.font == null)
			{
				// set default font
				this.font = Font.getDefaultFont();
			}
			// measure text
			this.height = this.font.getHeight();
			this.width = this.font.stringWidth(this.text);
		}
		// no image or text, just set 0 dimensions
		else
		{
			this.height = 0;
			this.width = 0;
		}
	}

	protected final String getTypeName()
	{
		return "img";
	}

	public final void applyStyle(final Style style, final boolean supportAlpha)
	{
		super.applyStyle(style, supportAlpha);

		// Text colour and font are only taken from the style when alpha is supported.
		if(supportAlpha)
		{
			textColor = style.getTextColor();

			font = style.getFont();
		}
	}

	protected final boolean handleKey(int key, int keyAction)
	{
		// scroll image item
		if(overflow != 0)
		{
			// right game action, unless key 6 was pressed
			if((keyAction == Canvas.RIGHT) && (key != Canvas.KEY_NUM6))
			{
				// Scrolls left by 10 at a time and stops at -overflow, so the right edge never
				// goes past the view.
				if(scrollOffset + overflow > 0)
				{
					int newoffset = scrollOffset - 10;
					if(newoffset + overflow < 0)
						newoffset = -overflow;
					scrollOffset = newoffset;
					return (true);
				}
			}
			// left game action, unless key 4 was pressed
			else if((keyAction == Canvas.LEFT) && (key != Canvas.KEY_NUM4))
			{
				// Scrolls back by 10 and never past offset 0, the left edge.
				if(scrollOffset < 0)
				{
					int newoffset = scrollOffset + 10;
					if(newoffset > 0)
						newoffset = 0;
					scrollOffset = newoffset;
					return (true);
				}
			}
		}

		// allow default processing
		return (super.handleKey(key, keyAction));
	}
}
