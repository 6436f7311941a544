// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/**
 * Bukkit's Player is an interface, not a bare class.
 */
public class Player extends OfflinePlayer {
	public Player(String name, UUID uuid) {
		super(name, uuid);
	}
}
