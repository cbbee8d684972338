package unnamed;

import java.util.TimerTask;

/**
 * Eine von {@link TimerTask} geerbte Klasse.
 *
 * @see SplashScreen
 */
final class SplashDoneTask extends TimerTask
{
	/**
	 * Das Ziel.
	 */
	private final SplashScreen target;

	/**
	 * Erstellt einen neuen {@link SplashDoneTask}.
	 */
	SplashDoneTask(final SplashScreen splashScreen)
	{
		this.target = splashScreen;
	}

	/**
	 * Beendet den Timer des Ziels und benachrichtigt dessen Listener.
	 */
	public final void run()
	{
		// Cancels the splash timer so this task does not run again.
		if (this.target.timer != null)
		{
			this.target.timer.cancel();
		}

		this.target.timer = null;

		// The listener is notified after the timer is cleared; it must not be null.
		this.target.listener.splashScreenDone();
	}
}
