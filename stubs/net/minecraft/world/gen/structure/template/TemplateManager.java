// Stand-in for Minecraft's TemplateManager (see README): structure templates loaded from assets/<domain>/structures/<name>.nbt
package net.minecraft.world.gen.structure.template;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new ConcurrentHashMap<ResourceLocation, Template>();

    // null when the classpath has no such file
    public Template func_186237_a(MinecraftServer server, ResourceLocation id) {
        Template t = templates.get(id);
        if (t != null) return t;
        String path = "/assets/" + id.getResourceDomain() + "/structures/" + id.getResourcePath() + ".nbt";
        InputStream in = TemplateManager.class.getResourceAsStream(path);
        // Here a missing file gives null. The game's getter instead stores and returns a new empty
        // template.
        if (in == null) return null;
        try {
            t = Template.read(CompressedStreamTools.func_74796_a(in));
        } catch (IOException e) {
            System.err.println("Could not read structure " + id + ": " + e);
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        templates.put(id, t);
        return t;
    }
}
