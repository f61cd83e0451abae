/*
 * Tests the phantom player mob in the overworld of one seed 3 game started once for the whole
 * class, so state carries from test to test. Handler-spawned phantoms are reached by ticking to
 * the next 5000-tick spawn time from a stone cell near (8, 8). Their join, leave and [TAB] lines
 * are read from the text that ticks and logins print. Other tests place phantoms directly, far out
 * along x or on stone pens at y 199, and check their tasks, hunger, hunting, house building and
 * saving.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.entity.EntityPhantomPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PhantomPlayerTest {
    /**
     * The item form of the planks block, whose counts several tests compare.
     */
    private static final Item PLANKS = Item.func_150898_a(Blocks.field_150344_f);
    /**
     * The y of the home cell, set once in start and used by home().
     */
    private static int homeY;

    @BeforeAll
    static void start() throws Throwable {
        Game.start("--seed", "3");
        // home: a stone cell on bedrock, so no trap opens under the player there and no phantom walks into its view
        BlockPos home = world().func_175672_r(new BlockPos(8, 0, 8));
        homeY = home.func_177956_o();
        world().func_175656_a(home.func_177977_b(), Blocks.field_150357_h.func_176223_P());
        world().func_175656_a(home.func_177981_b(2), Blocks.field_150348_b.func_176223_P());
        // Each side in field_176754_o gets stone at the home level and one above it, which closes
        // the cell together with the bedrock below and the stone two up.
        for (EnumFacing side : EnumFacing.field_176754_o)
            for (int up = 0; up < 2; up++) world().func_175656_a(home.func_177972_a(side).func_177981_b(up), Blocks.field_150348_b.func_176223_P());
    }

    @Test
    void theHandlerJoinsAPhantomThatShowsInTabAndLeavesAfter600Ticks() throws Throwable {
        EntityPhantomPlayer p = spawnByHandler();
        String name = p.func_95999_t();
        String out = login();
        assertTrue(out.contains("[TAB] + " + name), out);

        // The phantom must last 598 ticks with no leave line, then leave on exactly the next tick.
        out = Game.run("tick 598");
        assertFalse(out.contains("покинул"), out);
        assertFalse(p.field_70128_L);
        out = Game.run("tick 1");
        assertTrue(out.contains("§e" + name + " покинул игру") && out.contains("[TAB] - " + name), out);
        assertTrue(p.field_70128_L);
    }

    @Test
    void lookedAtFromNearWithNothingBetweenItSitsWavesAndLeavesIn60Ticks() throws Throwable {
        EntityPhantomPlayer p = spawnByHandler();
        lookDownAt(p, 35);                  // farther than 30 blocks
        // 1.8 here and 1.2 below are the heights this test takes as standing and sitting.
        assertEquals(1.8F, p.field_70131_O);
        // roof is 3 above the phantom's feet, between it and the player 5 above, so the view is
        // blocked.
        BlockPos roof = new BlockPos(p.field_70165_t, p.field_70163_u + 3, p.field_70161_v);
        world().func_175656_a(roof, Blocks.field_150348_b.func_176223_P());
        lookDownAt(p, 5);                   // a block in the way
        world().func_175656_a(roof, Blocks.field_150350_a.func_176223_P());
        assertEquals(1.8F, p.field_70131_O);

        for (int up = 1; up <= 5; up++) // it may have walked into leaves
            world().func_175656_a(new BlockPos(p.field_70165_t, p.field_70163_u + up, p.field_70161_v), Blocks.field_150350_a.func_176223_P());
        // At 3 blocks, with the column cleared up to 5 above, the view is near and clear. It must
        // sit and start a swing, field_70733_aJ above 0.
        lookDownAt(p, 3);
        assertEquals(1.2F, p.field_70131_O);
        assertTrue(p.field_70733_aJ > 0);
        // Going home takes the player out of its view. These 57 + 1 ticks plus the 2 in lookDownAt
        // make 60.
        String out = Game.run(home(), "tick 57");
        assertFalse(out.contains("покинул"), out);
        out = Game.run("tick 1");
        assertTrue(out.contains(p.func_95999_t() + " покинул игру"), out);
    }

    @Test
    void aKilledPhantomLeavesTheTabListAndAnUnloadedWorldForgetsItsPhantom() throws Throwable {
        EntityPhantomPlayer p = spawnByHandler();
        p.func_70106_y();
        String out = Game.run("tick 1");
        assertTrue(out.contains("[TAB] - " + p.func_95999_t()) && !out.contains("покинул"), out);

        EntityPhantomPlayer q = spawnByHandler();
        // After the overworld unload event is posted by hand, a login must list no phantom, and
        // killing q must send no tab removal.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world()));
        out = login();
        assertFalse(out.contains("[TAB]"), out);
        q.func_70106_y();
        out = Game.run("tick 1");
        assertFalse(out.contains("[TAB] -"), out);
    }

    @Test
    void itsTasksTurnLogsIntoPlanksMineAnOreAndCraftAPickaxe() {
        EntityPhantomPlayer p = summon(1000, 1000);
        BlockPos feet = new BlockPos(p.field_70165_t, p.field_70163_u, p.field_70161_v);
        // The two logs and the ore lie at the phantom's feet level, 5 to 6 blocks away in
        // different directions.
        BlockPos log = feet.func_177982_a(5, 0, 0), log2 = feet.func_177982_a(0, 0, 6), ore = feet.func_177982_a(-5, 0, 3);
        Game.run(setblock(log, "log"), setblock(log2, "log"), setblock(ore, "coal_ore"));
        Game.listen();
        tickUntil(() -> count(p, Items.field_151039_o) > 0, 1500);
        assertFalse(Game.printed().contains("spawned minecraft:item"), "nothing drops besides what it takes");
        assertEquals(0, count(p, Item.func_150898_a(Block.getBlockFromName("log"))));
        assertEquals(1, count(p, Item.func_150898_a(Blocks.field_150365_q)));
        assertEquals(1, count(p, Items.field_151039_o));
        // 2 * 4 - 3 = 5: four planks for each of the two logs, less 3.
        assertEquals(2 * 4 - 3, count(p, PLANKS));
        assertTrue(world().func_175623_d(log) && world().func_175623_d(log2) && world().func_175623_d(ore));
        p.func_70106_y();
    }

    @Test
    void itGrowsHungryOnePointEvery200Ticks() {
        EntityPhantomPlayer p = summon(1200, 1000);
        // 599 ticks must leave it not hungry and the 600th must make it hungry, one point per 200
        // ticks.
        Game.run("tick 599");
        assertFalse(p.isHungry());
        Game.run("tick 1");
        assertTrue(p.isHungry(), "20 - 3 points is under 18");
        p.func_70106_y();
    }

    @Test
    void hungryItKillsTheNearestCowAndOnceFedSparesTheNext() {
        pen(1300, 1000, 3); // in the sky, so it cannot walk off while it grows hungry
        // A second pen, 12 blocks along z with a 3x3 floor, holds the cow that must survive.
        pen(1300, 1012, 1);
        EntityPhantomPlayer p = summon(1300, 1000);
        Game.run("tick 600");
        EntityCow cow = cow(1300, 1000), next = cow(1300, 1012);
        tickUntil(() -> cow.func_110143_aJ() <= 0, 600);
        assertEquals(0.0F, cow.func_110143_aJ(), "killed by its hits");
        assertFalse(p.isHungry(), "fed by the kill");
        Game.run("tick 100");
        assertTrue(cow.field_70128_L, "removed after lying dead");
        // A cow's full health is 10, so any hit on the spared cow would show here.
        assertEquals(10.0F, next.func_110143_aJ(), "the next cow is spared");
        next.func_70106_y();
        p.func_70106_y();
    }

    @Test
    void itBuildsAHouseOnlyOnceItHolds64Planks() {
        pen(1400, 1000, 5); // its 11x11 floor holds one site, 2 blocks -x and -z of the middle
        EntityPhantomPlayer p = new EntityPhantomPlayer(world());
        p.func_70107_b(1400.5, 200, 1000.5);
        p.addItemToInventory(new ItemStack(Items.field_151039_o));
        p.addItemToInventory(new ItemStack(PLANKS, 63));
        world().func_72838_d(p);
        // Holding 63 planks it builds nothing in 10 ticks. One more plank, for 64, starts the
        // build, which uses all of them.
        Game.run("tick 10");
        assertFalse(p.hasHouse());
        assertEquals(63, count(p, PLANKS));

        p.addItemToInventory(new ItemStack(PLANKS, 1));
        Game.run("tick 10");
        assertTrue(p.hasHouse());
        assertEquals(0, count(p, PLANKS));
        int planks = 0, stairs = 0;
        // The 5x5x5 box spans 2 blocks either side of (1400, 1000) from y 200 up, and must hold 48
        // planks and 32 stairs.
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(1398, 200, 998), new BlockPos(1402, 204, 1002))) {
            Block b = world().func_180495_p(pos).func_177230_c();
            if (b == Blocks.field_150344_f) planks++;
            if (b == Blocks.field_150476_ad) stairs++;
        }
        assertEquals(48, planks);
        assertEquals(32, stairs);
        p.func_70106_y();
    }

    @Test
    void whereNoSiteHasGroundItBuildsNoHouseButHunts() {
        pen(1600, 1000, 2); // a 5x5 floor in the sky: every 7x7 patch overhangs it
        // With 64 planks it would build if any site had ground. Instead it must kill the cow
        // within 1200 ticks and keep all its planks.
        EntityPhantomPlayer p = summon(1600, 1000, new ItemStack(Items.field_151039_o), new ItemStack(PLANKS, 64));
        EntityCow cow = cow(1600, 1000);
        tickUntil(() -> cow.func_110143_aJ() <= 0, 1200);
        assertEquals(0.0F, cow.func_110143_aJ(), "the failed site search gave way to the hunt");
        assertFalse(p.hasHouse());
        assertEquals(64, count(p, PLANKS));
        p.func_70106_y();
    }

    @Test
    void itsInventoryAndHouseSurviveReload() {
        EntityPhantomPlayer p = summon(1500, 1000);
        p.getInventory().set(5, new ItemStack(Items.field_151039_o));
        p.getInventory().set(7, new ItemStack(Blocks.field_150365_q, 12));
        p.setHasHouse(true);
        Game.run("reload");
        EntityPhantomPlayer q = null;
        for (Entity e : world().loadedEntityList)
            if (e instanceof EntityPhantomPlayer && e.func_70032_d(p) < 1 && !e.field_70128_L) q = (EntityPhantomPlayer) e;
        assertNotNull(q);
        assertNotSame(p, q);
        assertEquals(Items.field_151039_o, q.getInventory().get(5).func_77973_b());
        assertEquals(12, q.getInventory().get(7).func_190916_E());
        assertTrue(q.hasHouse());
        q.func_70106_y();
    }

    // Puts the player mid-chunk (so all spots the handler may pick are loaded), keeps it day, looks up,
    // and ticks to the handler's next spawn time: a multiple of 5000 world ticks.
    private static EntityPhantomPlayer spawnByHandler() {
        Game.run("/time set 1000", home(), "look 8.5 300 8.5");
        // With t from func_82737_E, this ticks to the next multiple of 5000. For example, t 12340
        // gives 12340 % 5000 = 2340, so it ticks 2660 to reach 15000.
        String out = Game.run("tick " + (5000 - world().func_82737_E() % 5000));
        // The name is the run of non-space characters in the join line, then found among loaded
        // entities; if none matches, AssertionError is thrown.
        Matcher m = Pattern.compile("§e(\\S+) присоединился к игре").matcher(out);
        assertTrue(m.find(), out);
        assertTrue(out.contains("[TAB] + " + m.group(1)), out);
        for (Entity e : world().loadedEntityList)
            if (e instanceof EntityPhantomPlayer && m.group(1).equals(e.func_95999_t())) return (EntityPhantomPlayer) e;
        throw new AssertionError("no phantom named " + m.group(1));
    }

    private static String home() {
        return "/tp 8.5 " + homeY + " 8.5";
    }

    // Stands the player `up` blocks above the phantom looking down at it, and ticks 2 (the sitting shows on the next update).
    private static void lookDownAt(EntityPhantomPlayer p, int up) {
        double x = p.field_70165_t, y = p.field_70163_u, z = p.field_70161_v;
        Game.run("/tp " + x + " " + (y + up) + " " + z, "look " + x + " " + (y + 1) + " " + z, "tick 2");
    }

    private static EntityPhantomPlayer summon(int x, int z, ItemStack... items) {
        EntityPhantomPlayer p = new EntityPhantomPlayer(world());
        // Placed at the middle of the block, on the top found for that column.
        p.func_70107_b(x + 0.5, world().func_175672_r(new BlockPos(x, 0, z)).func_177956_o(), z + 0.5);
        for (ItemStack s : items) p.addItemToInventory(s);
        world().func_72838_d(p);
        return p;
    }

    // A stone floor at y 199 and a wall two blocks high round it, r blocks from (x, z).
    private static void pen(int x, int z, int r) {
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                // Cells at distance r from the centre rise from 199 to 201, while inner cells get
                // only the floor at 199. For example, r 3 gives a 7x7 floor.
                for (int y = 199; y <= (Math.max(Math.abs(dx), Math.abs(dz)) == r ? 201 : 199); y++)
                    world().func_175656_a(new BlockPos(x + dx, y, z + dz), Blocks.field_150348_b.func_176223_P());
            }
        }
    }

    private static EntityCow cow(int x, int z) {
        EntityCow cow = new EntityCow(world());
        cow.func_70107_b(x + 0.5, world().func_175672_r(new BlockPos(x, 0, z)).func_177956_o(), z + 0.5);
        world().func_72838_d(cow);
        return cow;
    }

    private static World world() {
        return Game.main.server.func_71218_a(0);
    }

    private static String setblock(BlockPos pos, String name) {
        return "/setblock " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " " + name;
    }

    private static int count(EntityPhantomPlayer p, Item item) {
        int n = 0;
        for (ItemStack s : p.getInventory()) if (!s.func_190926_b() && s.func_77973_b() == item) n += s.func_190916_E();
        return n;
    }

    private static void tickUntil(BooleanSupplier done, int max) {
        // done is tested before each tick, so nothing ticks if it already holds. After max ticks
        // it returns quietly and callers assert afterward.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) Game.main.command("tick 1");
    }

    // What a player logging in is sent.
    private static String login() throws Exception {
        // System.out goes to a UTF-8 buffer only while the login event is posted, and finally
        // restores it even if a handler throws.
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true, "UTF-8"));
        try {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Game.main.player));
        } finally {
            System.setOut(old);
        }
        return b.toString("UTF-8");
    }
}
