// Stand-in for Bukkit's OfflinePlayer.
package org.bukkit;

import java.util.UUID;

/**
 * Bukkit's OfflinePlayer is an interface, not a class.
 */
public class OfflinePlayer {
	private final String name;
	private final UUID uuid;

	public OfflinePlayer(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}
}
