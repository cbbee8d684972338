package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import de.vcbasic.horrorhypnosis.Main;

/**
 * Starts the game in MicroEmulator inside the test JVM, with no display, and presses its keys.
 */
final class Phone
{
	static final int UP = -1, DOWN = -2, FIRE = -5;

	/**
	 * The last URL that the game asked the phone to open.
	 */
	static String requested;

	/**
	 * One headless display is shared by every start, so pixel reads always see the game started
	 * last.
	 */
	static final NoUiDisplayComponent screen = new NoUiDisplayComponent();

	/**
	 * Starts Main from a fresh state, as the phone does; the record store lives in memory.
	 */
	static Main start() throws Exception
	{
		return start(new File("target/horrorhypnosis.jad"));
	}

	/**
	 * Starts Main with the descriptor given.
	 */
	static Main start(File jad) throws Exception
	{
		// The last game's screen is left first, so that its threads end.
		if (GameDisplay.instance != null)
		{
			GameDisplay.instance.setCurrent(new GameCanvas()
			{
				public void sizeChanged(int width, int height)
				{
				}
			});
		}
		// The statics are cleared so that the new Main builds them anew instead of reusing the
		// last game's display and music player.
		GameDisplay.instance = null;
		Images.gameDisplay = null;
		Images.musicPlayer = null;
		Main.instance = null;
		EmulatorContext context = new EmulatorContext()
		{
			private final InputMethod inputMethod = new J2SEInputMethod();
			private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
			private final FontManager fontManager = new J2SEFontManager();

			public DisplayComponent getDisplayComponent()
			{
				return screen;
			}

			public InputMethod getDeviceInputMethod()
			{
				return inputMethod;
			}

			public DeviceDisplay getDeviceDisplay()
			{
				return deviceDisplay;
			}

			public FontManager getDeviceFontManager()
			{
				return fontManager;
			}

			public InputStream getResourceAsStream(String name)
			{
				// Resources are read through the running MIDlet's class.
				return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
			}

			public boolean platformRequest(String url)
			{
				// The url is only recorded; returning false tells the MIDlet it need not exit
				// before the request is served.
				requested = url;
				return false;
			}
		};
		Common common = new Common(context);
		List args = new ArrayList();
		// The system class loader gives the game the same classes that the tests cast to; the
		// memory record store makes every start begin empty.
		args.add("--usesystemclassloader");
		args.add("--rms");
		args.add("memory");
		args.add("--propertiesjad");
		args.add(jad.getAbsolutePath());
		args.add(Main.class.getName());
		common.initParams(args, new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
		common.initMIDlet(true);
		// Waits up to five seconds, 100 polls of 50 ms, for Main and its first screen.
		for (int i = 0; i < 100 && (Main.instance == null || current() == null); i++)
		{
			Thread.sleep(50);
		}
		settle();
		return Main.instance;
	}

	static DisplayAccess access()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static GameCanvas current()
	{
		return GameDisplay.instance == null ? null : GameDisplay.instance.getCurrent();
	}

	/**
	 * Shows the screen as the game does, and waits until it is painted.
	 */
	static GameCanvas show(GameCanvas canvas) throws Exception
	{
		Main.instance.setScreen(canvas);
		settle();
		return canvas;
	}

	/**
	 * Waits until the queued events and repaints have run; after the game has ended there are none.
	 */
	static void settle() throws Exception
	{
		if (access() == null)
		{
			return;
		}
		final Object done = new Object();
		// The lock is held from before callSerially until wait releases it, so notifyAll cannot
		// come first; five seconds caps a stuck queue.
		synchronized (done)
		{
			access().getDisplay().callSerially(new Runnable()
			{
				public void run()
				{
					synchronized (done)
					{
						done.notifyAll();
					}
				}
			});
			done.wait(5000);
		}
	}

	static void press(int key) throws Exception
	{
		DisplayAccess access = access();
		// A press and a release, as a real key gives both events.
		access.keyPressed(key);
		access.keyReleased(key);
		settle();
	}

	/**
	 * Fires the soft key command with this label on the current screen.
	 */
	static void softKey(String label) throws Exception
	{
		Command[] commands = commands();
		for (int i = 0; i < commands.length; i++)
		{
			if (commands[i].getLabel().equals(label))
			{
				// The command is fired at the display, as the emulator does for a soft key.
				access().commandAction(commands[i], GameDisplay.instance);
				settle();
				return;
			}
		}
		throw new AssertionError("no soft key " + label);
	}

	static Command[] commands()
	{
		List ui = access().getCurrentUI().getCommandsUI();
		Command[] commands = new Command[ui.size()];
		for (int i = 0; i < commands.length; i++)
		{
			commands[i] = ((org.microemu.device.ui.CommandUI) ui.get(i)).getCommand();
		}
		return commands;
	}

	/**
	 * Waits up to the given time for a screen of the type.
	 */
	static GameCanvas await(Class type, long millis) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		// Polls every 20 ms and returns whatever screen is current at the deadline, so callers
		// check its type.
		while (!type.isInstance(current()) && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
		}
		settle();
		return current();
	}

	/**
	 * Waits up to three seconds for the game to end.
	 */
	static boolean ended(Main main) throws Exception
	{
		// 150 polls of 20 ms make the three seconds.
		for (int i = 0; i < 150 && MIDletBridge.getCurrentMIDlet() == main; i++)
		{
			Thread.sleep(20);
		}
		return MIDletBridge.getCurrentMIDlet() != main;
	}

	/**
	 * Waits up to three seconds for the screen to show what the condition looks for. The frame
	 * loops paint while a test reads, so one reading can fall between the fill and the drawing.
	 */
	static boolean shows(BooleanSupplier condition) throws Exception
	{
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20))
		{
			if (condition.getAsBoolean())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * How many pixels of the painted screen have the colour.
	 */
	static int count(int color)
	{
		int count = 0;
		// Scans the whole 176 by 220 screen.
		for (int y = 0; y < 220; y++)
		{
			for (int x = 0; x < 176; x++)
			{
				count += pixel(x, y) == color ? 1 : 0;
			}
		}
		return count;
	}

	/**
	 * The colour in the middle of a 20 by 20 image.
	 */
	static int color(javax.microedition.lcdui.Image image)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 10, 10, 1, 1);
		// The alpha is masked off so that results compare with 0xRRGGBB values.
		return rgb[0] & 0xFFFFFF;
	}

	/**
	 * The colour of a pixel of the painted screen.
	 */
	static int pixel(int x, int y)
	{
		int[] rgb = new int[1];
		screen.getDisplayImage().getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
