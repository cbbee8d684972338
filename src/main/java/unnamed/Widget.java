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
