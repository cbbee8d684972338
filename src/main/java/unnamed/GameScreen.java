package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Command;

public final class GameScreen extends MenuForm implements CommandHandler
{
	// class fields
	// -------------
	/**
	 * Befehl der zum Hauptmenü führt.
	 */
	private MenuCommand exitCommand;

	/**
	 * Timer for the timed game mode.
	 */
	private Timer timer;
	private GameTicker ticker;

	private Random random;
	/**
	 * Milliseconds chosen for the timed mode; it stays 0 when the game is untimed.
	 */
	int delay;

	public GameScreen(Style style, boolean timed)
	{
		super("", style);
		/* Initialize commands */
		exitCommand = new MenuCommand(Resources	.getString(
				26), Command.BACK, 10);
		// created but not used
		new MenuCommand(Resources.getString(36),
				Command.OK, 1);

		// if game mode is timed
		if (timed)
		{
			random = new Random(System.currentTimeMillis());
			// delay is between 10-25 seconds
			delay = 10*1000 + Math.abs(random.nextInt() % 15000);

			this.timer = new Timer();
			this.ticker = new GameTicker(this, this);
			// The ticker runs at once and then every 100 ms until the timer is cancelled.
			this.timer.schedule(this.ticker, 0, 100);
		}

		setDefaultCommand(this.exitCommand);
		setListener(this);
	}

	public final void onCommand(MenuCommand command, GameCanvas screen)
	{
		if(command == exitCommand)
		{
			// The timer is stopped before leaving so its thread stops scheduling ticks for this
			// screen.
			stopTimer();
			Main.instance.setScreen(new MainMenuScreen());
		}

	}

	public final void stopTimer()
	{
		if(this.timer != null)
		{
			this.timer.cancel();
		}
		// Cleared even if already null, so calling this twice is harmless.
		this.timer = null;
	}
}
