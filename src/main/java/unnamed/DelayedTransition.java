package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls goToMenu of its target once, after the given delay.
 */
public final class DelayedTransition extends TimerTask
{
	private final Actionable target;

	private final Timer timer = new Timer();

	public DelayedTransition(Actionable target, long delay)
	{
		this.target = target;
		// A task can be scheduled only once, so each instance runs once.
		timer.schedule(this, delay);
	}

	public void run()
	{
		// Ends the timer's thread; goToMenu then runs on it, not on the UI thread.
		timer.cancel();
		target.goToMenu();
	}
}
