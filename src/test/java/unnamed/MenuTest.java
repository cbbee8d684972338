/*
 * Tests walk the main menu, settings menu, instructions, help and about screens by keys and soft
 * keys, checking the current screen, the focus and the entries Main remembers. Each test starts a
 * fresh game and keeps its Main to read lastMainMenuEntry and lastSubMenuEntry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.Test;

import de.vcbasic.horrorhypnosis.Main;

public class MenuTest
{
	/**
	 * The colour of the scroll bar's thumb as the pixel checks expect it.
	 */
	private static final int RED = 0xDD0000;

	private Main main;

	@Before
	public void start() throws Exception
	{
		main = Phone.start();
	}

	private static String text(Form form, int index)
	{
		// Throws ClassCastException if the item at the index is not a TextItem.
		return ((TextItem) form.items.elementAt(index)).text;
	}

	@Test
	public void mainMenuMovesFocusAndOpensTheFocusedEntry() throws Exception
	{
		MainMenuScreen menu = (MainMenuScreen) Phone.show(new MainMenuScreen());
		assertEquals(Arrays.asList("Start", "Settings", "About", "Exit"),
				Arrays.asList(text(menu, 0), text(menu, 1), text(menu, 2), text(menu, 3)));
		// DOWN, DOWN, UP from index 0 leaves the focus at 1, Settings.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.UP);
		assertEquals(1, menu.getSelectedIndex());
		Phone.press(Phone.FIRE);
		assertTrue(Phone.current() instanceof MainMenu);
		// Main remembers entry 1, and a new main menu opens with that entry focused.
		assertEquals(1, main.lastMainMenuEntry);
		MainMenuScreen again = (MainMenuScreen) Phone.show(new MainMenuScreen());
		assertEquals(1, again.getSelectedIndex());
		// One DOWN from the remembered entry reaches About.
		Phone.press(Phone.DOWN);
		Phone.softKey("Select");
		assertTrue(Phone.current() instanceof AboutScreen);
	}

	@Test
	public void settingsMenuSelectsByFireOrSoftKeyAndGoesBack() throws Exception
	{
		MainMenu settings = (MainMenu) Phone.show(new MainMenu());
		assertEquals("Settings", settings.header.text);
		// Entry 1 of the settings menu opens help and is remembered as lastSubMenuEntry.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertTrue(Phone.current() instanceof HelpScreen);
		assertEquals(1, main.lastSubMenuEntry);
		Phone.show(settings);
		// UP from the remembered entry reaches 0, which opens the instructions.
		Phone.press(Phone.UP);
		Phone.softKey("Select");
		assertTrue(Phone.current() instanceof OptionsScreen);
		MainMenu reopened = (MainMenu) Phone.show(new MainMenu());
		// A new settings menu opens on entry 0, the last one chosen.
		assertEquals(0, reopened.getSelectedIndex());
		Phone.softKey("Back");
		assertTrue(Phone.current() instanceof MainMenuScreen);
	}

	@Test
	public void instructionsScrollToTheirButtonsWhichOpenANewGameOrTheSettingsMenu() throws Exception
	{
		MainMenu settings = (MainMenu) Phone.show(new MainMenu());
		OptionsScreen instructions = (OptionsScreen) Phone.show(new OptionsScreen(false));
		// Fourteen items: the text ends at index 11 and the two buttons follow at 12 and 13.
		assertEquals(14, instructions.items.size());
		assertEquals("Have fun, if you dare!", text(instructions, 11));
		assertEquals(Arrays.asList("New game", "Back"), Arrays.asList(text(instructions, 12), text(instructions, 13)));
		// Opened with false, the only soft key is Back.
		assertEquals(Arrays.asList(new Object[] {"Back"}), labels());
		// The scroll bar's thumb moves from the top of its track to the bottom.
		assertTrue(Phone.shows(() -> Phone.pixel(171, 55) == RED && Phone.pixel(171, 190) != RED));
		Phone.press(Phone.DOWN);
		// The first DOWN leaves index 0 focused.
		assertEquals(0, instructions.getSelectedIndex());
		// Twenty presses are more than the items need; the focus stops at the last index, 13,
		// rather than wrapping.
		for (int i = 0; i < 20; i++)
		{
			Phone.press(Phone.DOWN);
		}
		assertEquals(13, instructions.getSelectedIndex());
		assertTrue(Phone.shows(() -> Phone.pixel(171, 55) != RED && Phone.pixel(171, 190) == RED));
		Phone.softKey("Back");
		assertTrue(Phone.current() instanceof MainMenu);
		// Back opens a new settings menu, not the one shown earlier.
		assertNotSame(settings, Phone.current());
		// Opened with true, the soft key is New game and FIRE opens the new-game screen.
		Phone.show(new OptionsScreen(true));
		assertEquals(Arrays.asList(new Object[] {"New game"}), labels());
		Phone.press(Phone.FIRE);
		assertTrue(Phone.current() instanceof NewGameScreen);
		// On either start, FIRE gives the focused button's own command.
		for (int first = 0; first < 2; first++)
		{
			for (int up = 0; up < 2; up++)
			{
				// Twenty DOWN presses reach Back at 13, and one UP moves to New game at 12.
				Phone.show(new OptionsScreen(first == 1));
				for (int i = 0; i < 20; i++)
				{
					Phone.press(Phone.DOWN);
				}
				if (up == 1)
				{
					Phone.press(Phone.UP);
				}
				Phone.press(Phone.FIRE);
				assertTrue(Phone.current() instanceof MainMenu == (up == 0));
				assertTrue(Phone.current() instanceof NewGameScreen == (up == 1));
			}
		}
	}

	private static java.util.List labels()
	{
		// Labels of the current screen's soft keys, in the order the emulator lists them.
		Command[] commands = Phone.commands();
		String[] labels = new String[commands.length];
		for (int i = 0; i < labels.length; i++)
		{
			labels[i] = commands[i].getLabel();
		}
		return Arrays.asList(labels);
	}

	@Test
	public void helpAndAboutShowTheirTextsAndReturnWhereTheyCameFrom() throws Exception
	{
		MainMenu settings = (MainMenu) Phone.show(new MainMenu());
		HelpScreen help = (HelpScreen) Phone.show(new HelpScreen());
		// Help holds three items.
		assertEquals(3, help.items.size());
		Phone.softKey("Back");
		// Back returns to the very same settings instance the help screen was opened from.
		assertSame(settings, Phone.current());
		MainMenuScreen menu = (MainMenuScreen) Phone.show(new MainMenuScreen());
		AboutScreen about = (AboutScreen) Phone.show(new AboutScreen(main.getMidletVersion()));
		// The version comes from the descriptor's MIDlet-Version and shows in the second item.
		assertEquals("Version 1.0.0", text(about, 1));
		Phone.softKey("Back");
		assertSame(menu, Phone.current());
	}
}
