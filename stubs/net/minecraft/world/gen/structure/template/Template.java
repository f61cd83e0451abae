// Stand-in for Minecraft's Template (see README): blocks and entities read from a structure .nbt file
package net.minecraft.world.gen.structure.template;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Template {
    private final List<int[]> blockPositions = new ArrayList<int[]>();
    private final List<IBlockState> blockStates = new ArrayList<IBlockState>();
    private final List<NBTTagCompound> blockNbt = new ArrayList<NBTTagCompound>();
    private final List<double[]> entityPositions = new ArrayList<double[]>();
    private final List<NBTTagCompound> entityNbt = new ArrayList<NBTTagCompound>();

    // the structure file format: palette (Name), blocks (pos, state, nbt), entities (pos, nbt); block properties are not read
    static Template read(NBTTagCompound tag) {
        Template t = new Template();
        NBTTagList palette = tag.func_150295_c("palette", 10);
        IBlockState[] states = new IBlockState[palette.func_74745_c()];
        for (int i = 0; i < states.length; i++) {
            Block block = Block.getBlockFromName(palette.func_150305_b(i).func_74779_i("Name"));
            // A name with no block gives null, and the blocks that use it are skipped below. The
            // game reads such a name as air, which it then places.
            states[i] = block == null ? null : block.func_176223_P();
        }
        NBTTagList blocks = tag.func_150295_c("blocks", 10);
        for (int i = 0; i < blocks.func_74745_c(); i++) {
            NBTTagCompound b = blocks.func_150305_b(i);
            int state = b.func_74762_e("state");
            if (state < 0 || state >= states.length || states[state] == null) continue;
            NBTTagList pos = b.func_150295_c("pos", 3);
            t.blockPositions.add(new int[] {pos.getIntAt(0), pos.getIntAt(1), pos.getIntAt(2)});
            t.blockStates.add(states[state]);
            t.blockNbt.add(b.func_74764_b("nbt") ? b.func_74775_l("nbt") : null);
        }
        NBTTagList entities = tag.func_150295_c("entities", 10);
        for (int i = 0; i < entities.func_74745_c(); i++) {
            NBTTagCompound e = entities.func_150305_b(i);
            NBTTagList pos = e.func_150295_c("pos", 6);
            t.entityPositions.add(new double[] {pos.getDoubleAt(0), pos.getDoubleAt(1), pos.getDoubleAt(2)});
            t.entityNbt.add(e.func_74775_l("nbt"));
        }
        return t;
    }

    /**
     * Only positions are mirrored and rotated. The game also turns each block state, such as a
     * stair's facing, to match the settings.
     */
    public void func_186253_b(World world, BlockPos pos, PlacementSettings settings) {
        for (int i = 0; i < blockStates.size(); i++) {
            int[] p = blockPositions.get(i);
            double[] r = settings.transform(p[0], p[1], p[2]);
            BlockPos at = pos.func_177982_a((int) r[0], (int) r[1], (int) r[2]);
            IBlockState state = blockStates.get(i);
            if (settings.skips(state.func_177230_c(), at)) continue;
            world.func_180501_a(at, state, 2);
            TileEntity te = world.func_175625_s(at);
            if (te != null && blockNbt.get(i) != null) te.func_145839_a(blockNbt.get(i));
        }
        if (settings.ignoresEntities()) return;
        for (int i = 0; i < entityNbt.size(); i++) {
            double[] p = entityPositions.get(i);
            double[] r = settings.transform(p[0], p[1], p[2]);
            Entity e = EntityList.createEntityFromNBT(entityNbt.get(i), world);
            if (e == null) continue;
            e.func_70107_b(pos.func_177958_n() + r[0], pos.func_177956_o() + r[1], pos.func_177952_p() + r[2]);
            world.func_72838_d(e);
        }
    }
}
