package me.Calvotix.MySQLWhitelist;

import java.sql.SQLException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * Refuses the login of any player whose UUID has no row in the players table.
 */
public class EventListenerClass implements Listener {

	@EventHandler
	public void login(PlayerLoginEvent e) throws SQLException {
		Player p = e.getPlayer();
		// Runs a database query on every login attempt; a failed query refuses the login.
		boolean listed = false;
		try {
			listed = CommandMethods.isWhitelisted(p);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		if(!listed) {
			e.setResult(PlayerLoginEvent.Result.KICK_WHITELIST);
			e.setKickMessage("You are not whitelisted on this server.");
		}
	}
	
}
