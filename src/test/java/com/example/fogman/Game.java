package com.example.fogman;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;

/**
 * Starts the game as the console start does and keeps what it prints; each test class runs in a JVM of its own.
 */
final class Game {
    /**
     * Holds every byte printed since the start and is never cleared, so callers keep offsets into
     * it.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static Main main;

    /**
     * Only the first call starts the game. Later calls in the same JVM ignore their arguments, so
     * a class's first start fixes its seed and world type.
     */
    static synchronized Main start(String... args) throws Throwable {
        if (main == null) {
            PrintStream console = System.out;
            // Copies each byte both to OUT and to the real console. OUT is locked because the
            // mod's own threads print too.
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

    /**
     * Stays 0 until listen() is called, so printed() then returns all output.
     */
    private static int listenFrom;

    /** Runs console lines and returns what they printed. */
    static String run(String... lines) {
        int from;
        // Output from other threads during the commands is included.
        synchronized (OUT) { from = OUT.size(); }
        for (String line : lines) main.command(line);
        return since(from);
    }

    /** From now on {@link #printed()} keeps all that is printed, also by the mod's own threads. */
    static void listen() {
        synchronized (OUT) { listenFrom = OUT.size(); }
    }

    static String printed() {
        return since(listenFrom);
    }

    private static String since(int from) {
        synchronized (OUT) {
            byte[] all = OUT.toByteArray();
            return new String(all, from, all.length - from, StandardCharsets.UTF_8);
        }
    }

    /** Summons a fog man by the console and returns it. */
    static FogManEntity summonFogMan(double x, double y, double z) {
        run("/summon fogman:fogman " + x + " " + y + " " + z);
        List<Entity> all = main.player.field_70170_p.loadedEntityList;
        // Relies on the summoned Fog Man being the last loaded entity.
        return (FogManEntity) all.get(all.size() - 1);
    }

    private Game() {}
}
