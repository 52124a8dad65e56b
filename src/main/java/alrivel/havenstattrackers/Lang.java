/*
 * Holds the language config and converts & colour codes for every message the plug-in sends.
 */
package alrivel.havenstattrackers;

import alrivel.valorlessutils.config.Config;

/**
 * Reads the messages in lang.yml and turns &-colour codes into the § codes the client shows.
 */
public class Lang {
	
	public static Config lang;

	public static String Parse(String text) {
		if (text == null) {
			return null;
		}
		// Only an & followed by a valid code character is replaced: "&aHi & bye" becomes "§aHi &
		// bye". A null text passes through as null.
		return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
	}

	public static String Get(String key) {
		return Parse(lang.GetString(key));
	}
}
