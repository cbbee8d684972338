package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of items laid out top to bottom under an optional header, scrolled with a scroll bar when
 * they are taller than the screen. UP and DOWN move the focus to the next item that holds a command
 * when it is on the screen, else scroll; FIRE gives the focused item's command, else the form's. A
 * command goes to the focused item's listener when that item holds it, else to the form's handler.
 */
public class Form extends AnimationScreen
{
	protected final Vector items = new Vector();

	/**
	 * True once the form has been shown and laid out.
	 */
	protected boolean shown;

	private final Style style;

	private final ScrollBar scrollBar;

	private final ClipRegion clip = new ClipRegion();

	TextItem header;

	private CommandHandler handler;

	private MenuCommand defaultCommand;

	/**
	 * An index into items; when that item holds no command, nothing has the focus.
	 */
	private int selected;

	/**
	 * How far the items are scrolled up: 0 at the top, negative below it.
	 */
	private int scrollY;

	/**
	 * The height below the header; contentHeight is the sum of the item heights.
	 */
	private int viewHeight;

	private int contentHeight;

	public Form(String title, Style style, boolean scrollable)
	{
		this.style = style;
		this.scrollBar = scrollable ? new ScrollBar(style) : null;
		if (title != null && title.length() > 0)
		{
			setHeader(title, style);
		}
	}

	public void setHeader(String text, Style style)
	{
		header = new TextItem(null, text, style);
		// The header's height changes the view height, so a shown form lays out again.
		if (shown)
		{
			layout();
		}
	}

	/**
	 * The form keeps the handler itself, so the display has no listener and hands every command
	 * to handleCommand, which routes it.
	 */
	public void setListener(CommandHandler handler)
	{
		this.handler = handler;
	}

	/**
	 * The command that FIRE gives when the focused item has none; it is also on the soft keys.
	 */
	public void setDefaultCommand(MenuCommand command)
	{
		defaultCommand = command;
		addCommand(command);
	}

	public void setSelectedIndex(int index)
	{
		// An index outside the items is ignored.
		if (index >= 0 && index < items.size())
		{
			selected = index;
			if (shown)
			{
				scrollToFocus();
			}
		}
	}

	public int getSelectedIndex()
	{
		return selected;
	}

	private Item getFocusedItem()
	{
		// Null when the selected item holds no command, so FIRE falls back to the form's default
		// command.
		if (selected < items.size() && ((Item) items.elementAt(selected)).isInteractive())
		{
			return (Item) items.elementAt(selected);
		}
		return null;
	}

	public void handleCommand(MenuCommand command)
	{
		Item item = getFocusedItem();
		// Only a command the focused item holds goes to its listener; any other command, soft keys
		// included, goes to the handler.
		if (item != null && item.itemCommandListener != null && item.holds(command))
		{
			item.itemCommandListener.onItemCommand(command, item);
		}
		else if (handler != null)
		{
			handler.onCommand(command, this);
		}
	}

	protected void onShow()
	{
		super.onShow();
		shown = true;
		layout();
		startAnimation();
	}

	protected void onHidden()
	{
		super.onHidden();
		running = false;
	}

	public void sizeChanged(int width, int height)
	{
		if (shown)
		{
			layout();
		}
	}

	public void layout()
	{
		int width = GameDisplay.getCanvasWidth();
		int top = 0;
		if (header != null)
		{
			header.layout(width, width, getContentHeight());
			top = header.itemHeight;
		}
		viewHeight = getContentHeight() - top;
		contentHeight = layoutItems(width);
		// Taller than the screen: laid out again beside the scroll bar.
		if (scrollBar != null && contentHeight > viewHeight)
		{
			// The result of computeThumb is the bar's width; narrower items can wrap and grow
			// taller, so contentHeight is summed again.
			contentHeight = layoutItems(width - scrollBar.computeThumb(width, viewHeight, contentHeight, scrollY));
		}
		scrollToFocus();
	}

	private int layoutItems(int width)
	{
		int total = 0;
		for (int i = 0; i < items.size(); i++)
		{
			Item item = (Item) items.elementAt(i);
			item.layout(width, width, viewHeight);
			total += item.itemHeight;
		}
		return total;
	}

