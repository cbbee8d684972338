package unnamed;

/**
 * Screen that runs a worker thread while shown; the running flag tells it when to stop.
 */
public abstract class ThreadedScreen extends BaseScreen
{
	// class fields
	// -------------
	/**
	 * Logisch wahr, wenn das Spiel derzeit abläuft.
	 */
	boolean running;

	/**
	 * Der Bewegungsthread.
	 *
	 * @see Thread
	 */
	private Thread thread;

	/**
	 * Der Runnable, den der Thread ausführt.
	 */
	private ScreenLoopRunner runnable;

	public ThreadedScreen()
	{
		// Stays false until shown, so no worker loop runs before that.
		this.running = false;
		this.setFullScreen(true);
	}

	protected void onShow()
	{
		super.onShow();

		// start screen runnable thread
		this.running = true;
		
		// A new runnable and thread each time it is shown, since a finished thread cannot restart.
		this.runnable = new ScreenLoopRunner(this);
		this.thread = new Thread(this.runnable);
		this.thread.start();
	}

	protected final void onHidden()
	{
		super.onHidden();

		// stop screen runnable thread
		this.running = false;

		// release thread
		this.thread = null;
		this.runnable = null;
	}

	protected abstract void tick();
}
