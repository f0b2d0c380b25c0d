// Stand-in for the exit-apps server, which can't be had: a small HTTP server on this machine. A POST with a
// packagename field answers {"data":[...]} from the catalogue file (a line an app: name|description|package|icon
// file; its path is -Dexitapps.catalogue, stubs/exitapps/catalogue.txt by default); a POST without it is refused;
// a GET serves the icon files that the catalogue names. The code's host name reaches it through jdk.net.hosts.file.
package exitapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExitAppsServer {

	public static void start(int port) throws IOException {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
			server.createContext("/", ExitAppsServer::handle);
			server.start();
		} catch (BindException alreadyUp) {
			// another test sandbox of this JVM started it
		}
	}

	static void handle(HttpExchange exchange) throws IOException {
		File catalogue = new File(System.getProperty("exitapps.catalogue", "stubs/exitapps/catalogue.txt"));
		int status = 200;
		byte[] body;
		if (exchange.getRequestMethod().equals("POST")) {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (("&" + form).matches("(?s).*&packagename=[^&]+.*")) {
				body = list(catalogue, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
			} else {
				status = 400;
				body = "{\"error\":\"packagename missing\"}".getBytes(StandardCharsets.UTF_8);
			}
		} else {
			File icon = new File(catalogue.getAbsoluteFile().getParentFile(), exchange.getRequestURI().getPath());
			status = icon.isFile() ? 200 : 404;
			body = icon.isFile() ? Files.readAllBytes(icon.toPath()) : new byte[0];
		}
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	static byte[] list(File catalogue, String base) throws IOException {
		try {
			JSONArray data = new JSONArray();
			for (String line : Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8)) {
				String[] app = line.split("\\|");
				if (app.length == 4)
					data.put(new JSONObject().put("app_name", app[0]).put("app_desc", app[1])
							.put("package_name", app[2]).put("app_icon", base + app[3]));
			}
			return new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}
