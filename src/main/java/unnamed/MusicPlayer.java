package unnamed;

import javax.microedition.media.Manager;

/**
 * The background music, played in a loop.
 */
public final class MusicPlayer extends MediaSource
{
	public void start()
	{
		// Phones without sound, or without the format, only print the error.
		try
		{
			player = Manager.createPlayer(getClass().getResourceAsStream("/music.mp3"), mimeType);
			// Realized first, so the loop count is set before start; -1 loops without end.
			player.realize();
			player.setLoopCount(-1);
			player.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
