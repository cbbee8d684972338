package de.vcbasic.horrorhypnosis;

import javax.microedition.lcdui.Display;

import unnamed.AnimatedLogoListener;
import unnamed.AnimatedLogoScreen;
import unnamed.GetMoreGamesScreen;
import unnamed.HorrorMidlet;
import unnamed.LocaleManager;
import unnamed.MainMenuScreen;
import unnamed.SoundSettings;
import unnamed.SplashDoneListener;
import unnamed.SplashScreen;

/**
 * The MIDlet: it starts with the logo and the splash, then shows the main menu.
 */
public class Main extends HorrorMidlet implements AnimatedLogoListener, SplashDoneListener
{
	/**
	 * Set on the first startApp; other screens reach the MIDlet through it.
	 */
	public static Main instance;

	/**
	 * The entries last chosen in the main menu and in the settings menu.
	 */
	public int lastMainMenuEntry;

	public int lastSubMenuEntry;

	/**
	 * The settings kept in the record store.
	 */
	public SoundSettings savings;

	protected void startApp()
	{
		// After a pause the game only comes back on the display.
		if (instance == this)
		{
			Display.getDisplay(this).setCurrent(getDisplay());
			return;
		}
		// Set first, so a later startApp is taken as a resume and only restores the display.
		instance = this;
		getDisplay();
		LocaleManager localeManager = new LocaleManager();
		// With no language chosen yet, the first listed language is used.
		if (localeManager.currentLocale == null)
		{
			localeManager.setLocale(localeManager.languages[0]);
		}
		savings = (SoundSettings) loadAppData();
		// Nothing saved yet, so the settings start with firstStart true.
		if (savings == null)
		{
			savings = new SoundSettings(true);
		}
		setScreen(new AnimatedLogoScreen(this));
	}

	public void save()
	{
		saveAppData(savings);
	}

	/**
	 * Shows the get-more-games screen when the descriptor names a URL, else ends the MIDlet.
	 */
	public void exitMidlet()
	{
		GetMoreGamesScreen getMoreGames = new GetMoreGamesScreen(this);
		// Without a URL in the descriptor, the MIDlet ends at once.
		if (getMoreGames.url != null)
		{
			setScreen(getMoreGames);
			return;
		}
		destroyApp(true);
		notifyDestroyed();
	}

	public void animatedLogoScreenDone()
	{
		setScreen(new SplashScreen(this));
	}

	public void splashScreenDone()
	{
		setScreen(new MainMenuScreen());
	}
}
