/*
 * Takes the phone's language from microedition.locale, keeps its first two letters as
 * systemLocale, and tries to make it current at construction. setLocale accepts a locale only when
 * its .loc resource opens. On failure currentLocale keeps its previous value, so it stays null if
 * the system locale fails at start. getLanguageName looks a code up in a fixed table and returns
 * null for unknown codes.
 */
package unnamed;

import java.io.IOException;

public final class LocaleManager
{

	public final String[] languages;

	public String currentLocale;

	public final String systemLocale;

	private final String[][] translations;


	public LocaleManager()
	{
		this.translations = (new String[][] {
				{ "de", "Deutsch" },
				{ "en", "English" },
				{ "fr", "Français" },
				{ "es", "Español" },
				{ "it", "Italiano" },
		});

		// Only the two letter language part is kept, so "de-DE" becomes "de". A phone without a
		// locale gives null, which no locale file matches.
		String locale = System.getProperty("microedition.locale");

		if (locale != null && locale.length() > 2)
		{
			locale = locale.substring(0, 2);
		}

		this.systemLocale = locale;

		this.languages = ListParser.parse("en, fr, it, de, es", ',', true);

		setLocale(this.systemLocale);
	}

	public final boolean setLocale(String locale)
	{
		
		try
		{
			Resources.openResource("/" + locale + ".loc");
		}
		catch (final IOException ioexception)
		{
			ioexception.printStackTrace();
			return false;
		}

		this.currentLocale = locale;
		return true;
	}

	public final String getLanguageName(String locale)
	{
		for (int i = 0; i < this.translations.length; i++)
		{
			if (this.translations[i][0].equals(locale))
			{
				return this.translations[i][1];
			}
		}

		return null;
	}
}
