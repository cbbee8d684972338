package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A sub-screen whose back command returns to the screen it was opened from.
 */
public class SubScreen extends MenuForm implements CommandHandler
{
	/**
	 * The screen this one was opened from; GameDisplay sets it.
	 */
	GameCanvas previousScreen;

	private final MenuCommand backCommand = new MenuCommand(Resources.getString(26), Command.BACK, 10);

	public SubScreen(String title)
	{
		super(title, Styles.styleOptions);
		addCommand(backCommand);
		setListener(this);
	}

	/**
	 * Only this screen's own back command is acted on; any other command is ignored here.
	 */
	public void onCommand(MenuCommand command, GameCanvas screen)
	{
		// Compared by identity, so an equal MenuCommand belonging to another screen does not count
		// as this back.
		if (command == backCommand)
		{
			GameDisplay.instance.setCurrent(previousScreen);
		}
	}
}
