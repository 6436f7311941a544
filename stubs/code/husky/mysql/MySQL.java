// Stand-in for the MySQL helper library: opens a JDBC connection through Connector/J.
package code.husky.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.plugin.Plugin;

public class MySQL {
	private final String url, user, password;

	public MySQL(Plugin plugin, String host, String port, String database, String user, String password) {
		url = "jdbc:mysql://" + host + ":" + port + "/" + database + "?useSSL=false";
		this.user = user;
		this.password = password;
	}

	public Connection openConnection() throws SQLException {
		return DriverManager.getConnection(url, user, password);
	}
}
