/*
 * Tests follow play from the new-game screen through the get-ready screen to the hypnosis screen
 * and the timed scare, and also check the music player and the frame animation item. A fresh game
 * starts before each test, so statics and the in-memory record store begin reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import com.nokia.mid.ui.DeviceControl;

import de.vcbasic.horrorhypnosis.Main;

public class GameTest
{
	@Before
	public void start() throws Exception
	{
		Phone.start();
	}

	@Test
	public void newGamePicksLevelAndTimedModeOrGoesBack() throws Exception
	{
		MainMenuScreen menu = (MainMenuScreen) Phone.show(new MainMenuScreen());
		NewGameScreen newGame = (NewGameScreen) Phone.show(new NewGameScreen());
		// The first item shows the timed setting; FIRE on it flips the text from off to on.
		assertEquals("Timed game: off", ((TextItem) newGame.items.elementAt(0)).text);
		Phone.press(Phone.FIRE);
		assertEquals("Timed game: on", ((TextItem) newGame.items.elementAt(0)).text);
		// Three DOWN presses from the toggle reach the entry that starts level 2.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.softKey("Select");
		AnimatedMenu ready = (AnimatedMenu) Phone.current();
		assertEquals(2, ready.level);
		assertTrue(ready.timed);
		// The get-ready timer is stopped so it can't replace the screens the test shows next.
		ready.stopTimer();
		Phone.show(newGame);
		Phone.softKey("Back");
		assertSame(menu, Phone.current());
	}

	@Test
	public void getReadyBlinksOnKeysAndStartsTheLevelWithTheLightOn() throws Exception
	{
		// The light starts at 0, so reading 100 later shows the level turned it on.
		DeviceControl.lightLevel = 0;
		AnimatedMenu ready = (AnimatedMenu) Phone.show(new AnimatedMenu(3, false));
		// The first item holds the same background object as the animation style.
		assertSame(Styles.animationStyle.background, ((Item) ready.items.elementAt(0)).background);
		assertEquals("Get ready!", ready.header.text);
		assertTrue(Phone.shows(() -> Phone.count(0xFF0000) > 0));
		// UP turns blinkOn off: the bright colour leaves the screen while the dim one stays.
		Phone.press(Phone.UP);
		assertFalse(ready.blinkOn);
		assertTrue(Phone.shows(() -> Phone.count(0xFF0000) == 0 && Phone.count(0x550000) > 0));
		GameScreen game = (GameScreen) Phone.await(GameScreen.class, 5000);
		// 88, 110 is the middle of the 176 by 220 screen; either frame colour may be showing.
		assertTrue(Phone.shows(() -> Phone.pixel(88, 110) == 0xFFFFFF || Phone.pixel(88, 110) == 0x3C005A));
		// An untimed game has no delay before the scare.
		assertEquals(0, game.delay);
		assertEquals(100, DeviceControl.lightLevel);
		assertTrue(Phone.commands().length == 1);
	}

	@Test
	public void getReadyBackStopsTheTimer() throws Exception
	{
		Phone.show(new AnimatedMenu(0, false));
		Phone.softKey("Back");
		assertTrue(Phone.current() instanceof MainMenuScreen);
		// After 3.5 s the main menu must still be current, so no timer has moved on to another
		// screen.
		Thread.sleep(3500);
		assertTrue(Phone.current() instanceof MainMenuScreen);
	}

	@Test
	public void hypnosisChangesFramesUntilBackOrFire() throws Exception
	{
		GameScreen game = (GameScreen) Phone.show(new GameScreen(Styles.getStyle("gameScreen0"), false));
		assertTrue(game.running);
		// Seeing two different colours in turn at the centre shows the frames change.
		assertTrue(Phone.shows(() -> Phone.pixel(88, 110) == 0x0000A0));
		assertTrue(Phone.shows(() -> Phone.pixel(88, 110) == 0x00A0A0));
		Phone.press(Phone.FIRE);
		assertTrue(Phone.current() instanceof MainMenuScreen);
		// FIRE leaves for the main menu and stops the frame loop.
		assertFalse(game.running);
		Phone.show(new GameScreen(Styles.getStyle("gameScreen1"), false));
		Phone.softKey("Back");
		assertTrue(Phone.current() instanceof MainMenuScreen);
	}

	@Test
	public void timedGameEndsInTheScareThenTheMainMenu() throws Exception
	{
		GameScreen game = new GameScreen(Styles.getStyle("gameScreen2"), true);
		// A timed game draws its delay from 10 s up to but not including 25 s; it is cut to 200 ms
		// so the scare comes at once.
		assertTrue(game.delay >= 10000 && game.delay < 25000);
		game.delay = 200;
		Phone.show(game);
		HorrorScreen scare = (HorrorScreen) Phone.await(HorrorScreen.class, 2000);
		assertTrue(scare.running);
		assertTrue(Phone.shows(() -> Phone.pixel(88, 110) == 0xE6E6D2 && Phone.pixel(2, 30) == 0));
		// The scare gives way to the main menu within 6 s and stops running.
		assertTrue(Phone.await(MainMenuScreen.class, 6000) instanceof MainMenuScreen);
		assertFalse(scare.running);
	}

	@Test
	public void musicStartsOnceWhenTheDisplayIsFirstShown() throws Exception
	{
		MusicPlayer music = Images.musicPlayer;
		assertNotNull(music);
		// Calling showNotify a second time keeps the same player, so music starts only once.
		GameDisplay.instance.showNotify();
		assertSame(music, Images.musicPlayer);
	}

	@Test
	public void framesAdvanceAfterTheirDelaySkipAFrameThatFailsAndWrap() throws Exception
	{
		// The middle path fails to load; 100 is the frame delay the calls below step past.
		AnimatedImageItem frames = new AnimatedImageItem(0, "/level0a.png, /missing.png, /level0c.png", 0, 100, 0, 0);
		Image image = Image.createImage(20, 20);
		ClipRegion clip = new ClipRegion();
		frames.paint(0, 0, 20, 20, image.getGraphics());
		long painted = System.currentTimeMillis();
		assertEquals(0x0000A0, Phone.color(image));
		// 50 ms after painting, no frame change is due and the clip stays clean; at 101 ms the
		// frame moves and the clip is marked dirty.
		frames.advanceFrame(null, null, painted + 50, clip);
		assertFalse(clip.dirty);
		frames.advanceFrame(null, null, painted + 101, clip);
		assertTrue(clip.dirty);
		// After steps at 101 and 202 ms the third file shows; 250 ms is under 100 ms after the
		// last step, so nothing changes.
		frames.advanceFrame(null, null, painted + 202, clip);
		frames.advanceFrame(null, null, painted + 250, clip);
		frames.paint(0, 0, 20, 20, image.getGraphics());
		assertEquals(0xA000A0, Phone.color(image));
		// The step at 303 ms wraps back to the first frame.
		frames.advanceFrame(null, null, painted + 303, clip);
		frames.paint(0, 0, 20, 20, image.getGraphics());
		assertEquals(0x0000A0, Phone.color(image));
	}
}
