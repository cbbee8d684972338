package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A part of a form, laid out in a box of margin, border and padding around its content, with the
 * commands it holds.
 */
public abstract class Item
{
	/**
	 * The form that holds this item.
	 */
	Form owner;

	protected int marginLeft, marginRight, marginTop, marginBottom;
	protected int paddingLeft, paddingRight, paddingTop, paddingBottom;
	protected int borderWidth, borderColor;
	/**
	 * -1 means no fill, the same rule as Style.backgroundColor.
	 */
	protected int backgroundColor = -1;
	protected Widget background;

	/**
	 * Alignment of the content: aligned once a style has set it, then centred, right or left.
	 */
	protected boolean aligned, centered, rightAligned;

	protected int scrollMode;

	/**
	 * The content size, which measure sets.
	 */
	protected int width, height;

	/**
	 * The size with margins, borders and paddings, which layout sets.
	 */
	protected int itemWidth, itemHeight;

	protected boolean layoutValid;

	protected int lastLayoutHeight;

	private CommandList commands;
	MenuCommand defaultCommand;
	ItemCommandListener itemCommandListener;

	public Item()
	{
	}

	public Item(Style style)
	{
		applyStyle(style);
	}

	/**
	 * Without a style, every margin, border and padding stays 0 and there is no fill.
	 */
	public Item(String label, int layout, int appearance, Style style)
	{
		if (style != null)
		{
			applyStyle(style);
		}
	}

	/**
	 * Sets width and height to the size of the content in the available space.
	 */
	protected abstract void measure(int firstLineWidth, int availableWidth, int availableHeight);

	/**
	 * Paints the content at x, y; leftBorder and rightBorder are the edges of the content area.
	 */
	protected abstract void paintItem(int x, int y, int leftBorder, int rightBorder, Graphics g);

	public final void layout(int firstLineWidth, int availableWidth, int availableHeight)
	{
		// With styleButton (margin 2, border 1, padding 3) this is 2+2+2+3+3 = 12, the same
		// vertically, so content 20 high gives itemHeight 32.
		int horizontal = marginLeft + marginRight + 2 * borderWidth + paddingLeft + paddingRight;
		int vertical = marginTop + marginBottom + getBorderTop() + getBorderBottom() + paddingTop + paddingBottom;
		// measure sees only the space inside the box; a box wider than the space gives it negative
		// sizes.
		measure(firstLineWidth - horizontal, availableWidth - horizontal, availableHeight - vertical);
		itemWidth = width + horizontal;
		itemHeight = height + vertical;
		layoutValid = true;
	}

	/**
	 * Draws the box from leftBorder to rightBorder, itemHeight high at y, and the content in it.
	 */
	public void draw(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		int left = leftBorder + marginLeft;
		int top = y + marginTop;
		int boxWidth = rightBorder - marginRight - left;
		// The box leaves out the margins, and its width comes from the borders given, not from
		// itemWidth.
		int boxHeight = itemHeight - marginTop - marginBottom;
		if (background != null)
		{
			background.paintAt(left, top, boxWidth, boxHeight, g);
		}
		else if (backgroundColor != -1)
		{
			g.setColor(backgroundColor);
			g.fillRect(left, top, boxWidth, boxHeight);
		}
		g.setColor(borderColor);
		for (int i = 0; i < borderWidth; i++)
		{
			// Each pass draws one ring a pixel further in; drawRect covers width + 1 pixels, hence
			// the -1.
			g.drawRect(left + i, top + i, boxWidth - 1 - 2 * i, boxHeight - 1 - 2 * i);
		}
		int contentLeft = left + borderWidth + paddingLeft;
		paintItem(contentLeft, top + borderWidth + paddingTop, contentLeft, left + boxWidth - borderWidth - paddingRight, g);
	}

	/**
	 * Returns true when the item used the key itself.
	 */
	protected boolean handleKey(int key, int keyAction)
	{
		return false;
	}

	public int getBorderTop()
	{
		return borderWidth;
	}

	public int getBorderBottom()
	{
		return borderWidth;
	}

	public void applyStyle(Style style)
	{
		applyStyle(style, true);
	}

	public void applyStyle(Style style, boolean supportAlpha)
	{
		marginLeft = marginRight = marginTop = marginBottom = style.margin;
		paddingLeft = paddingRight = paddingTop = paddingBottom = style.padding;
		borderWidth = style.border;
		borderColor = style.borderColor;
		backgroundColor = style.backgroundColor;
		background = style.background;
		aligned = true;
		centered = style.align == Graphics.HCENTER;
		rightAligned = style.align == Graphics.RIGHT;
		// Margins and borders may have changed, so the item needs a new layout.
		layoutValid = false;
	}

	public void addCommand(MenuCommand command)
	{
		if (commands == null)
		{
			commands = new CommandList();
		}
		commands.add(command);
	}

	/**
	 * The command that FIRE gives first while this item has the focus.
	 */
	public void setDefaultCommand(MenuCommand command)
	{
		defaultCommand = command;
	}

	public void setItemCommandListener(ItemCommandListener listener)
	{
		itemCommandListener = listener;
	}

	/**
	 * True when the item holds the command, as its default command or an added one.
	 */
	public boolean holds(MenuCommand command)
	{
		return command != null && (command == defaultCommand || commands != null && commands.contains(command));
	}

	/**
	 * The command that FIRE gives while this item has the focus: its default command, else the
	 * first command it holds.
	 */
	MenuCommand getFireCommand()
	{
		// items[0] is the first command added, because CommandList keeps the order of adding.
		return defaultCommand != null ? defaultCommand : commands == null ? null : (MenuCommand) commands.items[0];
	}

	/**
	 * Items that hold a command can take the focus.
	 */
	public boolean isInteractive()
	{
		// An item given only addCommand also takes the focus.
		return defaultCommand != null || commands != null;
	}
}
