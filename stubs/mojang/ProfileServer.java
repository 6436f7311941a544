// Stand-in for Mojang's profile API: answers a name lookup with that name's offline-mode UUID.
package mojang;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.bukkit.Bukkit;

public class ProfileServer {
	private static final String PATH = "/users/profiles/minecraft/";

	public static int start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, exchange -> {
			String name = exchange.getRequestURI().getPath().substring(PATH.length());
			// Any 3–16 word-character name resolves, even one with no account; the real API
			// reports such names as not found.
			if (name.matches("\\w{3,16}")) {
				String id = Bukkit.getOfflinePlayer(name).getUniqueId().toString().replace("-", "");
				byte[] body = ("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}").getBytes();
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}
}
