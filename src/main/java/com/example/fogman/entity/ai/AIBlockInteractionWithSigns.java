/*
 * Runs the same cooldown-and-swap pattern as AIBlockInteraction, with a 13% chance and a 10-call
 * reload, and adds signs that carry a random entry from MESSAGES. Each func_75246_d call first has
 * an even chance to run tryPlaceSign. Only when that roll fails or no sign could be placed does
 * the call fall through to the block-swap loop, whose replacement comes from a twelve-way
 * getRandomBlock. tryPlaceSign tries a standing sign above each column first, then a wall sign
 * beside it.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.block.Block;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class AIBlockInteractionWithSigns extends EntityAIBase {
    private final EntityObserver observer;
    private final World world;
    private int cooldown = 0;
    /**
     * With a reload of 10, the goal can come back ten times sooner than AIBlockInteraction with
     * its reload of 100.
     */
    private static final int COOLDOWN_TICKS = 10;

    // Кучка страшных сообщений
    private static final String[] MESSAGES = {
            "§cОсторожно!",
            "§eОНИ Следят за тобой",
            "§6Я здесь",
            "§dСмотри по сторонам",
            "§aПомни о нас",
            "§4Не оглядывайся",
            "§2Ты не один",
            "§5Позади",
            "§5ЭТО КОНЕЦ",
            "§5ЗЕЛЬКОР ГЕЙ",
            "§bБеги"
    };

    public AIBlockInteractionWithSigns(EntityObserver observer) {
        this.observer = observer;
        this.world = observer.field_70170_p;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (cooldown > 0) {
            cooldown--;
        }
        // nextInt(100) < 13 passes for 13 of the 100 values 0..99.
        return observer.func_70638_az() == null
                && cooldown <= 0
                && observer.func_70681_au().nextInt(100) < 13;
    }

    @Override
    public void func_75246_d() {
        BlockPos center = observer.func_180425_c();

        // 50% шанс поставить табличку
        if (observer.func_70681_au().nextInt(100) < 50) {
            // A successful placement sets the cooldown and returns, so the swap loop does not run
            // in the same call. A failed placement still falls through to that loop.
            if (tryPlaceSign(center)) {
                this.cooldown = COOLDOWN_TICKS;
                return;
            }
        }

        // Попытка заменить блок
        for (int i = 0; i < 20; ++i) {
            // Uses the same ranges as AIBlockInteraction: -2..2, -1..1 and -2..2, which gives 75
            // possible positions.
            BlockPos target = center.func_177982_a(
                    observer.func_70681_au().nextInt(5) - 2,
                    observer.func_70681_au().nextInt(3) - 1,
                    observer.func_70681_au().nextInt(5) - 2
            );

            if (target.func_177956_o() < 1 || target.func_177956_o() > 254) continue;

            IBlockState state = world.func_180495_p(target);
            Block block = state.func_177230_c();

            if (block == Blocks.field_150344_f) {
                world.func_175655_b(target, true);
                Block newBlock = getRandomBlock();
                world.func_175656_a(target, newBlock.func_176223_P());
                // Passes the state from before the swap, not the new block's state.
                world.func_180498_a(null, 2001, target, Block.func_176210_f(state));
                break;
            }
        }

        // Reloaded even when none of the 20 tries matched.
        this.cooldown = COOLDOWN_TICKS;
    }

    private Block getRandomBlock() {
        // nextInt(12) yields 0..11 and every value has its own case, so each of the twelve blocks
        // comes back with chance 1 in 12.
        int r = observer.func_70681_au().nextInt(12);
        switch (r) {
            case 0: return Blocks.field_150344_f;
            case 1: return Blocks.field_150348_b;
            case 2: return Blocks.field_150366_p;
            case 3: return Blocks.field_150484_ah;
            case 4: return Blocks.field_150346_d;
            case 5: return Blocks.field_150335_W;
            case 6: return Blocks.field_150451_bX;
            case 7: return Blocks.field_150478_aa;
            case 8: return Blocks.field_150472_an;
            case 9: return Blocks.field_150355_j;
            case 10: return Blocks.field_150353_l;
            case 11: return Blocks.field_150360_v;
            default: return Blocks.field_150349_c;
        }
    }

    /**
     * Пытается поставить табличку на блок под ногами или на ближайшую поверхность
     * @param center центр области
     * @return true, если табличка установлена
     */
    private boolean tryPlaceSign(BlockPos center) {
        // Ищем подходящее место поблизости (в радиусе 3 блоков)
        for (int dx = -3; dx <= 3; ++dx) {
            // dx and dz each run over -3..3, so up to 49 columns at the observer's own height are
            // tried. The search starts at the -3,-3 corner and ends at the first success.
            for (int dz = -3; dz <= 3; ++dz) {
                BlockPos pos = center.func_177982_a(dx, 0, dz);
                // Ищем верхнюю поверхность (ближайшую пустоту сверху)
                BlockPos signPos = pos.func_177984_a();
                // For a standing sign, the position above pos must pass func_175623_d and pos
                // itself must pass func_185913_b.
                if (world.func_175623_d(signPos) && world.func_180495_p(pos).func_185913_b()) {
                    // Устанавливаем обычную стоячую табличку
                    world.func_175656_a(signPos, Blocks.field_150472_an.func_176223_P());
                    // If func_175625_s gives null here, the sign block stays placed and the search
                    // goes on to the wall attempts for the same pos.
                    TileEntitySign sign = (TileEntitySign) world.func_175625_s(signPos);
                    if (sign != null) {
                        // nextInt(MESSAGES.length) covers every index, so each of the 11 messages
                        // is equally likely, and entries can be added or removed without other
                        // changes.
                        String message = MESSAGES[observer.func_70681_au().nextInt(MESSAGES.length)];
                        sign.field_145915_a[0] = new TextComponentString("");
                        sign.field_145915_a[1] = new TextComponentString(message);
                        sign.func_70296_d();
                        return true;
                    }
                }
                // Если не удалось на верхнюю поверхность, пробуем на стену
                for (int face = 0; face < 4; ++face) {
                    // Unlike the standing case, the wall sign goes into pos itself. pos must pass
                    // func_175623_d and the neighbour in the chosen direction must pass
                    // func_185913_b.
                    BlockPos wallPos = pos.func_177972_a(getDirectionFromFace(face));
                    if (world.func_175623_d(pos) && world.func_180495_p(wallPos).func_185913_b()) {
                        // Faces the sign away from the supporting neighbour, which holds it.
                        world.func_175656_a(pos, Blocks.field_150444_as.func_176223_P()
                                .func_177226_a(BlockWallSign.field_176412_a, getDirectionFromFace(face).func_176734_d()));
                        // Here too, a null result leaves the placed block and moves on to the next
                        // face or column.
                        TileEntitySign sign = (TileEntitySign) world.func_175625_s(pos);
                        if (sign != null) {
                            String message = MESSAGES[observer.func_70681_au().nextInt(MESSAGES.length)];
                            sign.field_145915_a[0] = new TextComponentString("");
                            sign.field_145915_a[1] = new TextComponentString(message);
                            sign.func_70296_d();
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when none of the 49 columns produced a sign with a non-null tile; the caller
        // then goes on to the block-swap loop.
        return false;
    }

    // Вспомогательный метод для получения направления по индексу
    private EnumFacing getDirectionFromFace(int face) {
        // tryPlaceSign only passes 0..3. The value 3, and any other value, falls to the default
        // and gives EAST.
        switch (face) {
            case 0: return EnumFacing.NORTH;
            case 1: return EnumFacing.SOUTH;
            case 2: return EnumFacing.WEST;
            default: return EnumFacing.EAST;
        }
    }

    @Override
    public void func_75249_e() {}

    @Override
    public void func_75251_c() {
        // Reloading here too means a goal that was stopped must wait out the same 10 calls.
        this.cooldown = COOLDOWN_TICKS;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
