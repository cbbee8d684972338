package unnamed;

/**
 * The shared display and background music.
 */
public final class Images
{
	/**
	 * Static, so the whole game shares one display and one music player.
	 */
	public static GameDisplay gameDisplay;

	public static MusicPlayer musicPlayer;
}
