// Stand-in for the score site and the league site, which can't be reached here. A small HTTP
// proxy: the program reaches it through -Dhttp.proxyHost/-Dhttp.proxyPort, and it answers each
// request with the file <folder>/<host>/<path>, or 404 where there is none.
// Start: java stubs/SiteStandIn.java <folder> <port>
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SiteStandIn {

	public static void main(String[] args) throws IOException {
		Path folder = Path.of(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[1])), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			URI uri = exchange.getRequestURI();
			Path file = folder.resolve(uri.getHost() + uri.getPath());
			if (Files.isRegularFile(file)) {
				byte[] page = Files.readAllBytes(file);
				exchange.getResponseHeaders().set("Content-Type", "text/html");
				exchange.sendResponseHeaders(200, page.length);
				exchange.getResponseBody().write(page);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("Serving " + folder + " as a proxy on port " + args[1]);
	}
}
