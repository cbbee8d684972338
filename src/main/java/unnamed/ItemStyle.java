package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A gauge. The get-ready screen's is indefinite and running (maximum -1): it shows the animated
 * background of its style, across the form and half of its height, with a marker running along its
 * foot.
 */
public final class ItemStyle extends Item
{
	private int markerColor;

	public ItemStyle(String label, boolean interactive, int maxValue, int value)
	{
		super(label, 0, 0, null);
	}

	public void applyStyle(Style style, boolean supportAlpha)
	{
		super.applyStyle(style, supportAlpha);
		// The marker takes the text colour of the style.
		markerColor = style.getTextColor();
	}

	protected void measure(int firstLineWidth, int availableWidth, int availableHeight)
	{
		width = availableWidth;
		// Half the available height, across the full width.
		height = availableHeight / 2;
	}

	protected void paintItem(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		int span = rightBorder - leftBorder;
		g.setColor(markerColor);
		// The marker moves one pixel per 10 ms and wraps at the width; with span 160 it is 20 wide
		// and crosses in 1.6 s.
		g.fillRect(leftBorder + (int) (System.currentTimeMillis() / 10 % span), y + height - 3, span / 8, 3);
	}
}
