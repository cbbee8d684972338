package unnamed;

import de.vcbasic.horrorhypnosis.Main;

/**
 * Exit prompt: the exit command ends the MIDlet and back returns to the main menu screen.
 */
public final class ExitMenu extends MenuForm
    implements ItemCommandListener, CommandHandler
{

    public ExitMenu()
    {
        super(Strings.get(84), Images.exitScreenStyle);
        exitCommand = new MenuCommand(Strings.get(78), 4, 10);
        backCommand = new MenuCommand(Strings.get(75), 3, 10);
        main = Main.instance;
        appendText(Strings.get(85), Images.messageStyle);
        // The SoundSettings instance is not kept.
        new SoundSettings(true);
        exitItem = new TextItem("", Strings.get(78), Images.menuItemStyle);
        exitItem.setDefaultCommand(exitCommand);
        exitItem.setItemCommandListener(this);
        backItem = new TextItem("", Strings.get(75), Images.menuItemStyle);
        backItem.setDefaultCommand(exitCommand);
        backItem.setItemCommandListener(this);
        addCommand(exitCommand);
        addCommand(backCommand);
        setListener(this);
    }

    public final void onCommand(MenuCommand cmd, GameCanvas screen)
    {
        if(cmd == exitCommand)
            main.exitMidlet();
        else
        if(cmd == backCommand)
            Main.instance.setScreen(new MainMenuScreen());
    }

    /**
     * Item commands act on which item sent them, not on the command.
     */
    public final void onItemCommand(MenuCommand cmd, Item item)
    {
        if(item == exitItem)
            main.exitMidlet();
        else
        if(item == backItem)
            Main.instance.setScreen(new MainMenuScreen());
    }

    private final MenuCommand exitCommand;
    private final MenuCommand backCommand;
    private final Main main;
    private final TextItem exitItem;
    private final TextItem backItem;
}
