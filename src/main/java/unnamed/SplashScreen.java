package unnamed;

import java.util.Timer;

/**
 * Shows the splash image for three seconds, then tells its listener.
 */
public final class SplashScreen extends MenuForm
{
	Timer timer;

	final SplashDoneListener listener;

	public SplashScreen(SplashDoneListener listener)
	{
		super(null, Styles.splashStyle);
		this.listener = listener;
		appendItem(new ImageItem(null, Styles.loadImage("/splash.png", true), 0, null, Styles.splashStyle));
	}

	protected void onShow()
	{
		super.onShow();
		// A new timer each time the screen is shown; the task fires once after 3000 ms.
		timer = new Timer();
		timer.schedule(new SplashDoneTask(this), 3000L);
	}
}
