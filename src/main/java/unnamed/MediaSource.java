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
	public final String mimeType = "mp3".equals("aac") ? "audio/aac"
			: "mp3".equals("amr") ? "audio/amr"
			: "mp3".equals("mmf") ? "audio/mmf"
			: "mp3".equals("mp3") ? "audio/mpeg" : null;

	/**
	 * The media source.
	 */
	public Player player;
}
