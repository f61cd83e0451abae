package com.example.fogman;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;

/**
 * Starts the game as the console start does and keeps what it prints; each test class runs in a JVM of its own.
 */
final class Game {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static Main main;

    static synchronized Main start(String... args) throws Throwable {
        if (main == null) {
            PrintStream console = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    synchronized (OUT) { OUT.write(b); }
                    console.write(b);
                }
            }, true, "UTF-8"));
            main = Main.start(args);
        }
        return main;
    }

    /** Runs console lines and returns what they printed. */
    static String run(String... lines) {
        synchronized (OUT) { OUT.reset(); }
        for (String line : lines) main.command(line);
        synchronized (OUT) { return new String(OUT.toByteArray(), StandardCharsets.UTF_8); }
    }

    private Game() {}
}
