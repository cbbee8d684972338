package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import javax.microedition.lcdui.Command;

/**
 * Das Hauptmenü des Spiels.
 * Enthält Spiel starten, Einstellungen und Info.
 */
public final class MainMenuScreen extends MenuForm implements ItemCommandListener
{

	// Items

	/**
	 * Führt zum Einstellungsbildschirm.
	 */
	private TextItem optionsItem;
	
	/**
	 * Führt zum Info-Bildschirm.
	 */
	private TextItem aboutItem;
	
	/**
	 * Startet ein neues Spiel.
	 */
	private TextItem startItem;

	/**
	 * Führt zur Beenden-Abfrage.
	 */
	private TextItem exitItem;

	// Commands

	/**
	 * Wählt ein Element im Menü.
	 */
	private final MenuCommand selectCommand;


	/**
	 * Erstellt einen neuen Start-Menübildschirm.
	 */
	public MainMenuScreen()
	{
		// Items appear in the order appended: start, settings, about, exit.
		super(Resources.getString(0), Styles.styleMainMenu);

		// create commands
		this.selectCommand = new MenuCommand(
				Resources.getString(36), Command.OK, 1);

		this.startItem = new TextItem("", Resources.getString(81), Styles.styleButton);


		this.startItem.addCommand(this.selectCommand);
		

		this.startItem.setItemCommandListener(this);
		

		/* settings command */
		this.optionsItem = new TextItem("", Resources.getString(82), Styles.styleButton);

		// All items share one select command; onItemCommand tells them apart by item.
		this.optionsItem.addCommand(this.selectCommand);
		this.optionsItem.setItemCommandListener(this);

		/* about item */
		 this.aboutItem = new TextItem("", Resources.getString(83), Styles.styleButton);

		this.aboutItem.addCommand(this.selectCommand);
		this.aboutItem.setItemCommandListener(this);
		
		/* exit item */
		this.exitItem = new TextItem("", Resources.getString(78), Styles.styleButton);
		this.exitItem.addCommand(this.selectCommand);
		this.exitItem.setItemCommandListener(this);

		// start
		appendItem(this.startItem);
		
		appendItem(this.optionsItem);
		// about
		appendItem(this.aboutItem);
		appendItem(this.exitItem);


		// set default command
		setDefaultCommand(this.selectCommand);
		// restore selected item
		this.setSelectedIndex(Main.instance.lastMainMenuEntry);
	}

	public final void onItemCommand(final MenuCommand command, final Item item)
	{
		if(command == this.selectCommand)
		{
			// Remembered so a new main menu reopens with the same entry selected.
			Main.instance.lastMainMenuEntry = this.getSelectedIndex();

			if(item == this.startItem)
			{
				//Start Game
				if(Main.instance.savings.firstStart)
				{
					// The flag is saved before leaving so the options screen appears on the first
					// start only.
					Main.instance.savings.firstStart = false;
					Main.instance.save();
					Main.instance.setScreen(new OptionsScreen(true));
				}
				else
				{
					Main.instance.setScreen(new NewGameScreen()); 
				}
			}
			else if(item == this.optionsItem)
			{
				//Settings
				Main.instance.setScreen(new MainMenu());
			}
			else if(item == this.aboutItem)
			{
				Main.instance.setScreen(new AboutScreen(Main.instance.getMidletVersion()));
			}
			else if(item == this.exitItem)
			{
				Main.instance.setScreen(new ExitMenu());
			}
		}
	}
}
