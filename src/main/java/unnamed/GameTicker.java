package unnamed;

import java.util.TimerTask;

/**
 * Timer task of the timed game: once the game's delay has passed it stops the timer and shows the
 * scare.
 */
final class GameTicker extends TimerTask
{
	private final long startTime;
	private final GameScreen owner;
	private final GameScreen game;

	public GameTicker(GameScreen owner, GameScreen game)
	{
		this.owner = owner;
		this.game = game;
		this.startTime = System.currentTimeMillis();
	}

	public final void run()
	{
		// Checked on each run; delay is in milliseconds since this task was made.
		if (System.currentTimeMillis() - startTime >= game.delay)
		{
			// The timer is stopped first, so the scare is shown only once.
			owner.stopTimer();
			GameDisplay.instance.setCurrent(new HorrorScreen());
		}
	}
}
