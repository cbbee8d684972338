package unnamed;

/**
 * Receives the commands of a screen.
 */
public interface CommandHandler
{
	/**
	 * Form passes itself as screen, and only when the focused item doesn't hold the command.
	 */
	void onCommand(MenuCommand command, GameCanvas screen);
}
