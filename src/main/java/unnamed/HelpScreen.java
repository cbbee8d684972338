/*
 * A sub-screen titled by string 87 that shows strings 1 to 3, alternating item and label styles.
 */
package unnamed;

/**
 * How to play.
 */
public final class HelpScreen extends SubScreen
{
	public HelpScreen()
	{
		super(Resources.getString(87));
		appendText(Resources.getString(1), Styles.styleItem);
		appendText(Resources.getString(2), Styles.styleLabel);
		appendText(Resources.getString(3), Styles.styleItem);
	}
}
