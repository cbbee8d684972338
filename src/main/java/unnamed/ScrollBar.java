/*
 * Vertical scroll bar item whose thumb size and position computeThumb derives from the visible and
 * total extents; computeThumb also hides the bar when everything fits. The bar's height comes from
 * value, which computeThumb sets and measure uses. paintItem fills the thumb rectangle in the
 * styled color and clips it to the bar.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollBar extends Item
{

    public ScrollBar()
    {
        minThumbSize = 1;
    }

    public ScrollBar(Style style)
    {
        super(style);
        minThumbSize = 1;
    }

    public final int computeThumb(int offset, int itemCount, int virtualCount, int toCover)
    {
        // The bar is shown only when the visible extent is smaller than the total.
        if(itemCount < virtualCount && virtualCount != 0)
        {
            visible = true;
            value = itemCount;
            // Example: itemCount 100, virtualCount 400 and toCover -200 give thumbPos 50 and
            // thumbLen 25. With toCover 40, thumbPos is -10, so the length drops to 15 and the
            // thumb starts at 0.
            int thumbPos = -toCover * itemCount / virtualCount;
            int thumbLen = itemCount * itemCount / virtualCount;
            if(thumbPos < 0)
            {
                thumbLen += thumbPos;
                thumbPos = 0;
            }
            thumbOffset = thumbPos;
            // Layout is redone only when it is invalid or when the visible extent changed since
            // the last call.
            if(!layoutValid || value != lastLayoutHeight)
                layout(offset, offset, itemCount);
            lastLayoutHeight = value;
            if(thumbLen < minThumbSize)
                thumbLen = minThumbSize;
            else
            if(thumbLen < 0)
                thumbLen = 0;
            thumbSize = thumbLen;
            // The caller gets the width the bar takes up, or 0 when it is hidden.
            return itemWidth;
        } else
        {
            visible = false;
            return 0;
        }
    }

    // The bar is 2 pixels wide and fills the height left after margins, paddings and borders.
    protected final void measure(int firstLineWidth, int availableWidth, int availableHeight)
    {
        width = 2;
        height = value - (marginTop + marginBottom + paddingTop + paddingBottom + getBorderTop() + getBorderBottom());
    }

    public final void draw(int x, int y, int w, int h, Graphics g)
    {
        if(!visible)
            return;
        super.draw(x, y, w, h, g);
    }

    protected final void paintItem(int x, int y, int w, int h, Graphics g)
    {
        boolean clipped = false;
        int clipX = 0;
        int clipY = 0;
        int clipWidth = 0;
        int clipHeight = 0;
        // The current clip is saved so it can be restored after drawing a thumb that overhangs the
        // bar.
        if(thumbOffset + thumbSize > height)
        {
            clipped = true;
            clipX = g.getClipX();
            clipY = g.getClipY();
            clipWidth = g.getClipWidth();
            clipHeight = g.getClipHeight();
            g.clipRect(clipX, y, clipWidth, height);
        }
        g.setColor(color);
        g.fillRect(x, y + thumbOffset, width, thumbSize);
        if(clipped)
            g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    protected final String getTypeName()
    {
        return "scrollbar";
    }

    public final void applyStyle(Style style)
    {
        super.applyStyle(style);
        Integer integer;
        // If the style has no entry 120, the current color is kept.
        if((integer = style.getInteger(120)) != null)
            color = integer.intValue();
    }

    protected int value;
    protected boolean visible;
    private int color;
    private int thumbSize;
    private int thumbOffset;
    private int minThumbSize;
}
