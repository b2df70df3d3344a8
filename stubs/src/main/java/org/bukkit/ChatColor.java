// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: only what the Heads plug-in calls.
package org.bukkit;

public enum ChatColor {
	;
	private static final String CODES = "0123456789abcdefklmnor";

	/** Turns altColorChar into '§' wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		StringBuilder text = new StringBuilder(textToTranslate);
		for (int i = 0; i + 1 < text.length(); i++) {
			if (text.charAt(i) == altColorChar && CODES.indexOf(Character.toLowerCase(text.charAt(i + 1))) >= 0) {
				text.setCharAt(i, '\u00A7');
			}
		}
		return text.toString();
	}
}
