/*
 * Unit checks of smaller rules: how the display keeps commands across screens, MenuCommand
 * equality, ObjectMap, the scroll bar's thumb and soft key detection. The game is started once for
 * the whole class, as only some checks need the display.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Phone.start();
	}

	private static List onDisplay()
	{
		// The commands the emulator shows on the current screen.
		return Arrays.asList(Phone.commands());
	}

	@Test
	public void displayKeepsSharedCommandsAndDropsACommandWithItsLastCopy() throws Exception
	{
		MenuCommand shared = new MenuCommand("Shared", Command.OK, 1);
		MenuCommand own = new MenuCommand("Own", Command.BACK, 2);
		MenuForm first = new MenuForm("first", Styles.styleMainMenu);
		first.addCommand(shared);
		first.addCommand(own);
		MenuForm next = new MenuForm("next", Styles.styleMainMenu);
		next.addCommand(shared);
		Phone.show(first);
		assertEquals(Arrays.asList(new Object[] {shared, own}), onDisplay());
		// Moving to the next screen keeps the shared command and drops the first screen's own one.
		Phone.show(next);
		assertEquals(Arrays.asList(new Object[] {shared}), onDisplay());
		MenuCommand twice = new MenuCommand("Twice", Command.SCREEN, 3);
		next.addCommand(twice);
		next.addCommand(twice);
		// A command added twice stays after one removal and goes only with the second, so copies
		// are counted.
		next.removeCommand(twice);
		Phone.settle();
		assertTrue(onDisplay().contains(twice));
		next.removeCommand(twice);
		Phone.settle();
		assertFalse(onDisplay().contains(twice));
	}

	@Test
	public void menuCommandsAreEqualByLabelTypeAndPriority()
	{
		MenuCommand back = new MenuCommand("Back", Command.BACK, 2);
		MenuCommand same = new MenuCommand("Back", Command.BACK, 2);
		assertTrue(back.equals(same));
		assertEquals(back.hashCode(), same.hashCode());
		assertFalse(back.equals(new MenuCommand("Back", Command.BACK, 3)));
		assertFalse(back.equals(new MenuCommand("Back", Command.EXIT, 2)));
		assertFalse(back.equals(new MenuCommand("Exit", Command.BACK, 2)));
		// A plain Command with the same label, type and priority is not equal.
		assertFalse(back.equals(new Command("Back", Command.BACK, 2)));
	}

	@Test
	public void objectMapReplacesGrowsAndRefusesNull()
	{
		ObjectMap map = new ObjectMap();
		// put returns the value it replaces, or null for a new key.
		assertNull(map.put("key", "old"));
		assertEquals("old", map.put("key", "new"));
		assertEquals("new", map.get("key"));
		for (int i = 0; i < 200; i++)
		{
			map.put(new Integer(i), "v" + i);
		}
		// 200 integer keys plus "key" make 201 entries, which grow the table past 21 slots.
		assertTrue(map.table.length > 21);
		assertEquals(201, map.populationCount);
		for (int i = 0; i < 200; i++)
		{
			assertEquals("v" + i, map.get(new Integer(i)));
		}
		assertNull(map.get("absent"));
		try
		{
			// A null key and a null value each throw IllegalArgumentException.
			map.put(null, "v");
			throw new AssertionError("null key taken");
		}
		catch (IllegalArgumentException expected)
		{
		}
		try
		{
			map.put("k", null);
			throw new AssertionError("null value taken");
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	/**
	 * The rows of the bar painted in its colour, as first row and count.
	 */
	private static int[] thumb(int itemCount, int virtualCount, int toCover)
	{
		ScrollBar bar = new ScrollBar(new Style(0, 0, 0, 0, 0, 0, 0, 0, 0).setInteger(120, 0xFF0000));
		// computeThumb returns 2 whenever this helper draws a shown bar.
		assertEquals(2, bar.computeThumb(10, itemCount, virtualCount, toCover));
		Image image = Image.createImage(10, itemCount);
		// The bar is drawn on an image itemCount rows tall; the scan of column 0 counts rows in
		// the thumb colour and gives -1 and 0 when there are none.
		bar.draw(0, 0, 0, 10, image.getGraphics());
		int[] rgb = new int[itemCount];
		image.getRGB(rgb, 0, 1, 0, 0, 1, itemCount);
		int first = -1, count = 0;
		for (int y = 0; y < itemCount; y++)
		{
			if ((rgb[y] & 0xFFFFFF) == 0xFF0000)
			{
				first = first == -1 ? y : first;
				count++;
			}
		}
		return new int[] {first, count};
	}

	@Test
	public void scrollBarThumbShowsWhereTheViewIs()
	{
		ScrollBar bar = new ScrollBar();
		// With 100 items of 100 shown, computeThumb returns 0 and the bar stays hidden.
		assertEquals(0, bar.computeThumb(10, 100, 100, 0));
		assertFalse(bar.visible);
		// 100 rows over 400 give a thumb of 100 * 100 / 400 = 25 rows, and -120 puts its top at
		// 120 * 100 / 400 = 30.
		assertTrue(Arrays.equals(new int[] {30, 25}, thumb(100, 400, -120)));
		// With 40 the thumb starts at row 0 and spans 15 rows, 10 fewer than the 25 above.
		assertTrue(Arrays.equals(new int[] {0, 15}, thumb(100, 400, 40)));
	}

	@Test
	public void softKeysAreNeverDirectionKeys()
	{
		// -6 is the left soft key and -7 the right, but only when the key has no game action; one
		// mapped to UP or RIGHT is not a soft key.
		assertTrue(GameDisplay.isLeftSoftKey(-6, 0));
		assertFalse(GameDisplay.isLeftSoftKey(-7, 0));
		assertFalse(GameDisplay.isLeftSoftKey(-6, Canvas.UP));
		assertTrue(GameDisplay.isRightSoftKey(-7, 0));
		assertFalse(GameDisplay.isRightSoftKey(-6, 0));
		assertFalse(GameDisplay.isRightSoftKey(-7, Canvas.RIGHT));
	}
}
