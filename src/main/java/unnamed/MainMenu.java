/*
 * Submenu with options, help and about items that all share one select command, so onItemCommand
 * tells them apart by item identity. The selected index is saved in Main.instance.lastSubMenuEntry
 * before leaving by either select or back, and is restored in the constructor, so returning here
 * reselects the last entry. Back goes straight to GameDisplay.setCurrent rather than through
 * Main.setScreen.
 */
package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import javax.microedition.lcdui.Command;

public final class MainMenu extends MenuForm
    implements ItemCommandListener, CommandHandler
{

    public MainMenu()
    {
        super(Resources.getString(82), Styles.subMenuStyle);
        selectCommand = new MenuCommand(Resources.getString(36), Command.OK, 1);
        backCommand = new MenuCommand(Resources.getString(26), Command.BACK, 2);
        optionsItem = new TextItem("", Resources.getString(86), Styles.menuItemStyle);
        optionsItem.setDefaultCommand(selectCommand);
        optionsItem.setItemCommandListener(this);
        helpItem = new TextItem("", Resources.getString(87), Styles.menuItemStyle);
        helpItem.setDefaultCommand(selectCommand);
        helpItem.setItemCommandListener(this);
        aboutItem = new TextItem("", Resources.getString(88), Styles.menuItemStyle);
        aboutItem.setDefaultCommand(selectCommand);
        aboutItem.setItemCommandListener(this);
        appendItem(optionsItem);
        appendItem(helpItem);
        appendItem(aboutItem);
        addCommand(selectCommand);
        addCommand(backCommand);
        setListener(this);
        // Runs after the three items are appended, so the restored index points into them.
        setSelectedIndex(Main.instance.lastSubMenuEntry);
    }

    public final void onItemCommand(MenuCommand cmd, Item item)
    {
        if(cmd == selectCommand)
        {
            // Saved before the next screen is created, so the choice survives this form being
            // replaced.
            Main.instance.lastSubMenuEntry = getSelectedIndex();
            if(item == optionsItem)
                Main.instance.setScreen(new OptionsScreen(false));
            else
            if(item == helpItem)
                Main.instance.setScreen(new HelpScreen());
            else
            if(item == aboutItem)
                Main.instance.setScreen(new AboutScreen(Main.instance.getMidletVersion()));
        }
    }

    public final void onCommand(MenuCommand cmd, GameCanvas screen)
    {
        if(cmd == backCommand)
        {
            Main.instance.lastSubMenuEntry = getSelectedIndex();
            GameDisplay.getInstance(Main.instance).setCurrent(new MainMenuScreen());
        }
    }

    private TextItem optionsItem;
    private TextItem helpItem;
    private TextItem aboutItem;
    private final MenuCommand selectCommand;
    private final MenuCommand backCommand;
}
