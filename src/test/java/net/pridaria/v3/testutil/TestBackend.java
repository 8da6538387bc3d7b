package net.pridaria.v3.testutil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.pridaria.stubs.backend.BackendServer;

/** Runs the backend replacement at the app's address over a fresh copy of its sample data. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /** Stops one a test left running; returns the data folder served (a/b.json is GET /a/b). */
    public static Path start() {
        stop();
        Path source = Paths.get("stubs/backend/data");
        try (Stream<Path> files = Files.walk(source)) {
            Path copy = Files.createTempDirectory("backend-data");
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.equals(source)) Files.copy(file, copy.resolve(source.relativize(file).toString()));
            }
            server = BackendServer.start(8089, copy);
            return copy;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void stop() {
        if (server != null) server.stop();
        server = null;
    }
}
