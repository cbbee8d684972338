/*
 * Builds a sub-screen of one timed toggle and four level buttons, each holding the shared select
 * command with this screen as listener, so FIRE on any of them reaches onItemCommand. The toggle
 * flips timed and its label, and a level button opens an AnimatedMenu with that level and the
 * current timed flag.
 */
package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import javax.microedition.lcdui.Command;

/**
 * Chooses whether the game is timed, and one of the four levels, which starts it.
 */
public final class NewGameScreen extends SubScreen implements ItemCommandListener
{
	private final MenuCommand selectCommand = new MenuCommand(Resources.getString(36), Command.OK, 1);

	private final TextItem timedItem;

	private final TextItem[] levelItems = new TextItem[4];

	private boolean timed;

	public NewGameScreen()
	{
		super(Resources.getString(40));
		timedItem = new TextItem("", Resources.getString(41), Styles.styleButton);
		appendSelectable(timedItem);
		for (int level = 0; level < levelItems.length; level++)
		{
			levelItems[level] = new TextItem("", Resources.getString(43) + " " + (level + 1), Styles.styleButton);
			appendSelectable(levelItems[level]);
		}
		setDefaultCommand(selectCommand);
	}

	private void appendSelectable(TextItem item)
	{
		item.setDefaultCommand(selectCommand);
		item.setItemCommandListener(this);
		appendItem(item);
	}

	public void onItemCommand(MenuCommand command, Item item)
	{
		if (item == timedItem)
		{
			timed = !timed;
			// String 42 labels the timed state and string 41 the untimed one.
			timedItem.setText(Resources.getString(timed ? 42 : 41));
			return;
		}
		for (int level = 0; level < levelItems.length; level++)
		{
			if (item == levelItems[level])
			{
				Main.instance.setScreen(new AnimatedMenu(level, timed));
			}
		}
	}
}
