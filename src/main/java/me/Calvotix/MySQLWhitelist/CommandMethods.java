/*
 * Static helpers that read and change the players table through the shared connection Whitelist.c,
 * which must be open before any call. Names are resolved to UUIDs with UUIDFetcher before an
 * insert or delete. Entries are stored and matched as UUID strings, and the listing turns each
 * stored UUID back into a name with Bukkit's offline-player lookup.
 */
package me.Calvotix.MySQLWhitelist;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMethods {
	public static void getPlayerList(CommandSender p) throws SQLException {
		Statement s = Whitelist.c.createStatement();
		ResultSet rs = s.executeQuery("select * from players");
		List<String> ls = new ArrayList<String>();
		// Each row's player value must parse as a UUID, because UUID.fromString throws
		// IllegalArgumentException otherwise and ends the listing.
		while(rs.next()) {
			String uuid = rs.getString("player");
			OfflinePlayer pl = Bukkit.getOfflinePlayer(UUID.fromString(uuid));
			ls.add(pl.getName());
		}
		s.close();
		
		p.sendMessage(ChatColor.RED + "Players: " + ls.toString());
	}
	
	public static void addWhitelist(String pname) throws Exception {
		
		OfflinePlayer pl = Bukkit.getOfflinePlayer(pname);
		UUID uuid = UUIDFetcher.getUUIDOf(pl.getName());
		Statement s = Whitelist.c.createStatement();
		// No existing row is checked first, so adding the same name twice inserts a second row.
		s.executeUpdate("insert into players (player) values ('" + uuid.toString() + "')");
		s.close();
	}
	
	public static void removeAllPlayers() throws SQLException {
		Statement s = Whitelist.c.createStatement();
		s.executeUpdate("delete from players");
		s.close();
	}
	
	public static boolean isWhitelisted(Player p) throws SQLException {
		boolean whitelisted = false;
		Statement st = Whitelist.c.createStatement();
		ResultSet rs = st.executeQuery("select * from players where player='" + p.getUniqueId().toString() + "'");
		// Any matching row counts, so duplicate rows for one UUID still give true.
		if(rs.next()) {
			whitelisted = true;
		}
		st.close();
		return whitelisted;
	}

	public static void removeWhitelist(String pname) throws Exception{
		OfflinePlayer pl = Bukkit.getOfflinePlayer(pname);
		UUID uuid = UUIDFetcher.getUUIDOf(pl.getName());
		Statement s = Whitelist.c.createStatement();
		s.executeUpdate("delete from players where player='" + uuid.toString() + "'");
		s.close();
	}
	
}
