// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * No color constants here, unlike Bukkit's enum, which lists the colors.
	 */
	;
	public static String translateAlternateColorCodes(char _altColorChar, String _textToTranslate) {
		return _textToTranslate.replaceAll("\\Q" + _altColorChar + "\\E" + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
