package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Drawable area whose bounds are saved and restored through Persistable.
 */
public abstract class Widget implements Persistable {
    protected int height;
    protected int width;
    protected int x;
    protected int y;

    public abstract void paint(int x, int y, int availableWidth, int availableHeight, Graphics g);

    public Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Widget() {
    }

    /**
     * Paints this widget in the given area, which becomes its bounds.
     */
    public final void paintAt(int x, int y, int width, int height, Graphics g) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        paint(x, y, width, height, g);
    }

    /**
     * Adds the bounds of this widget, moved and grown by the given amounts, to the region that the
     * form repaints.
     */
    public final void addToClip(ClipRegion clip, Form form, Item item, int dx, int dy, int dWidth, int dHeight) {
        clip.addRegion(x + dx, y + dy, width + dWidth, height + dHeight);
    }

    /**
     * Fields are read in the order height, x, y, width, which must match write. Changing either
     * order makes stored data unreadable.
     */
    @Override
    public void read(DataInputStream in) throws IOException {
        this.height = in.readInt();
        this.x = in.readInt();
        this.y = in.readInt();
        this.width = in.readInt();
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(this.height);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeInt(this.width);
    }
}
