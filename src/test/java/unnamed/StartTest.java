/*
 * Tests the start sequence and the language files: logo, splash, then the main menu; switching the
 * language; the choice made when the phone's language has no file; and every language holding each
 * string English has.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import de.vcbasic.horrorhypnosis.Main;

public class StartTest
{
	@Test
	public void startShowsLogoThenSplashThenMainMenu() throws Exception
	{
		Main main = Phone.start();
		assertSame(main, Main.instance);
		assertTrue(Phone.current() instanceof AnimatedLogoScreen);
		// Each screen must come within 5 s of the last.
		assertTrue(Phone.await(SplashScreen.class, 5000) instanceof SplashScreen);
		MainMenuScreen menu = (MainMenuScreen) Phone.await(MainMenuScreen.class, 5000);
		assertEquals("Main menu", menu.header.text);
		assertEquals("Start", ((TextItem) menu.items.elementAt(0)).text);
		// The record store starts empty in memory, so every start is a first start.
		assertTrue(main.savings.firstStart);
	}

	@Test
	public void localeKeepsALanguageWithAFileAndRefusesOneWithout() throws Exception
	{
		LocaleManager locale = new LocaleManager();
		assertEquals("en", locale.currentLocale);
		assertEquals("Main menu", Resources.getString(0));
		// Japanese has no file: setLocale returns false and the strings stay English.
		assertFalse(locale.setLocale("ja"));
		assertEquals("en", locale.currentLocale);
		assertEquals("Main menu", Resources.getString(0));
		assertTrue(locale.setLocale("de"));
		assertEquals("Hauptmenü", Resources.getString(0));
		locale.setLocale("en");
	}

	@Test
	public void aPhoneLanguageWithoutAFileOrNoneGivesTheFirstOffered() throws Exception
	{
		String[] phoneLanguages = { "ja", null };
		for (int i = 0; i < phoneLanguages.length; i++)
		{
			// German is opened first, so reading English afterwards shows start chose the
			// language.
			Resources.openResource("/de.loc");
			if (phoneLanguages[i] == null)
			{
				System.clearProperty("microedition.locale");
			}
			else
			{
				System.setProperty("microedition.locale", phoneLanguages[i]);
			}
			try
			{
				Phone.start();
			}
			finally
			{
				// English is restored even if start throws, so later tests read English.
				System.setProperty("microedition.locale", "en");
			}
			// Both an unknown language and none end in English, the first offered.
			assertEquals("Main menu", Resources.getString(0));
		}
	}

	@Test
	public void everyLanguageHasEveryString() throws Exception
	{
		String[] languages = new LocaleManager().languages;
		Resources.openResource("/en.loc");
		int[] used = new int[100];
		int count = 0;
		// Collects each id from 0 to 99 that has an English string.
		for (int i = 0; i < used.length; i++)
		{
			if (Resources.getString(i) != null)
			{
				used[count++] = i;
			}
		}
		for (int l = 0; l < languages.length; l++)
		{
			Resources.openResource("/" + languages[l] + ".loc");
			for (int i = 0; i < count; i++)
			{
				assertNotNull(languages[l] + " " + used[i], Resources.getString(used[i]));
			}
		}
		// English is reopened so later tests read it.
		Resources.openResource("/en.loc");
	}
}
