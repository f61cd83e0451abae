// Stand-in for Minecraft's Blocks (see README): the vanilla blocks, registered by name
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockSign;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.BlockWallSign;
import net.minecraft.item.Item;

public class Blocks {
    /**
     * This stub creates each block here, most with a same-named item of stack size 64, while
     * Minecraft's Blocks only fetches blocks registered elsewhere.
     */
    public static final Block field_150350_a = new Block("air", false, 0.0F).setReplaceable();
    public static final Block field_150348_b = solid("stone", 1.5F);
    public static final Block field_150349_c = solid("grass", 0.6F);
    public static final Block field_150346_d = solid("dirt", 0.5F);
    public static final Block field_150347_e = solid("cobblestone", 2.0F);
    public static final Block field_150344_f = solid("planks", 2.0F);
    public static final Block field_150357_h = solid("bedrock", -1.0F);
    public static final Block field_150355_j = new Block("water", false, 100.0F).setReplaceable();
    public static final Block field_150353_l = new Block("lava", false, 100.0F).setReplaceable().setLightLevel(15);
    public static final Block field_150352_o = solid("gold_ore", 3.0F);
    public static final Block field_150366_p = solid("iron_ore", 3.0F);
    public static final Block field_150365_q = solid("coal_ore", 3.0F);
    public static final Block field_150360_v = solid("sponge", 0.6F);
    public static final Block field_150369_x = solid("lapis_ore", 3.0F);
    public static final Block field_150337_Q = item(new Block("red_mushroom", false, 0.0F));
    public static final Block field_150335_W = item(new BlockTNT("tnt"));
    public static final Block field_150478_aa = item(new Block("torch", false, 0.0F).setLightLevel(14));
    public static final Block field_150476_ad = item(new Block("oak_stairs", false, 2.0F));
    public static final Block field_150482_ag = solid("diamond_ore", 3.0F);
    public static final Block field_150484_ah = solid("diamond_block", 5.0F);
    public static final Block field_150472_an = new BlockSign("standing_sign");
    public static final Block field_150444_as = new BlockWallSign("wall_sign");
    public static final Block field_150450_ax = solid("redstone_ore", 3.0F);
    public static final Block field_150391_bh = solid("mycelium", 0.6F);
    public static final Block field_150384_bq = new Block("end_portal", false, -1.0F).setLightLevel(15);
    public static final Block field_150378_br = item(new Block("end_portal_frame", false, -1.0F).setLightLevel(1));
    public static final Block field_150412_bA = solid("emerald_ore", 3.0F);
    public static final Block field_150483_bI = solid("command_block", -1.0F);
    public static final Block field_150451_bX = solid("redstone_block", 5.0F);
    public static final Block field_180413_ao = item(new BlockDoor("wooden_door"));
    public static final Block field_180401_cv = item(new Block("barrier", false, -1.0F));
    public static final Block field_185767_cT = solid("purpur_block", 1.5F);
    public static final Block field_185775_db = new Block("end_gateway", false, -1.0F).setLightLevel(15);
    public static final Block field_185776_dc = solid("repeating_command_block", -1.0F);
    public static final Block field_185777_dd = solid("chain_command_block", -1.0F);

    // reachable by name only (world generation, /setblock)
    static {
        item(new BlockLog("log"));
        item(new Block("leaves", false, 0.2F));
        solid("sand", 0.5F);
        solid("gravel", 0.6F);
        item(new Block("glass", false, 0.3F));
    }

    private static Block solid(String name, float hardness) {
        return item(new Block(name, true, hardness));
    }

    private static Block item(Block block) {
        new Item(block.getRegistryName().getResourcePath(), 64);
        return block;
    }
}
