package unnamed;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public class HorrorMidlet extends MIDlet {

	public final RecordStorage storage = new RecordStorage();

	private final static String RmsStorageName = "appRms";

	/**
	 * The application launcher
	 * @see javax.microedition.midlet.MIDlet
	 */
	public HorrorMidlet() {
		super();
	}
	/**
	 * Called when the application is paused; does nothing.
	 * @see javax.microedition.midlet.MIDlet
	 */
	protected void pauseApp() {
	}

	/**
	 * Called when the application is started; does nothing.
	 * @see javax.microedition.midlet.MIDlet
	 */
	protected void startApp() {
	}

	/**
	 * Called when the application is destroyed; does nothing.
	 * @param unconditional boolean unconditional flag for destroying the application
	 * @see javax.microedition.midlet.MIDlet
	 */
	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Writes an object to the app record store.
	 * @return true if the object was saved, false on an I/O error.
	 */
	public boolean saveAppData(Object storableRecord) {
		// Any IOException from open or save is printed and turns into a false result.
		boolean result = false;
		try {
			this.storage.open();
			this.storage.save(storableRecord, RmsStorageName);
			result = true;
		} catch (IOException persistenceError) {
			persistenceError.printStackTrace();
		}
		return result;
	}

	/**
	 * Reads and returns a persistent object from the app record store.
	 */
	public Object loadAppData() {
		// Returns null when the load throws an IOException; the error is only printed.
		Object appPersistentData = null;
		try {
			appPersistentData = this.storage.load(RmsStorageName);
		} catch (IOException persistenceError) {
			persistenceError.printStackTrace();
		}
		return appPersistentData;
	}

	/**
	 * Extracts the 'MIDlet-Version' property from the app descriptor.
	 * @return the midlet version or null if missing or blank.
	 */
	public String getMidletVersion() {
		String appVersion = null;
		// Any failure reading the descriptor gives null instead of an exception.
		try	{
			appVersion = this.getAppProperty("MIDlet-Version");
		} catch (Exception ex) {
			return null;
		}
		// A value of only whitespace counts as missing, so callers see null for both cases.
		if (appVersion != null && appVersion.trim().length() == 0)
		{
			return null;
		}
		return appVersion;
	}

	public void backlightOn() {
		LightControl.enableLights();
	}

	public GameDisplay getDisplay() {
		// Looks up the display through GameDisplay.getInstance on every call, passing this midlet.
		return GameDisplay.getInstance(this);
	}

	public void setScreen(GameCanvas screen) {
		this.getDisplay().setCurrent(screen);
	}
}
