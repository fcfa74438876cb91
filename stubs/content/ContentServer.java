/*
 * Stand-in for the app's content server (MainMenuFactory.baseUrl, languageUrl + a card's file), which
 * cannot be had: a small HTTP server on 127.0.0.1 that serves the sample files under stubs/content/
 * (a folder's own URL serves its index.txt). start() also sets the System property
 * "content.base.url", the one setting that points the app at it.
 */
package content;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ContentServer {

    public static final String PROPERTY = "content.base.url";
    private static final String HOST = "127.0.0.1";
    private static HttpServer server;

    private ContentServer() {
    }

    /**
     * Serves stubs/content/ (under the working directory) and returns the base URL. A restart takes
     * the port named by "content.base.url" again when it is free, so a base URL already read stays
     * right.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            Path root = Paths.get("stubs", "content").toAbsolutePath();
            server = bind(previousPort());
            server.createContext("/", exchange -> {
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
                if (Files.isDirectory(file)) file = file.resolve("index.txt");
                byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                String type = file.toString().endsWith(".html") ? "text/html" : "text/plain";
                exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                }
            });
            server.start();
        }
        String url = "http://" + HOST + ":" + server.getAddress().getPort() + "/";
        System.setProperty(PROPERTY, url);
        return url;
    }

    /** Stops the server; the base URL stays set, so the app's fetches fail as when offline. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static int previousPort() {
        String url = System.getProperty(PROPERTY, "");
        String prefix = "http://" + HOST + ":";
        return url.startsWith(prefix) ? Integer.parseInt(url.substring(prefix.length()).replace("/", "")) : 0;
    }

    private static HttpServer bind(int port) throws IOException {
        try {
            return HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        } catch (BindException e) {
            if (port == 0) throw e;
            return bind(0);
        }
    }
}
