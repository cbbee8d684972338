/*
 * Ticks and repaints the screen while its running flag holds, yielding instead of sleeping, so
 * passes are unpaced.
 */
package unnamed;

final class ScreenLoopRunner implements Runnable {
    private final ThreadedScreen screen;

    ScreenLoopRunner(ThreadedScreen screen) {
        this.screen = screen;
    }

public final void run() {
		while (this.screen.running) {
			this.screen.tick();

			ThreadedScreen.repaintCurrent();
			GameDisplay.instance.serviceRepaints();
			Thread.yield();
		}
	}
}
