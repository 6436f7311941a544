// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six of Bukkit's colours exist here; the real enum has more, plus formatting codes.
	 */
	AQUA('b'), DARK_GRAY('8'), DARK_RED('4'), GRAY('7'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
