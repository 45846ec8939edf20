// Stand-in for the A1 Pass subscription server (a billing service, which can't be had here): a small HTTP server on
// this machine that answers every subscription-status query with "not subscribed" and accepts the login, purchase
// and restore records, keeping them. Point the app at it with -Da1pass.baseUrl=<baseUrl()>.
// Run: java -cp target/test-classes a1passserver.A1PassServer [port]
package a1passserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class A1PassServer {
    private final HttpServer server;
    /** The records posted, each as "<path> <json body>". */
    public final List<String> records = new CopyOnWriteArrayList<>();

    public A1PassServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/a1pass/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/a1pass/subscription-status/")) {
            reply(exchange, 200, "{\"isActive\":false}");
        } else if ("POST".equals(exchange.getRequestMethod()) && (path.equals("/a1pass/login-details")
                || path.equals("/a1pass/save-purchase") || path.equals("/a1pass/sync-purchase-restoration"))) {
            records.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, 200, "{\"message\":\"saved\"}");
        } else {
            reply(exchange, 404, "{\"message\":\"not found\"}");
        }
    }

    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        A1PassServer server = new A1PassServer(args.length > 0 ? Integer.parseInt(args[0]) : 8098);
        System.out.println("A1 Pass server at " + server.baseUrl());
    }
}
