/*
 * During living updates, for players whose world has field_72995_K false, every 500 world ticks
 * each player has a 10% chance to lose one inventory stack. The stack is dropped through
 * func_70099_a and its slot is emptied.
 */
package com.example.fogman.handler;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class RandomItemDropHandler {
    private static final int TICKS_BETWEEN_DROPS = 500; // 25 секунд при 20 тиках/сек
    private static final double DROP_CHANCE = 0.1; // 10% шанс при каждой проверке

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        if (player.field_70170_p.field_72995_K) return;

        long worldTime = player.field_70170_p.func_82737_E();
        // The check uses absolute world time, so all players roll on the same tick. A player not
        // updated on a multiple of 500 misses that chance.
        if (worldTime % TICKS_BETWEEN_DROPS == 0) {
            if (player.func_70681_au().nextDouble() < DROP_CHANCE) {
                // Выбираем случайный непустой слот
                int slot = -1;
                for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                    if (!player.field_71071_by.func_70301_a(i).func_190926_b()) {
                        slot = i;
                        if (player.func_70681_au().nextBoolean()) break;
                    }
                }
                if (slot != -1) {
                    ItemStack stack = player.field_71071_by.func_70301_a(slot);
                    EntityItem entityItem = player.func_70099_a(stack, 0.5f);
                    // The slot is emptied only when the drop returned an entity; a null result
                    // leaves the stack in place.
                    if (entityItem != null) {
                        player.field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
                    }
                }
            }
        }
    }
}
