package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Puts the game's canvas, or any other screen, on the MIDlet's display.
 */
public final class MidletScreenController implements ScreenController
{
	private static MidletScreenController instance;

	private final MIDlet midlet;

	private MidletScreenController(MIDlet midlet)
	{
		this.midlet = midlet;
	}

	public static MidletScreenController getInstance(MIDlet midlet)
	{
		// A new instance replaces the old one when another MIDlet asks, so midlet is always the
		// caller's.
		if (instance == null || instance.midlet != midlet)
		{
			instance = new MidletScreenController(midlet);
		}
		return instance;
	}

	/**
	 * The game action of the key, or 0 for a key that has none, such as a soft key.
	 */
	public int keyToAction(int keyCode)
	{
		try
		{
			// getGameAction throws IllegalArgumentException for a key code that isn't valid.
			return GameDisplay.instance.getGameAction(keyCode);
		}
		catch (IllegalArgumentException e)
		{
			return 0;
		}
	}

	public void attachDisplay(GameDisplay display)
	{
		Display.getDisplay(midlet).setCurrent(display);
	}

	public void showScreen(GameCanvas screen)
	{
		// A screen that is not a Displayable is ignored.
		if (screen instanceof Displayable)
		{
			Display.getDisplay(midlet).setCurrent((Displayable) screen);
		}
	}
}
