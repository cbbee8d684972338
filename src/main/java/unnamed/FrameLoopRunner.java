/*
 * Runs the game's frame loop until its running flag clears, pacing each pass to frameRate
 * milliseconds.
 */
package unnamed;

final class FrameLoopRunner implements Runnable {
	private final AnimationScreen game;

	FrameLoopRunner(AnimationScreen game) {
		this.game = game;
	}

	public final void run() {
		while (this.game.running) {
			long startTime = System.currentTimeMillis();
			this.game.onFrame();

			AnimationScreen.repaintCurrent();
			GameDisplay.instance.serviceRepaints();
			long processingTime = System.currentTimeMillis() - startTime;

			// E.g. frameRate 50 and 30 ms of work sleeps 20 ms; a slower pass gets no sleep.
			if (processingTime < this.game.frameRate) {
				try {
					Thread.sleep((this.game.frameRate - processingTime));
				} catch (Exception e) { }
			}
		}
	}

}
