package unnamed;

/**
 * Receives the commands of an item.
 */
public interface ItemCommandListener
{
	/**
	 * Form calls this only while the item has the focus and holds the command.
	 */
	void onItemCommand(MenuCommand command, Item item);
}
