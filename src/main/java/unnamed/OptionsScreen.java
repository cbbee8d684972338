/*
 * Builds a text page from twelve resource strings, each with its own style, followed by two
 * buttons: one opens the new game screen and one opens MainMenu. The buttons (through
 * onItemCommand) and the screen's default command (through onCommand) lead to the same two
 * screens. The constructor argument picks the default command: the new game one when true,
 * otherwise the settings one.
 */
package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import javax.microedition.lcdui.Command;

/**
 * Der Optionenbildschirm. Zeigt Texte an und führt zum
 * Einstellungsbildschirm oder zu einem neuen Spiel.
 */
public final class OptionsScreen extends MenuForm implements
		ItemCommandListener, CommandHandler
{
	private final TextItem newGameItem;
	private final TextItem settingsItem;

	// class fields
	// -------------
	/**
	 * Befehl der zum Einstellungsbildschirm führt.
	 */
	private MenuCommand settingsCommand = new MenuCommand(Resources
			.getString(26), Command.BACK, 10);

	/**
	 * Befehl der zum Bildschirm für ein neues Spiel führt.
	 */
	private MenuCommand newGameCommand = new MenuCommand(Resources
			.getString(40), Command.OK, 1);

	/**
	 * Erstellt einen neuen Optionenbildschirm.
	 * @param first Logisch wahr, wenn der Befehl für ein neues Spiel
	 *            der Standardbefehl sein soll.
	 */
	public OptionsScreen(boolean first)
	{
		/* Title */
		super(Resources.getString(86), Styles.styleOptions);

		appendText(Resources.getString(7),
				Styles.styleItem);

		appendText(Resources.getString(9),
				Styles.styleLabel);

		appendText(Resources.getString(10),
				Styles.styleItem);

		appendText(Resources.getString(11),
				Styles.styleLabel);
		appendText(Resources.getString(12),
				Styles.styleLabel);
		appendText(Resources.getString(13),
				Styles.styleLabel);
		appendText(Resources.getString(14),
				Styles.styleHeader);
		appendText(Resources.getString(15),
				Styles.styleCaption);
		appendText(Resources.getString(16),
				Styles.styleItem);
		appendText(Resources.getString(17),
				Styles.styleLabel);
		appendText(Resources.getString(18),
				Styles.styleItem);
		// String 8 comes after 18, so resource numbers do not follow display order.
		appendText(Resources.getString(8),
				Styles.styleLabel);

		/* new game item */
		this.newGameItem = new TextItem(
				"",
				Resources.getString(40),
				Styles.styleButton);
		// Each button carries its own command. onItemCommand tells them apart by item, not by
		// command.
		newGameItem.addCommand(this.newGameCommand);
		this.newGameItem.setItemCommandListener(this);
		appendItem(this.newGameItem);

		/* settings command */
		this.settingsItem = new TextItem("",
				Resources.getString(26),
				Styles.styleButton);
		settingsItem.addCommand(this.settingsCommand);
		this.settingsItem.setItemCommandListener(this);
		appendItem(this.settingsItem);

		if(first)
		{
			setDefaultCommand(this.newGameCommand);
		}
		else
		{
			setDefaultCommand(this.settingsCommand);
		}
		// Passes this screen as listener. onCommand then checks that the command's source is this
		// screen.
		setListener(this);
	}

	public final void onCommand(MenuCommand command, GameCanvas screen)
	{
		// Commands reported for any other screen are ignored.
		if(screen == this)
		{
			if(command == this.settingsCommand)
			{
				// This screen switches through GameDisplay directly, unlike MainMenuScreen, which
				// goes through Main.instance.setScreen.
				GameDisplay.getInstance(Main.instance).setCurrent(
						new MainMenu());

			}
			else if(command == this.newGameCommand)
			{
				GameDisplay.getInstance(Main.instance).setCurrent(new NewGameScreen());
			}
		}
	}

	public final void onItemCommand(MenuCommand command, Item item)
	{
		// The command itself is not checked, only which button it came from.
		if(item == this.newGameItem)
		{
			GameDisplay.getInstance(Main.instance).setCurrent(new NewGameScreen());
		}
		else if(item == this.settingsItem)
		{
			GameDisplay.getInstance(Main.instance).setCurrent(new MainMenu());
		}
	}
}
