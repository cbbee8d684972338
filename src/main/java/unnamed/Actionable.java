package unnamed;

/**
 * Something that can go back to the main menu.
 */
public interface Actionable
{
	/**
	 * DelayedTransition calls this on its timer thread, not the UI thread.
	 */
	void goToMenu();
}