	private void scrollToFocus()
	{
		Item item = getFocusedItem();
		if (item != null)
		{
			int top = topOf(selected);
			// For example, view 200, item top 250, height 40, scrollY 0: the bottom at 290 is
			// below 200, so scrollY becomes 200 - 250 - 40 = -90.
			if (top + scrollY < 0)
			{
				scrollY = -top;
			}
			else if (top + item.itemHeight + scrollY > viewHeight)
			{
				scrollY = viewHeight - top - item.itemHeight;
			}
		}
		// Clamps scrollY even when nothing has the focus, such as after a layout that shrank the
		// content.
		scrollBy(0);
	}

	private int topOf(int index)
	{
		int top = 0;
		for (int i = 0; i < index; i++)
		{
			top += ((Item) items.elementAt(i)).itemHeight;
		}
		return top;
	}

	/**
	 * Scrolls, but never above the first item nor below the last.
	 */
	private void scrollBy(int distance)
	{
		// With view 200 and content 500, scrollY stays in -300..0; content shorter than the view
		// keeps it at 0.
		scrollY = Math.max(Math.min(scrollY + distance, 0), Math.min(0, viewHeight - contentHeight));
	}

	protected void onKeyPressed(int key)
	{
		int action = GameDisplay.instance.controller.keyToAction(key);
		Item item = getFocusedItem();
		// The focused item gets the key first; when it uses the key, no navigation happens.
		if (item != null && item.handleKey(key, action))
		{
			repaintCurrent();
			return;
		}
		if (action == Canvas.UP || action == Canvas.DOWN)
		{
			moveFocus(action == Canvas.DOWN ? 1 : -1);
		}
		else if (action == Canvas.FIRE)
		{
			MenuCommand command = item != null ? item.getFireCommand() : defaultCommand;
			if (command != null)
			{
				handleCommand(command);
			}
		}
		repaintCurrent();
	}

	private void moveFocus(int step)
	{
		// Items without a command are skipped; the first one with a command takes the focus only
		// when it is wholly visible, else the form scrolls a quarter of the view toward it.
		for (int i = selected + step; i >= 0 && i < items.size(); i += step)
		{
			Item item = (Item) items.elementAt(i);
			if (item.isInteractive())
			{
				int top = topOf(i) + scrollY;
				if (top >= 0 && top + item.itemHeight <= viewHeight)
				{
					selected = i;
					scrollToFocus();
					return;
				}
				break;
			}
		}
		// DOWN moves the content up: with view 200, scrollY changes by -50.
		scrollBy(-step * viewHeight / 4);
	}

	/**
	 * Advances the animated backgrounds of the form and its items; the frame loop repaints.
	 */
	protected void onFrame()
	{
		long now = System.currentTimeMillis();
		// A null item stands for the form's own background.
		advance(style.background, null, now);
		for (int i = 0; i < items.size(); i++)
		{
			Item item = (Item) items.elementAt(i);
			advance(item.background, item, now);
		}
	}

	private void advance(Widget widget, Item item, long now)
	{
		if (widget instanceof AnimatedImageItem)
		{
			((AnimatedImageItem) widget).advanceFrame(this, item, now, clip);
		}
	}

	protected void paint(Graphics g)
	{
		int width = GameDisplay.getCanvasWidth();
		int height = getContentHeight();
		if (style.background != null)
		{
			style.background.paintAt(0, 0, width, height, g);
		}
		else
		{
			g.setColor(style.backgroundColor);
			g.fillRect(0, 0, width, height);
		}
		int top = 0;
		if (header != null)
		{
			header.draw(0, 0, 0, width, g);
			top = header.itemHeight;
		}
		int bar = scrollBar == null ? 0 : scrollBar.computeThumb(width, viewHeight, contentHeight, scrollY);
		// Items are clipped to the area under the header; the full clip is restored at the end.
		g.clipRect(0, top, width, viewHeight);
		int y = top + scrollY;
		for (int i = 0; i < items.size(); i++)
		{
			Item item = (Item) items.elementAt(i);
			item.draw(0, y, 0, width - bar, g);
			if (i == selected && item.isInteractive())
			{
				g.setColor(style.getTextColor());
				// Two nested frames mark the focus; drawRect covers width + 1 pixels, so -1 and -3
				// keep both frames inside the item.
				g.drawRect(0, y, width - bar - 1, item.itemHeight - 1);
				g.drawRect(1, y + 1, width - bar - 3, item.itemHeight - 3);
			}
			y += item.itemHeight;
		}
		if (bar > 0)
		{
			scrollBar.draw(width - bar, top, width - bar, width, g);
		}
		g.setClip(0, 0, width, height);
	}
}
