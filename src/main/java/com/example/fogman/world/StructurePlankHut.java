/*
 * Builds a small plank hut around pos after checking the site. It lays a 5x5 floor below pos, a
 * ring of walls three blocks high, a stepped roof with a peak and a torch, and a two-part door in
 * the wall at positive z. If the site fails, it returns false and places nothing; otherwise it
 * returns true once the hut is built.
 */
package com.example.fogman.world;

import java.util.Random;

import net.minecraft.block.BlockDoor;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class StructurePlankHut extends WorldGenerator {
	
    @Override
	public boolean func_180709_b(World world, Random rand, BlockPos pos) {
		// Prüfe 5x5-Fundament aus festen Blöcken und freien Platz darüber
		for (int x = -2; x <= 2; x++) {
			for (int z = -2; z <= 2; z++) {
				BlockPos ground = pos.func_177982_a(x, -1, z);
				// The first non-solid block under the footprint rejects the site. For free space,
				// only the layer at pos is checked, not the rows above it.
				if (!world.func_180495_p(ground).func_185913_b()) return false;
				BlockPos airCheck = pos.func_177982_a(x, 0, z);
				if (!world.func_175623_d(airCheck) && !(world.func_180495_p(airCheck).func_177230_c().func_176200_f(world, airCheck))) {
					return false;
				}
			}
		}

		// Boden und Wände
		for (int x = -2; x <= 2; x++) {
			for (int z = -2; z <= 2; z++) {
				// Fundament (bereits vorhanden, aber falls nötig setzen)
				world.func_175656_a(pos.func_177982_a(x, -1, z), Blocks.field_150344_f.func_176223_P());

				// Wände: Nur Rand bauen
				if (Math.abs(x) == 2 || Math.abs(z) == 2) {
					// The ring where x or z is ±2 holds 16 columns, so the walls take 48 blocks.
					for (int y = 0; y <= 2; y++) {
						world.func_175656_a(pos.func_177982_a(x, y, z), Blocks.field_150344_f.func_176223_P());
					}
				}
			}
		}

		// Einfaches Dach mit Spitze
		for (int y = 3; y <= 4; y++) {
			// offset is 1 at y 3 and 2 at y 4, which gives a 3x3 layer and then a 5x5 layer, each
			// without its four corners: 5 and 21 blocks.
			int offset = y - 2;
			for (int x = -offset; x <= offset; x++) {
				for (int z = -offset; z <= offset; z++) {
					if (Math.abs(x) != offset || Math.abs(z) != offset) { // Ecken auslassen
						world.func_175656_a(pos.func_177982_a(x, y, z), Blocks.field_150344_f.func_176223_P());
					}
				}
			}
		}
		world.func_175656_a(pos.func_177982_a(0, 5, 0), Blocks.field_150344_f.func_176223_P());

        // Tür setzen (zwei Blöcke hoch)
        BlockPos doorPos = pos.func_177982_a(0, 0, 2);
        // The door's two halves replace the wall block at z 2 and the block above it.
        world.func_175656_a(doorPos, Blocks.field_180413_ao.func_176223_P()
            .func_177226_a(BlockDoor.field_176520_a, EnumFacing.NORTH));
        world.func_175656_a(doorPos.func_177984_a(), Blocks.field_180413_ao.func_176223_P()
            .func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.UPPER)
            .func_177226_a(BlockDoor.field_176520_a, EnumFacing.NORTH));

        // Fackel auf der Dachspitze
        world.func_175656_a(pos.func_177982_a(0, 5, 0).func_177984_a(), Blocks.field_150478_aa.func_176223_P());

        return true;
    }
}
