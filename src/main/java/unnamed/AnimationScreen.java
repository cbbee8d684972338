package unnamed;

/**
 * Screen that animates on a worker thread started by startAnimation; frameRate defaults to 35.
 */
public abstract class AnimationScreen extends BaseScreen
{
	// class fields
	// -------------
	/**
	 * Logisch wahr, wenn das Spiel derzeit abläuft.
	 */
	boolean running;

	/**
	 * Bildfrequenz.
	 */
	public int frameRate;

	/**
	 * Der Bewegungsthread.
	 *
	 * @see Thread
	 */
	private Thread thread;

	/**
	 * Der Runnable, den der Thread ausführt.
	 */
	private FrameLoopRunner runnable;

	/**
	 * Der Startzeitpunkt.
	 */
	protected long startTime;

	
	public AnimationScreen()
	{
		this.running = false;
		this.frameRate = 35;
		this.setFullScreen(true);
	}

	protected abstract void onFrame();

	/**
	 * Each call starts a new thread; calling it again while running gives two animation threads.
	 */
	public final void startAnimation()
	{
		this.startTime = System.currentTimeMillis();
		
		// start screen runnable thread
		this.running = true;
		this.runnable = new FrameLoopRunner(this);
		this.thread = new Thread(this.runnable);
		this.thread.start();
	}
}
