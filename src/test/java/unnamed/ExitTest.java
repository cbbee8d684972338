/*
 * Tests drive the exit prompt and the get-more-games screen through Phone, which runs the game in
 * an emulator and presses its keys, then check which screen is current and whether the MIDlet has
 * ended. The descriptor is written per test, so the get-more-games line can be missing, blank or
 * set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Test;
import org.microemu.MIDletBridge;

import de.vcbasic.horrorhypnosis.Main;

public class ExitTest
{
	/**
	 * Starts the game with the descriptor's get-more-games line as given, or without it.
	 */
	private static Main start(String getMoreLine) throws Exception
	{
		// The descriptor is a temporary file that the JVM removes when it exits.
		File jad = File.createTempFile("game", ".jad");
		jad.deleteOnExit();
		Writer out = new OutputStreamWriter(new FileOutputStream(jad), "UTF-8");
		// MIDlet-1 names Main as the class to run. The extra line and its newline are only added
		// when one is given, so null leaves the key out of the descriptor entirely.
		out.write("MIDlet-1: Horror Hypnosis, , de.vcbasic.horrorhypnosis.Main\nMIDlet-Name: Horror Hypnosis\n"
				+ "MIDlet-Vendor: vcbasic\nMIDlet-Version: 1.0.0\n" + (getMoreLine == null ? "" : getMoreLine + "\n"));
		out.close();
		// Phone.start clears the static state of the last game before it starts Main from this
		// descriptor.
		return Phone.start(jad);
	}

	@Test
	public void exitPromptGoesBackOrQuits() throws Exception
	{
		Main main = Phone.start();
		MainMenuScreen menu = (MainMenuScreen) Phone.show(new MainMenuScreen());
		// Index 3 is the fourth main menu entry, Exit, so FIRE opens the prompt.
		menu.setSelectedIndex(3);
		Phone.press(Phone.FIRE);
		ExitMenu prompt = (ExitMenu) Phone.current();
		assertEquals("Do you really want to quit the game?", ((TextItem) prompt.items.elementAt(0)).text);
		Phone.softKey("Back");
		assertTrue(Phone.current() instanceof MainMenuScreen);
		// The buttons: FIRE on back goes back; the Exit soft key quits even while back has the focus.
		prompt = (ExitMenu) Phone.show(new ExitMenu());
		// Two DOWN presses move the focus to index 2, the button FIRE then follows.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		assertEquals(2, prompt.getSelectedIndex());
		Phone.press(Phone.FIRE);
		assertTrue(Phone.current() instanceof MainMenuScreen);
		Phone.show(new ExitMenu());
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		// The same MIDlet must still be running before the soft key, so the check that follows
		// shows the Exit key ended it.
		assertSame(main, MIDletBridge.getCurrentMIDlet());
		Phone.softKey("Exit");
		assertTrue(Phone.ended(main));
		// The game ended above, so a new one is started before the last case.
		main = Phone.start();
		Phone.show(new ExitMenu());
		// One DOWN press focuses the other button, and FIRE on it quits.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertTrue(Phone.ended(main));
	}

	@Test
	public void getMoreGamesNeedsAUrlInTheDescriptor() throws Exception
	{
		// No line, a blank value and the value shown all leave the screen without a URL.
		assertNull(new GetMoreGamesScreen(start(null)).url);
		assertNull(new GetMoreGamesScreen(start("Basic-Get-More-URL:  ")).url);
		assertNull(new GetMoreGamesScreen(start("Basic-Get-More-URL: GMGL")).url);
		Main main = start("Basic-Get-More-URL: http://localhost:8000/");
		assertEquals("http://localhost:8000/", new GetMoreGamesScreen(main).url);
		// With a URL set, exiting shows the get-more-games screen instead of ending at once.
		main.exitMidlet();
		assertTrue(Phone.current() instanceof GetMoreGamesScreen);
	}

	@Test
	public void getMoreGamesSwitchesSelectionAndFireQuits() throws Exception
	{
		Main main = start("Basic-Get-More-URL: http://localhost:8000/");
		Phone.show(new GetMoreGamesScreen(main));
		// Both colours must appear while the first entry has the focus; shows retries because
		// frames repaint while it reads.
		assertTrue(Phone.shows(() -> Phone.count(0xFF2828) > 0 && Phone.count(0x464646) > 0));
		Phone.press(Phone.DOWN);
		assertTrue(Phone.shows(() -> Phone.count(0x5A0000) > 0 && Phone.count(0xFFFFFF) > 0 && Phone.count(0xFF2828) == 0));
		Phone.press(Phone.UP);
		// The sleep and settle let the repaint after UP run before FIRE is pressed.
		Thread.sleep(100);
		Phone.settle();
		// Cleared first, so a URL from an earlier start can't satisfy the check.
		Phone.requested = null;
		Phone.press(Phone.FIRE);
		assertEquals("http://localhost:8000/", Phone.requested);
		assertTrue(Phone.ended(main));
		main = start("Basic-Get-More-URL: http://localhost:8000/");
		Phone.show(new GetMoreGamesScreen(main));
		Phone.press(Phone.DOWN);
		// With the second entry focused, FIRE ends the game without asking the phone to open
		// anything.
		Phone.requested = null;
		Phone.press(Phone.FIRE);
		assertNull(Phone.requested);
		assertTrue(Phone.ended(main));
	}
}
