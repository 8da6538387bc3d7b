package net.pridaria.v3.testutil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.pridaria.stubs.backend.BackendServer;

/**
 * Runs the backend replacement (stubs/backend) on the app's address, http://localhost:8089/,
 * over a fresh temporary copy of its sample data, so a test may change the data freely.
 */
public final class TestBackend {
    public static final int PORT = 8089;

    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the backend (stopping one a test left running); returns the data folder it serves (a/b.json is GET /a/b). */
    public static Path start() {
        stop();
        try {
            Path source = Paths.get("stubs/backend/data");
            Path copy = Files.createTempDirectory("backend-data");
            List<Path> files;
            try (Stream<Path> walk = Files.walk(source)) {
                files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path file : files) {
                Path target = copy.resolve(source.relativize(file).toString());
                Files.createDirectories(target.getParent());
                Files.copy(file, target);
            }
            server = BackendServer.start(PORT, copy);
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
