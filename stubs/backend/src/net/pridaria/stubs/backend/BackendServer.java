// Replaces the bike-share service's HTTP API for local runs and tests: serves and stores the JSON
// documents of a data folder (GET /a/b reads a/b.json, PUT stores the body there) and answers the
// rental-break calls with the rules behind NbErrorCodes.RentalBreak. Also PATCH merges top-level
// fields into a document, POST /rentals/{id}/break/start|end, /users/me/verification-mail and
// /users/me/required-fields; /users/me* needs the X-Login-Key header. JDK only; run with
//   java stubs/backend/src/net/pridaria/stubs/backend/BackendServer.java stubs/backend/data [port]
package net.pridaria.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** The value of one top-level field: a flat array, a string or a literal. */
    private static final String VALUE = "\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\"|[^,}\\s]+)";
    private static final Pattern PAIR = Pattern.compile("\"(\\w+)\"" + VALUE);
    private static final Pattern RENTAL_BREAK = Pattern.compile("/rentals/(\\d+)/break/(start|end)");
    private static final String USER = "/users/me";

    private final HttpServer server;
    private final Path data;

    private BackendServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(port, Paths.get(args[0]));
        System.out.println("Backend replacement on http://localhost:" + port + "/ serving " + args[0]);
    }

    /** Starts serving dataDir on the loopback address. */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer backend = new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), dataDir);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher rentalBreak = RENTAL_BREAK.matcher(path);
        if (path.startsWith(USER) && exchange.getRequestHeaders().getFirst("X-Login-Key") == null) {
            error(exchange, 401, 401, "Not signed in");
        } else if (method.equals("POST") && rentalBreak.matches()) {
            rentalBreak(exchange, "/rentals/" + rentalBreak.group(1), rentalBreak.group(2).equals("start"));
        } else if (method.equals("POST") && path.equals(USER + "/verification-mail")) {
            write(USER + "/verification-mail", "{\"requestedAt\":\"" + Instant.now() + "\"}");
            reply(exchange, 204, null);
        } else if (method.equals("POST") && path.equals(USER + "/required-fields")) {
            write(USER + "/required-fields", body);
            String user = read(USER);
            String steps = field(user, "openActivationSteps").replaceAll("\"required_fields\",?", "").replaceAll(",]", "]");
            write(USER, set(set(user, "openActivationSteps", steps), "missingProfileFields", "[]"));
            reply(exchange, 204, null);
        } else if (method.equals("PUT")) {
            write(path, body);
            reply(exchange, 204, null);
        } else if (!Files.exists(file(path))) {
            error(exchange, 404, 404, "Not found");
        } else if (method.equals("GET")) {
            reply(exchange, 200, read(path));
        } else if (method.equals("PATCH")) {
            String document = read(path);
            for (Matcher pair = PAIR.matcher(body); pair.find(); ) document = set(document, pair.group(1), pair.group(2));
            write(path, document);
            reply(exchange, 204, null);
        } else {
            error(exchange, 405, 405, "Method not allowed");
        }
    }

    /** 353 once the rental is finished, 351 starting while a break is open, 352 ending with none open. */
    private void rentalBreak(HttpExchange exchange, String rental, boolean start) throws IOException {
        if (!Files.exists(file(rental))) {
            error(exchange, 404, 404, "Not found");
            return;
        }
        String document = read(rental);
        boolean paused = field(document, "isPaused").equals("true");
        if (field(document, "isOpen").equals("false")) {
            error(exchange, 409, 353, "The rental is already finished");
        } else if (start && paused) {
            error(exchange, 409, 351, "The last rental break is still open");
        } else if (!start && !paused) {
            error(exchange, 409, 352, "No rental break found");
        } else {
            write(rental, set(document, "isPaused", String.valueOf(start)));
            reply(exchange, 204, null);
        }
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
