package com.example.fogman.world;

import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.Biome;

public class PlankBiome extends Biome {

    public PlankBiome() {
        super(new BiomeProperties("Plank World")
            .func_185398_c(0.1F)
            .func_185400_d(0.2F)
            .func_185410_a(0.5F)
            .func_185395_b(0.0F)
            .func_185396_a());

        // Überschreibe Boden- und Oberflächenblöcke direkt
        this.field_76752_A = Blocks.field_150344_f.func_176223_P(); // Gras wird durch Planks ersetzt
        // Top and filler blocks are both planks, so no grass or dirt layer forms.
        this.field_76753_B = Blocks.field_150344_f.func_176223_P();

        // Keine natürlichen Bäume, Blumen oder Gräser
        this.field_76760_I.field_76832_z = 0;
        this.field_76760_I.field_76802_A = 0;
        this.field_76760_I.field_76803_B = 0;

        // Entferne alle Kreaturen
        this.field_76762_K.clear(); // Herdentiere
        // The lists are cleared first, so the observer entry below is the only one left.
        this.field_76761_J.clear(); // Monster
        this.field_82914_M.clear(); // Höhlenkreaturen
        this.field_76755_L.clear(); // Wassertiere

        // Weight 100, group size 30 to 6000.
        this.field_76761_J.add(new SpawnListEntry(EntityObserver.class, 100, 30, 6000));
    }
}
