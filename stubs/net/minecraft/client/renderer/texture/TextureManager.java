// Stand-in for Minecraft's TextureManager (see README): loads textures from the classpath, remembers the bound one
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Binding here reads the raw classpath bytes once and only records the location; nothing is
 * uploaded to GL, unlike the game.
 */
public class TextureManager {
    private final Map<ResourceLocation, byte[]> loaded = new HashMap<>();
    private ResourceLocation bound;

    public void bindTexture(ResourceLocation resource) {
        if (!loaded.containsKey(resource)) {
            String path = "/assets/" + resource.getResourceDomain() + "/" + resource.getResourcePath();
            byte[] data = null;
            try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
                if (in != null) data = readAll(in);
            } catch (IOException e) {
                data = null;
            }
            loaded.put(resource, data);
            System.out.println("[TEXTURE] " + (data != null ? "loaded " : "missing ") + resource);
        }
        bound = resource;
    }

    public ResourceLocation getBoundTexture() { return bound; }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
