package com.example.fogman.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads the mod's settings from the config file and writes the default there when the file lacks it.
 */
public class FogManConfig {

    /**
     * The dimension DeathHandler sends a player to; 12 is the plank world that ModDimensions registers.
     */
    public static int dimensionId = 13;

    /**
     * A value that parses after trimming, such as " 14 ", is kept and the file is not touched. A
     * missing file, a missing key or a value that does not parse falls back to 13, and the whole
     * property set is then written back.
     */
    public static void loadConfig(File file) {
        Properties props = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                System.out.println("[FogMan] Could not read config: " + e.getMessage());
            }
        }
        String value = props.getProperty("dimensionId");
        if (value != null) {
            try {
                dimensionId = Integer.parseInt(value.trim());
                return;
            } catch (NumberFormatException e) {
                System.out.println("[FogMan] Bad dimensionId in config: " + value);
            }
        }
        dimensionId = 13;
        props.setProperty("dimensionId", String.valueOf(dimensionId));
        // getAbsoluteFile comes first because a bare file name has no parent, and getParentFile
        // would then return null.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, "The Man from the Fog");
        } catch (IOException e) {
            System.out.println("[FogMan] Could not write config: " + e.getMessage());
        }
    }
}
