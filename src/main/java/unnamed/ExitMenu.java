/*
 * Exit confirmation screen with a message and two text items, exit and back. The screen commands
 * and each item's default command lead to the same two outcomes: exitMidlet on the shared Main
 * instance, or a new MainMenuScreen. onCommand matches by command identity, and onItemCommand
 * matches by item identity.
 */
package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import javax.microedition.lcdui.Command;

public final class ExitMenu extends MenuForm
    implements ItemCommandListener, CommandHandler
{

    public ExitMenu()
    {
        super(Resources.getString(84), Styles.exitScreenStyle);
        exitCommand = new MenuCommand(Resources.getString(78), Command.OK, 10);
        backCommand = new MenuCommand(Resources.getString(75), Command.CANCEL, 10);
        // Cached so that both handlers call exitMidlet on the instance read at construction.
        main = Main.instance;
        appendText(Resources.getString(85), Styles.messageStyle);
        new SoundSettings(true);
        exitItem = new TextItem("", Resources.getString(78), Styles.menuItemStyle);
        // Each item carries the matching screen command as its default, so selecting the item and
        // pressing the soft key act alike.
        exitItem.setDefaultCommand(exitCommand);
        exitItem.setItemCommandListener(this);
        appendItem(exitItem);
        backItem = new TextItem("", Resources.getString(75), Styles.menuItemStyle);
        backItem.setDefaultCommand(backCommand);
        backItem.setItemCommandListener(this);
        appendItem(backItem);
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
