/*
 * Stand-in for the app's content server (MainMenuFactory.baseUrl, languageUrl + a card's file), which
 * cannot be had: a small HTTP server on 127.0.0.1 that serves the sample files under stubs/content/
 * (a folder's own URL serves its index.txt). start() also sets the System property
 * "content.base.url", the one setting that points the app at it.
 * It also stands in for the compile service (a POST to a folder's "compile", as CompilerActivity sends
 * the code): no compiler runs; the answer is the text of each println("...") call in the posted code,
 * one a line, in order, and empty when there is none.
 */
package content;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {

    public static final String PROPERTY = "content.base.url";
    private static final String HOST = "127.0.0.1";
    private static final Pattern PRINTLN = Pattern.compile("println\\(\"([^\"]*)\"\\)");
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
                boolean compile = exchange.getRequestMethod().equals("POST") && file.endsWith("compile");
                byte[] body = compile ? printed(exchange.getRequestBody())
                        : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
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

    /** The compile stand-in's answer: the text of each println("...") call in the posted code, one a line. */
    private static byte[] printed(InputStream code) throws IOException {
        Matcher call = PRINTLN.matcher(new String(code.readAllBytes(), StandardCharsets.UTF_8));
        StringBuilder out = new StringBuilder();
        while (call.find()) out.append(call.group(1)).append('\n');
        return out.toString().getBytes(StandardCharsets.UTF_8);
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
