package com.example.fogman.entity;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Builds a hollow wooden box on a flat spot, then a two-layer roof; one stage advances per tick,
 * driven from update.
 */
public class BuildHouseTask extends Task {
    private enum Stage {
        SELECT_SITE,
        BUILD_WALLS,
        BUILD_ROOF,
        FINISHED
    }

    private Stage stage = Stage.SELECT_SITE;
    private BlockPos origin; // Corner of the house
    private int wallHeight = 3;
    private int width = 5;
    private int depth = 5;
    private int currentWallLevel = 0;
    private BlockPos failedAt; // Where the last scan found no site

    public BuildHouseTask(EntityPhantomPlayer owner) {
        super(owner);
    }

    @Override
    public boolean shouldExecute() {
        // Runs only when no house exists yet and at least 64 of the wall block are held, which is
        // also the isLowOnWood threshold, and not on the block where the last scan found no site.
        return !npc.hasHouse() && npc.hasItem(Item.func_150898_a(Blocks.field_150344_f), 64) && !npc.func_180425_c().equals(failedAt);
    }

    @Override
    public void start() {
        stage = Stage.SELECT_SITE;
        origin = null;
        currentWallLevel = 0;
    }

    @Override
    public void update() {
        switch (stage) {
            case SELECT_SITE:
                findSite();
                break;
            case BUILD_WALLS:
                buildWalls();
                break;
            case BUILD_ROOF:
                buildRoof();
                break;
            case FINISHED:
                npc.setHasHouse(true);
                break;
        }
    }

    /**
     * The first passing spot in x-then-z order wins, so the site leans toward the negative x side;
     * if none of the 31x31 spots pass, the task finishes without a house and is not picked again
     * until the phantom stands on another block.
     */
    private void findSite() {
        // Scan the surroundings for the first flat spot
        BlockPos center = npc.func_180425_c();
        for (int x = -15; x <= 15; x++) {
            for (int z = -15; z <= 15; z++) {
                BlockPos pos = center.func_177982_a(x, 0, z);
                // Origin becomes the centre of the checked 7x7 patch but the house is laid from
                // origin towards +x and +z, so only part of the margin lies under it.
                if (isFlatArea(pos, 7)) { // 7x7 check for 5x5 house + margin
                    origin = pos;
                    stage = Stage.BUILD_WALLS;
                    return;
                }
            }
        }
        failedAt = center;
        stage = Stage.FINISHED;
    }

    /**
     * Checks the layer at center's height; radius 7 gives half 3, so offsets -3..3, a 7x7
     * square. Any other block type at that height, or a spot with no full block under it, fails
     * the check.
     */
    private boolean isFlatArea(BlockPos center, int radius) {
        World world = npc.field_70170_p;
        int half = radius / 2;
        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                BlockPos pos = center.func_177982_a(x, 0, z);
                Block block = world.func_180495_p(pos).func_177230_c();
                if (block != Blocks.field_150349_c && block != Blocks.field_150346_d && block != Blocks.field_150348_b && block != Blocks.field_150350_a) {
                    return false;
                }
                if (!world.func_180495_p(pos.func_177977_b()).func_185913_b()) return false;
            }
        }
        return true;
    }

    private void buildWalls() {
        // Each call places one full ring; with wallHeight 3 the walls take three ticks, and the
        // fourth call switches to the roof.
        if (currentWallLevel < wallHeight) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    // Perimeter check
                    if (x == 0 || x == width - 1 || z == 0 || z == depth - 1) {
                        BlockPos pos = origin.func_177982_a(x, currentWallLevel, z);
                        // Occupied positions are skipped and cost nothing, so the item count
                        // removed can be lower than the ring size.
                        if (npc.field_70170_p.func_175623_d(pos)) {
                            npc.field_70170_p.func_175656_a(pos, Blocks.field_150344_f.func_176223_P());
                            npc.removeItems(Item.func_150898_a(Blocks.field_150344_f), 1);
                        }
                    }
                }
            }
            currentWallLevel++;
        } else {
            stage = Stage.BUILD_ROOF;
        }
    }

    private void buildRoof() {
        // Two stepped roof layers
        for (int layer = 0; layer < 2; layer++) {
            for (int x = 0; x < width; x++) {
                for (int z = 0; z < depth; z++) {
                    // Hollow roof logic
                    if (x == layer || x == width - 1 - layer || z == layer || z == depth - 1 - layer) {
                        BlockPos pos = origin.func_177982_a(x, wallHeight + layer, z);
                        if (npc.field_70170_p.func_175623_d(pos)) {
                            npc.field_70170_p.func_175656_a(pos, Blocks.field_150476_ad.func_176223_P()); // Use stairs for roof
                            // Each roof block placed costs one wall block from the inventory, not
                            // a roof block.
                            npc.removeItems(Item.func_150898_a(Blocks.field_150344_f), 1);
                        }
                    }
                }
            }
        }
        stage = Stage.FINISHED;
        npc.setHasHouse(true);
    }

    @Override
    public boolean isFinished() {
        return stage == Stage.FINISHED;
    }
}
