/*
 * Tests saving through the record store, which Phone keeps in memory so each start begins empty:
 * the first-start flag, a settings round trip, a name never saved, and writing then reading an
 * animated image's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import de.vcbasic.horrorhypnosis.Main;

public class StorageTest
{
	private Main main;

	@Before
	public void start() throws Exception
	{
		main = Phone.start();
	}

	@Test
	public void firstStartShowsTheInstructionsOnceAndIsRemembered() throws Exception
	{
		assertTrue(main.savings.firstStart);
		Phone.show(new MainMenuScreen());
		// On a first start, FIRE on Start opens the instructions with New game as the soft key,
		// and the saved flag already reads false.
		Phone.press(Phone.FIRE);
		assertTrue(Phone.current() instanceof OptionsScreen);
		assertEquals("New game", Phone.commands()[0].getLabel());
		assertFalse(((SoundSettings) main.loadAppData()).firstStart);
		Phone.show(new MainMenuScreen());
		// The next time, Start opens the new-game screen directly.
		Phone.press(Phone.FIRE);
		assertTrue(Phone.current() instanceof NewGameScreen);
	}

	@Test
	public void settingsRoundTripThroughTheRecordStore() throws Exception
	{
		assertTrue(main.saveAppData(new SoundSettings(false)));
		assertFalse(((SoundSettings) main.loadAppData()).firstStart);
		assertTrue(main.saveAppData(new SoundSettings(true)));
		assertTrue(((SoundSettings) main.loadAppData()).firstStart);
	}

	@Test
	public void aNameNeverSavedLoadsAsNull() throws Exception
	{
		// Loading a name that was never saved returns null instead of throwing.
		assertNull(new RecordStorage().load("never saved"));
	}

	@Test
	public void animatedImageStateRoundTripsWithItsImageAndFrames() throws Exception
	{
		AnimatedImageItem saved = new AnimatedImageItem(0, "/level1a.png,/level1b.png", 0, 100, 0, 0);
		Image image = Image.createImage(20, 20);
		saved.paint(0, 0, 20, 20, image.getGraphics());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The item's state is written, then read into an empty item, which paints the first frame.
		saved.write(new DataOutputStream(bytes));
		AnimatedImageItem loaded = new AnimatedImageItem();
		loaded.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		Image copy = Image.createImage(20, 20);
		loaded.paint(0, 0, 20, 20, copy.getGraphics());
		assertEquals(0x008200, Phone.color(copy));
		// One second on, the loaded item steps to its second frame.
		loaded.advanceFrame(null, null, System.currentTimeMillis() + 1000, new ClipRegion());
		loaded.paint(0, 0, 20, 20, copy.getGraphics());
		assertEquals(0xA0A000, Phone.color(copy));
	}
}
