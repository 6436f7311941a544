/*
 * Plugin entry point that opens one MySQL connection when enabled, exposes it in the static field
 * c for CommandMethods and the login listener, and closes it when disabled. onEnable registers the
 * login listener, connects, creates the players table if it is missing, and schedules one delayed
 * query. A failed connection disables the plugin and leaves mysql_connected false, which skips the
 * table setup and the close. onCommand routes /whitelist and /wl by their first argument, puts
 * each subcommand behind its own permission node, and reports database failures to the sender in
 * chat.
 */
package me.Calvotix.MySQLWhitelist;

import code.husky.mysql.MySQL;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Whitelist extends JavaPlugin {
	private String mysql_host = getConfig().getString("mysql.host");
	private String mysql_port = getConfig().getString("mysql.port");
	private String mysql_database = getConfig().getString("mysql.database");
	private String mysql_user = getConfig().getString("mysql.user");
	private String mysql_pass = getConfig().getString("mysql.pass");
	
	/**
	 * Field initializers run in declaration order, so the five connection settings are read from
	 * the config before this object is built from them.
	 */
	MySQL MySQL = new MySQL(this, mysql_host, mysql_port, mysql_database, mysql_user, mysql_pass);
	/**
	 * Static so that CommandMethods and EventListenerClass can reach the connection without a
	 * plugin reference; it stays null if the connection attempt fails.
	 */
	public static Connection c = null;
	/**
	 * Set only after openConnection returns; both the table setup in onEnable and the close in
	 * onDisable check it.
	 */
	public boolean mysql_connected;
	private String noperm = ChatColor.RED + "You don't have permission for that.";
	
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new EventListenerClass(), this);
		saveDefaultConfig();
		
		
	//MySQL Code:
		
		try {
			getLogger().info("Attempting to connect to MySQL...");
			c = MySQL.openConnection();
			getLogger().info("Successfully connected to MySQL!");
			mysql_connected = true;
		} catch (Exception e) {
			if(getConfig().getBoolean("settings.debug")) {
				e.printStackTrace();
			}
			// mysql_connected is still false at this point, so the table creation and the
			// scheduled query below are skipped.
			setEnabled(false);
			getLogger().warning("Unable to connect to MySQL! Please check your config!");
		}
		if(mysql_connected) {
		try {
			Statement stm = c.createStatement();
			// The id and added_by columns are never written by this code; every lookup, insert and
			// delete uses only the player column.
			stm.executeUpdate("create table if not exists players (id int primary key auto_increment,player varchar(40),added_by varchar(40))");
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		
		
		
		// Runs a single query against the connection after 1200 ticks
		new BukkitRunnable() {
			public void run() {
				Statement stm = null;
				try {
					stm = c.createStatement();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
				
				try {
					stm.executeQuery("select id from players");
				} catch (SQLException e) {
					
					e.printStackTrace();
				}
				
				
			}
		}.runTaskLater(this, 1200L);
	}
	}
	
	public void onDisable() {
		if(mysql_connected) {
			try {
				c.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		}
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("whitelist") || cmd.getName().equalsIgnoreCase("wl")) {
			// With no arguments, the sender gets the command list if they hold whitelist.menu.
			if(args.length == 0) {
				
				if(s.hasPermission("whitelist.menu")) {
					s.sendMessage(ChatColor.DARK_RED + this.getDescription().getName() + " commands: ");
					s.sendMessage(ChatColor.RED + "/wl list" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "View whitelisted players.");
					
					s.sendMessage(ChatColor.RED + "/wl add" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Whitelist a player.");
					
					s.sendMessage(ChatColor.RED + "/wl remove" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Un-Whitelist a player.");
					
					s.sendMessage(ChatColor.RED + "/wl clear" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Completely wipe the whitelist.");
					
				}else{
					s.sendMessage(noperm);
				}
				
			}else{
				if(args[0].equalsIgnoreCase("list")) {
					if(s.hasPermission("whitelist.list")) {
					try {
						CommandMethods.getPlayerList(s);
					} catch (SQLException e) {
						s.sendMessage(ChatColor.RED + "Unable to perform task!");
					}
				
					}else {s.sendMessage(noperm);}
				}else if(args[0].equalsIgnoreCase("add")) {
					if(s.hasPermission("whitelist.add")) {
					
					// Exactly one name must follow add, so /wl add alone or /wl add a b both get
					// the usage message.
					if(args.length == 2) {
						try {
							CommandMethods.addWhitelist(args[1]);
							s.sendMessage(ChatColor.GREEN + "Successfully whitelisted the player!");
						} catch (Exception e) {
							s.sendMessage(ChatColor.RED + "Unable to whitelist that player...");
						}
					}else {
						s.sendMessage(ChatColor.RED + "Usage: /wl add <name>");
					}
					
					
				}else{s.sendMessage(noperm);}}else if(args[0].equalsIgnoreCase("clear")) {
					if(s.hasPermission("whitelist.clear")) {
					// Clearing takes two steps: a bare /wl clear only warns, and only a second
					// argument of confirm deletes every row.
					if(args.length == 1) {
						s.sendMessage(ChatColor.RED + "This command removes every player from the whitelist. \nType " + ChatColor.AQUA + "/wl clear confirm" + ChatColor.RED + " to confirm you wish to do this.");
					}else if(args[1].equalsIgnoreCase("confirm")) {
						try {
							CommandMethods.removeAllPlayers();
							s.sendMessage(ChatColor.GREEN + "Removed all players from whitelist.");
						} catch (SQLException e) {
							e.printStackTrace();
							s.sendMessage(ChatColor.RED + "Unable to remove all players.");
						}
						
					}else {
						s.sendMessage(ChatColor.RED + "Usage: /wl clear confirm");
					}
				}else {
					s.sendMessage(noperm);
				}
				}else if(args[0].equalsIgnoreCase("remove")) {
					if(s.hasPermission("whitelist.remove")) {
						if(args.length == 2) {
							try {
								CommandMethods.removeWhitelist(args[1]);
								s.sendMessage(ChatColor.GREEN + "Successfully removed player from whitelist.");
							} catch (Exception e) {
								s.sendMessage(ChatColor.RED + "Unable to remove player from whitelist...");
								
							}
						}else {
							s.sendMessage(ChatColor.RED + "Usage: /wl remove <pl>");
						}
				}else {
					s.sendMessage(noperm);
				}
			}
		}
			
		}
		// Always returns true, so Bukkit never prints the command's usage text; an unknown
		// subcommand gets no reply at all.
		return true;

		}
	}
