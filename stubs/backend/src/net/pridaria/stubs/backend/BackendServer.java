// Replaces the bike-share service's HTTP API for local runs and tests (JDK only): serves the JSON
// documents of a data folder (GET /a/b reads a/b.json, PUT stores it, PATCH merges top-level fields),
// applies the rental-break rules behind NbErrorCodes.RentalBreak and stores the account-activation
// requests. Run with
//   java stubs/backend/src/net/pridaria/stubs/backend/BackendServer.java stubs/backend/data [port]
package net.pridaria.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** The value of one top-level field: a flat array, a string or a literal. */
    private static final String VALUE = "\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\"|[^,}\\s]+)";
    private static final Pattern PAIR = Pattern.compile("\"(\\w+)\"" + VALUE);
    private static final Pattern RENTAL_BREAK = Pattern.compile("(/rentals/\\d+)/break/(start|end)");
    private static final String USER = "/users/me";

    private final HttpServer server;
    private final Path data;

    private BackendServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(port, Paths.get(args[0]));
        System.out.println("Backend replacement on http://localhost:" + port + "/ serving " + args[0]);
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher rentalBreak = RENTAL_BREAK.matcher(method.equals("POST") ? path : "");
        if (method.equals("POST") && path.equals(USER + "/verification-mail")) {
            write(path, "{\"requestedAt\":" + System.currentTimeMillis() + "}");
        } else if (method.equals("POST") && path.equals(USER + "/required-fields")) {
            write(path, body);
            String user = read(USER);
            String steps = field(user, "openActivationSteps").replaceAll("\"required_fields\",?", "").replaceAll(",]", "]");
            write(USER, set(set(user, "openActivationSteps", steps), "missingProfileFields", "[]"));
        } else if (method.equals("PUT")) {
            write(path, body);
        } else if (!Files.exists(file(rentalBreak.matches() ? rentalBreak.group(1) : path))) {
            error(exchange, 404, 404, "Not found");
            return;
        } else if (rentalBreak.matches()) {
            String rental = read(rentalBreak.group(1));
            boolean start = rentalBreak.group(2).equals("start");
            boolean paused = field(rental, "isPaused").equals("true");
            if (field(rental, "isOpen").equals("false")) {
                error(exchange, 409, 353, "The rental is already finished");
                return;
            } else if (start == paused) {
                error(exchange, 409, start ? 351 : 352, start ? "The last rental break is still open" : "No rental break found");
                return;
            }
            write(rentalBreak.group(1), set(rental, "isPaused", String.valueOf(start)));
        } else if (method.equals("PATCH")) {
            String document = read(path);
            for (Matcher pair = PAIR.matcher(body); pair.find(); ) document = set(document, pair.group(1), pair.group(2));
            write(path, document);
        } else {
            reply(exchange, 200, read(path));
            return;
        }
        reply(exchange, 204, null);
    }

    private static String field(String document, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"" + VALUE).matcher(document);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String set(String document, String name, String value) {
        return document.replaceFirst("\"" + name + "\"" + VALUE, Matcher.quoteReplacement("\"" + name + "\":" + value));
    }

    private Path file(String path) {
        return data.resolve(path.substring(1) + ".json");
    }

    private String read(String path) throws IOException {
        return Files.readString(file(path));
    }

    private void write(String path, String document) throws IOException {
        Files.createDirectories(file(path).getParent());
        Files.writeString(file(path), document);
    }

    private static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        reply(exchange, status, "{\"code\":" + code + ",\"message\":\"" + message + "\"}");
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, json == null ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
