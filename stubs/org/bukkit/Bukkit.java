// Stand-in for the Bukkit server API: offline-mode players, found by name or by UUID.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class Bukkit {
	private static final Map<UUID, String> names = new ConcurrentHashMap<UUID, String>();

	public static Player getOfflinePlayer(String name) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		names.put(uuid, name);
		return new Player(name, uuid);
	}

	public static Player getOfflinePlayer(UUID uuid) {
		return new Player(names.get(uuid), uuid);
	}
}
