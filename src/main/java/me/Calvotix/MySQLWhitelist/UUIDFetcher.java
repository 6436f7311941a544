/*
 * Makes one blocking HTTP GET per call and reads the id field of the JSON reply; any network,
 * parse or format failure reaches the caller as an exception.
 */
package me.Calvotix.MySQLWhitelist;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Resolves a name to its UUID through Mojang's profile API (system property mojang.api).
 */
public class UUIDFetcher {
	public static UUID getUUIDOf(String name) throws Exception {
		URL url = new URL(System.getProperty("mojang.api", "https://api.mojang.com") + "/users/profiles/minecraft/" + name);
		try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			String id = (String) ((JSONObject) new JSONParser().parse(in)).get("id");
			// Puts dashes back in 8-4-4-4-12 groups so that UUID.fromString accepts the
			// 32-character id.
			return UUID.fromString(id.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
		}
	}
}
