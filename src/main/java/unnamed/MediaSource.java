package unnamed;

import javax.microedition.media.Player;

/**
 * Eine abstrakte Klasse zur Repräsentation einer Medienquelle zum
 * Abspielen innerhalb der App.
 */
public abstract class MediaSource
{
	/**
	 * The MIME type used to handle the audio data (for the mp3 format).
	 */
	public final String mimeType = "audio/mpeg";

	/**
	 * The media source.
	 */
	public Player player;
}
