// Stand-in for the file-share server the app uploads to (the real one can't be had here): a small HTTP server on
// this machine that takes the multipart POST file-share/files, keeps the file, answers the JSON reply the app reads
// and serves the file back at the link it returns. Run: java -cp target/test-classes shareserver.ShareServer [port]
package shareserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShareServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public int uploads;

    public ShareServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/file-share/files", this::upload);
        server.createContext("/files/", this::download);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher part = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(text);
        if (!"POST".equals(exchange.getRequestMethod()) || !boundary.find() || !part.find()) {
            reply(exchange, 400, "{\"code\":400,\"msg\":\"no file\"}");
            return;
        }
        int start = text.indexOf("\r\n\r\n", part.end()) + 4;
        int end = text.indexOf("\r\n--" + boundary.group(1), start);
        String key = (files.size() + 1) + "/" + part.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, java.util.Arrays.copyOfRange(body, start, end));
        uploads++;
        String link = baseUrl() + "files/" + key;
        reply(exchange, 200, "{\"code\":200,\"msg\":\"ok\",\"fileName\":\"" + part.group(1).replace("\"", "") + "\",\"shareableLink\":\""
                + link + "\",\"downloadUrl\":\"" + link + "\",\"webUrl\":\"" + link + "\"}");
    }

    private void download(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file == null) {
            reply(exchange, 404, "not found");
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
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
        ShareServer server = new ShareServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("share server at " + server.baseUrl());
    }
}
