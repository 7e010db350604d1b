package stub;

import java.io.IOException;
import java.net.*;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import unnamed.aaa;

/** Stand-in for the app's API server at its base URL (127.0.0.1): each path answers the body given at start, or 404. */
public class ApiServer {
	public static HttpServer start(Map<String, ?> bodies) throws IOException {
		URI base = URI.create(aaa.a().c());
		HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext("/", exchange -> {
			Object body = bodies.get(exchange.getRequestURI().getPath());
			byte[] bytes = (body == null ? "" : body.toString()).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Connection", "close");
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server;
	}
}
