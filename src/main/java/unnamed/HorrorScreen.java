/*
 * Shows a centered scare image on black, plays a scream sound when the screen is shown, and
 * creates a DelayedTransition with 5000 ms. goToMenu closes the sound player and switches to the
 * main menu. tick retries the image load while it is still missing, so paint draws nothing until
 * the load succeeds.
 */
package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

public final class HorrorScreen extends ThreadedScreen implements Actionable {
	private Image background = Styles.loadImage("/horror.png", false);
	private final SoundTrack music = new SoundTrack();

	protected final void paint(Graphics graphics) {
		final Image backgroundImage = this.background;
		if (backgroundImage != null) {
			graphics.setColor(0);
			graphics.fillRect(0, 0, graphics.getClipWidth(), graphics.getClipHeight());
			// Offsets go negative when the image is larger than the clip, e.g. clip 240 and image
			// 300 give -30, cropping both sides equally.
			int xAlignment = (graphics.getClipWidth() - backgroundImage.getWidth()) / 2;
			int yAlignment = (graphics.getClipHeight() - backgroundImage.getHeight()) / 2;
			graphics.drawImage(backgroundImage, xAlignment, yAlignment, Graphics.TOP | Graphics.LEFT);
		}
	}

	protected final void tick() {
		if (this.background == null) {
			this.background = Styles.loadImage("/horror.png", false);
		}
	}

	@Override
	protected final void onShow() {
		super.onShow();
		// Plays the scream sound at full volume, level 100.
		try {
			this.music.player = Manager.createPlayer(this.music.getClass()
					.getResourceAsStream("/ascreem.mp3"),
					this.music.mimeType);
			this.music.player.realize();
			VolumeControl control = (VolumeControl) this.music.player.getControl("VolumeControl");
			control.setLevel(100);
			this.music.player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Passes this screen and a 5000 ms delay; a failed sound load still reaches this line
		// because the catch only logs.
		new DelayedTransition(this, 5000L);
	}

	public final void goToMenu() {
		// The scream's player is released when the screen ends, since each scare shows a new one.
		if (this.music.player != null) {
			this.music.player.close();
		}
		Main.instance.setScreen(new MainMenuScreen());
	}
}
