package com.example.fogman.world;

import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * WorldGenCustomStructure.java
 * Lädt eine Struktur aus einem NBT-Template (Java Edition, .nbt) und setzt sie an der gewünschten Position.
 */
public class WorldGenCustomStructure extends WorldGenerator {

    // Der Name muss zur NBT-Datei unter assets/fogman/structures/ passen
    private static final ResourceLocation STRUCTURE_NAME = new ResourceLocation("fogman", "zz12");
    private final int minY;

    public WorldGenCustomStructure(int minY) {
        this.minY = minY;
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos position) {
        MinecraftServer server = world.func_73046_m();
        @SuppressWarnings("deprecation")
        TemplateManager templateManager = world.func_72860_G().func_186340_h();
        // The template is looked up on every call. If it is missing, an error is printed and
        // nothing is placed.
        Template template = templateManager.func_186237_a(server, STRUCTURE_NAME);

        if (template == null) {
            System.err.println("STRUCTURE " + STRUCTURE_NAME + " not found!");
            return false;
        }

        // Rotation, Spiegelung und weitere Einstellungen setzen
        PlacementSettings placementSettings = new PlacementSettings()
                .func_186214_a(Mirror.NONE)
                .func_186220_a(Rotation.NONE)
                .func_186222_a(false)  // Entities nicht ignorieren
                .func_186218_a(null)
                .func_186225_a(null);

        // Wenn eine Mindesthöhe gesetzt ist, Position anpassen
        BlockPos genPos = position;
        // Only raises the position. For example, y 45 with minY 60 becomes 60. A minY of 0 or less
        // turns this off. The template is then placed without rotation or mirroring.
        if (minY > 0 && genPos.func_177956_o() < minY) {
            genPos = new BlockPos(genPos.func_177958_n(), minY, genPos.func_177952_p());
        }

        // Struktur setzen
        template.func_186253_b(world, genPos, placementSettings);

        return true;
    }
}
