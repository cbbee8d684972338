package unnamed;

/**
 * The game's name, its version from the descriptor, and who made it.
 */
public final class AboutScreen extends SubScreen
{
	/**
	 * The version follows string 5 after one space; a null version shows as "null".
	 */
	public AboutScreen(String version)
	{
		super(Resources.getString(88));
		appendText(Resources.getString(4), Styles.styleHeader);
		appendText(Resources.getString(5) + " " + version, Styles.styleItem);
		appendText(Resources.getString(6), Styles.styleLabel);
	}
}
