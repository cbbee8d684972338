/*
 * Builds the styles the screens use as shared static constants, with several names pointing at the
 * same instance, and a table of animated level backgrounds that getStyle looks up by name.
 * Animated styles are black with an AnimatedImageItem background built from a list of frame images
 * and a delay. loadImage turns an image that can't be read into null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's style sheet.
 */
public final class Styles
{
	private static final int PLAIN = Font.STYLE_PLAIN, BOLD = Font.STYLE_BOLD, ITALIC = Font.STYLE_ITALIC;
	private static final int SMALL = Font.SIZE_SMALL, MEDIUM = Font.SIZE_MEDIUM, LARGE = Font.SIZE_LARGE;
	private static final int LEFT = Graphics.LEFT, CENTER = Graphics.HCENTER;

	/**
	 * Screens: black with a red title and a red scroll bar (attribute 120).
	 */
	public static final Style styleMainMenu = new Style(0x000000, 0xDD0000, BOLD, LARGE, CENTER, 2, 0, 0, 2).setInteger(120, 0xDD0000);
	/**
	 * These aliases share one object, so setting the background of one changes all of them.
	 */
	public static final Style subMenuStyle = styleMainMenu;
	public static final Style styleOptions = styleMainMenu;
	public static final Style startScreenStyle = styleMainMenu;
	public static final Style exitScreenStyle = styleMainMenu;
	public static final Style splashStyle = new Style(0x000000, 0xFFFFFF, PLAIN, SMALL, CENTER, 0, 0, 0, 0);

	/**
	 * Menu entries.
	 */
	public static final Style styleButton = new Style(0x330000, 0xFFFFFF, PLAIN, MEDIUM, CENTER, 2, 1, 0x990000, 3);
	public static final Style menuItemStyle = styleButton;

	/**
	 * Texts.
	 */
	public static final Style styleItem = new Style(-1, 0xFFFFFF, PLAIN, SMALL, LEFT, 1, 0, 0, 1);
	public static final Style styleLabel = new Style(-1, 0xBBBBBB, PLAIN, SMALL, LEFT, 1, 0, 0, 1);
	public static final Style styleHeader = new Style(-1, 0xFF3333, BOLD, MEDIUM, CENTER, 1, 0, 0, 1);
	public static final Style styleCaption = new Style(-1, 0xFF9999, ITALIC, SMALL, LEFT, 1, 0, 0, 1);
	public static final Style messageStyle = new Style(-1, 0xFFFFFF, PLAIN, MEDIUM, CENTER, 4, 0, 0, 2);
	public static final Style blinkOnStyle = new Style(-1, 0xFF0000, BOLD, LARGE, CENTER, 2, 0, 0, 2);
	public static final Style blinkOffStyle = new Style(-1, 0x550000, BOLD, LARGE, CENTER, 2, 0, 0, 2);

	/**
	 * The running animation of the get-ready screen.
	 */
	public static final Style animationStyle = animated("/ready0.png,/ready1.png,/ready2.png", 300);

	/**
	 * Declared before the static block that fills it, because static initialisers run in text
	 * order.
	 */
	private static final ObjectMap named = new ObjectMap();

	static
	{
		// Only the keys gameScreen0 to gameScreen3 exist, so getStyle returns null for any other
		// name; the last argument of animated falls from 400 to 120 across them.
		named.put("gameScreen0", animated("/level0a.png,/level0b.png,/level0c.png", 400));
		named.put("gameScreen1", animated("/level1a.png,/level1b.png,/level1c.png", 300));
		named.put("gameScreen2", animated("/level2a.png,/level2b.png,/level2c.png", 200));
		named.put("gameScreen3", animated("/level3a.png,/level3b.png,/level3c.png", 120));
	}

	private static Style animated(String frames, long frameDelay)
	{
		// Every animated style has white medium centred text and no margin, border or padding, so
		// its background fills the whole box.
		Style style = new Style(0x000000, 0xFFFFFF, PLAIN, MEDIUM, CENTER, 0, 0, 0, 0);
		style.background = new AnimatedImageItem(0, frames, 0, frameDelay, 0, 0);
		return style;
	}

	public static Style getStyle(String name)
	{
		return (Style) named.get(name);
	}

	/**
	 * Returns null when the image can't be read; the error is printed only when asked.
	 */
	public static Image loadImage(String path, boolean reportMissing)
	{
		try
		{
			// createImage throws IOException for a missing or unreadable resource, which is caught
			// below.
			return Image.createImage(path);
		}
		catch (IOException e)
		{
			// SplashScreen passes true, so a missing splash image is reported.
			if (reportMissing)
			{
				e.printStackTrace();
			}
			return null;
		}
	}
}
