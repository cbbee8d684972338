package unnamed;

import com.nokia.mid.ui.DeviceControl;

public final class LightControl
{
	/**
	 * Shared lock so only one thread at a time changes the device lights.
	 */
	private static Object lock = new Object();

	private LightControl()
	{
	}

	/**
	 * Schaltet die Lichter an der Vorderseite des Gerätes ein.
	 * @return immer <code>true</code>.
	 */
	public static boolean enableLights()
	{
		// don't allow multiple calls
		synchronized(lock)
		{
			// Light 0 set to full brightness, 100.
			DeviceControl.setLights(0, 100);
		}

		// this will always return true
		return(true);
	}

}
