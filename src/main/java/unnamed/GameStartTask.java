/*
 * A timer task that checks how long ago it was created. Once more than three seconds have passed,
 * it stops the owner menu's timer, turns the backlight on and shows a game screen with
 * state.timed. The style comes from state.level: levels 0 to 3 use gameScreen0 to gameScreen3, and
 * any other level falls back to gameScreen0.
 */
package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import java.util.TimerTask;

final class GameStartTask extends TimerTask
{
	private final long startTime;
	private final AnimatedMenu owner;
	private AnimatedMenu state;

	public GameStartTask(AnimatedMenu owner, AnimatedMenu state)
	{
		this.owner = owner;
		this.state = state;
		this.startTime = System.currentTimeMillis();
	}

	public final void run()
	{
		if(System.currentTimeMillis() - startTime > 3000)
		{
			owner.stopTimer();
			Main.instance.backlightOn();
			if(state.level == 0)
			{
				Main.instance.setScreen(new GameScreen(Styles.getStyle("gameScreen0"), state.timed));
			}
			else if(state.level == 1)
			{
				Main.instance.setScreen(new GameScreen(Styles.getStyle("gameScreen1"), state.timed));
			}
			else if(state.level == 2)
			{
				Main.instance.setScreen(new GameScreen(Styles.getStyle("gameScreen2"), state.timed));
			}
			else if(state.level == 3)
			{
				Main.instance.setScreen(new GameScreen(Styles.getStyle("gameScreen3"), state.timed));
			}
			else
			{
				Main.instance.setScreen(new GameScreen(Styles.getStyle("gameScreen0"), state.timed));
			}
		}
	}
}
