// Stand-in for Minecraft's ISaveHandler (see README): where a world's structure templates come from
package net.minecraft.world.storage;

import net.minecraft.world.gen.structure.template.TemplateManager;

public interface ISaveHandler {
    TemplateManager func_186340_h();
}
