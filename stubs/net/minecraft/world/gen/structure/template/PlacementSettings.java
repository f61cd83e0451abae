// Stand-in for Minecraft's PlacementSettings (see README): how a structure template is placed
package net.minecraft.world.gen.structure.template;

import net.minecraft.block.Block;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    private Chunk chunk;
    private Block replacedBlock;

    public PlacementSettings func_186214_a(Mirror mirror) {
        this.mirror = mirror;
        return this;
    }

    public PlacementSettings func_186220_a(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public PlacementSettings func_186222_a(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    // null: no limit; else only blocks inside that chunk are placed (the game takes a ChunkPos, which this host lacks)
    public PlacementSettings func_186218_a(Chunk chunk) {
        this.chunk = chunk;
        return this;
    }

    // null: none; else template blocks of this kind are left out
    public PlacementSettings func_186225_a(Block block) {
        this.replacedBlock = block;
        return this;
    }

    boolean ignoresEntities() {
        return ignoreEntities;
    }

    boolean skips(Block block, BlockPos worldPos) {
        if (replacedBlock != null && block == replacedBlock) return true;
        return chunk != null && (worldPos.func_177958_n() >> 4 != chunk.x || worldPos.func_177952_p() >> 4 != chunk.z);
    }

    // the template-relative offset after mirroring, then rotating
    double[] transform(double x, double y, double z) {
        if (mirror == Mirror.LEFT_RIGHT) z = -z;
        else if (mirror == Mirror.FRONT_BACK) x = -x;
        switch (rotation) {
            case CLOCKWISE_90: return new double[] {-z, y, x};
            case CLOCKWISE_180: return new double[] {-x, y, -z};
            case COUNTERCLOCKWISE_90: return new double[] {z, y, -x};
            default: return new double[] {x, y, z};
        }
    }
}
