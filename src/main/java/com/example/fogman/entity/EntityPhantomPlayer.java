/*
 * A player-sized creature whose tick drives everything. The server side may whisper to every
 * player, lowers hunger and runs one Task at a time from a priority list. The client side spawns
 * particles, and both sides count down the wave and sit timers that onLookedAt starts. The tasks
 * share its 36-slot inventory through hasItem, removeItems and addItemToInventory.
 */
package com.example.fogman.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPhantomPlayer extends EntityCreature {

    /**
     * Each of the 36 slots starts as the empty stack, and removeItems puts it back once a slot is
     * used up, so no slot is null.
     */
    private NonNullList<ItemStack> inventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    private List<Task> tasksList = new ArrayList<>();
    private Task currentTask;
    private boolean hasHouse = false;
    private int hunger = 20; // Max 20
    private boolean isWaving = false;
    private int waveTicks = 0;
    private boolean isSitting = false;
    private int sitTicks = 0;
    
    public boolean hasHouse() { return hasHouse; }
    public void setHasHouse(boolean value) { this.hasHouse = value; }
    
    /**
     * Hunger starts at 20 and drops a point every 200 ticks, so the phantom is first hungry at 17,
     * about 600 ticks in; eat(4) at 17 gives 21, capped to 20.
     */
    public boolean isHungry() { return hunger < 18; }
    public void decreaseHunger() { if(hunger > 0) hunger--; }
    public void eat(int amount) { hunger = Math.min(20, hunger + amount); }

    public EntityPhantomPlayer(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.8F); // Player-like hitbox
        
        // Basic AI
        this.field_70714_bg.func_75776_a(0, new EntityAIWander(this, 0.6D));
        this.field_70714_bg.func_75776_a(1, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
        
        initTasks();
    }
    
    /**
     * Sums the matching stacks and returns as soon as the total reaches count; a count of 0 still
     * needs one stack of the item.
     */
    public boolean hasItem(Item item, int count) {
        int found = 0;
        for (ItemStack stack : inventory) {
            if (!stack.func_190926_b() && stack.func_77973_b() == item) {
                found += stack.func_190916_E();
                if (found >= count) return true;
            }
        }
        return false;
    }

    /**
     * Takes from the lowest slots first, e.g. count 5 with 3 in slot 0 and 10 in slot 5 empties
     * slot 0 and leaves 8; if fewer are held it removes them all and returns quietly.
     */
    public void removeItems(Item item, int count) {
        int toRemove = count;
        for (int i = 0; i < inventory.size() && toRemove > 0; i++) {
            ItemStack stack = inventory.get(i);
            if (!stack.func_190926_b() && stack.func_77973_b() == item) {
                int remove = Math.min(toRemove, stack.func_190916_E());
                stack.func_190918_g(remove);
                toRemove -= remove;
                if (stack.func_190926_b()) {
                    inventory.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    public void equipBestArmor() {
    }
    
    public boolean hasWoodenPickaxe() {
        for(ItemStack stack : inventory) {
            if(!stack.func_190926_b() && stack.func_77973_b() == Items.field_151039_o) return true;
        }
        return false;
    }
    
    /**
     * The 64 line matches BuildHouseTask's plank check, so GatherWoodTask stops where a house
     * becomes affordable.
     */
    public boolean isLowOnWood() {
         int woodCount = 0;
        for (ItemStack stack : inventory) {
            if (!stack.func_190926_b() && stack.func_77973_b() == Item.func_150898_a(Blocks.field_150344_f)) {
                woodCount += stack.func_190916_E();
            }
        }
        return woodCount < 64; // Needs at least 64 planks
    }

    /**
     * updateTasks takes the first task whose shouldExecute is true, so a later task runs only when
     * every earlier one declines.
     */
    private void initTasks() {
        // Priority: Build House > Hunt > Gather Wood > Mine Ores > Craft Tools
        tasksList.add(new BuildHouseTask(this));
        tasksList.add(new HuntTask(this));
        tasksList.add(new GatherWoodTask(this));
        tasksList.add(new MiningTask(this));
        tasksList.add(new CraftTask(this));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        // Whisper logic (server side)
        if (!field_70170_p.field_72995_K && field_70170_p.func_72820_D() % 100 == 0 && field_70146_Z.nextInt(100) < 5) {
             // Reached when world time is a multiple of 100 and a 5-in-100 roll passes, about once
             // per 2000 ticks for each phantom; the line goes to every player on the server.
             String[] whispers = {"...", "help...", "come here...", "where are you?"};
             String msg = whispers[field_70146_Z.nextInt(whispers.length)];
             // Broadcast to all players
             field_70170_p.func_73046_m().func_184103_al().func_148539_a(new TextComponentString("§8" + func_95999_t() + " whispers: " + msg));
        }

        // Witch particles (client side)
        if (field_70170_p.field_72995_K && field_70146_Z.nextInt(100) < 3) {
            // Spawns on about 3 ticks in 100, up to 1 block out in x and z and up to 2 above the
            // feet, with no motion.
            field_70170_p.func_175688_a(EnumParticleTypes.SPELL_WITCH, 
                field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * 2.0D, 
                field_70163_u + field_70146_Z.nextDouble() * 2.0D, 
                field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * 2.0D, 
                0.0D, 0.0D, 0.0D);
        }
        
        // Animations run on both sides, tasks only on the server
        updateAnimations();
        if (!field_70170_p.field_72995_K) {
            // One hunger point every 200 ticks of its life.
            if (field_70173_aa % 200 == 0) decreaseHunger();
            updateTasks();
        }
    }
    
    private void updateTasks() {
        // A running task is not preempted: the list is scanned only when no task runs or the
        // running one reports finished, and the new task gets start and its first update on the
        // same tick.
        if (currentTask == null || currentTask.isFinished()) {
            currentTask = null;
            for (Task task : tasksList) {
                if (task.shouldExecute()) {
                    currentTask = task;
                    currentTask.start();
                    break;
                }
            }
        }
        
        if (currentTask != null) {
            currentTask.update();
        }
    }
    
    private void updateAnimations() {
        // Waving and Sitting animations
        if (isWaving) {
            waveTicks--;
            // While ticks remain, the swing value is (sin(waveTicks*0.3)+1)/2, within 0 to 1; at
            // 40 ticks that is about 0.23.
            if (waveTicks <= 0) {
                isWaving = false;
                field_70733_aJ = 0; // Stop waving
            } else {
                // Swing the arm back and forth
                field_70733_aJ = (float)(Math.sin(waveTicks * 0.3) + 1) / 2.0f;
            }
        }
        
        // Each sitting tick sets a 1.2 height and calls func_70107_b at the same spot so the
        // collision box follows; running out restores 1.8 the same way.
        if (isSitting) {
            sitTicks--;
            if (sitTicks <= 0) {
                isSitting = false;
                func_70105_a(0.6F, 1.8F);
                func_70107_b(field_70165_t, field_70163_u, field_70161_v); // Refresh bounding box
            } else {
                func_70105_a(0.6F, 1.2F); // Sitting size
                func_70107_b(field_70165_t, field_70163_u, field_70161_v);
            }
        } else {
             // check if size needs reset (if not sitting but size mismatch)
             if (field_70131_O != 1.8F) {
                 func_70105_a(0.6F, 1.8F);
                 func_70107_b(field_70165_t, field_70163_u, field_70161_v);
             }
        }
    }
    
    /**
     * Server only; a running timer is not restarted, so repeat calls do not extend the 40 ticks.
     */
    public void onLookedAt() {
        if (!field_70170_p.field_72995_K) {
            if (!isWaving) {
                isWaving = true;
                waveTicks = 40; // 2 seconds
            }
            if (!isSitting) {
                isSitting = true;
                sitTicks = 40;
            }
        }
    }
    
    /**
     * Fills in slot order: a matching stack below its maximum is topped up, and the first empty
     * slot takes a copy of all that remains. The argument shrinks as it goes, ending at 0 on true
     * and holding the leftover on false; e.g. 4 planks with 62 in slot 0 and slot 1 empty leaves
     * 64 and 2.
     */
    public boolean addItemToInventory(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (int i = 0; i < inventory.size(); i++) {
            ItemStack slot = inventory.get(i);
            if (slot.func_190926_b()) {
                inventory.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
                return true;
            }
            if (slot.func_77969_a(stack) && slot.func_190916_E() < slot.func_77976_d()) {
                int transfer = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                slot.func_190917_f(transfer);
                stack.func_190918_g(transfer);
                if (stack.func_190926_b()) return true;
            }
        }
        return false;
    }

    public NonNullList<ItemStack> getInventory() {
        return inventory;
    }

    /**
     * Only non-empty slots are written, each with its index as a Slot byte; hunger and the timers
     * are not saved and start fresh after a load.
     */
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        NBTTagList invTag = new NBTTagList();
        for (int i = 0; i < inventory.size(); i++) {
            ItemStack stack = inventory.get(i);
            if (!stack.func_190926_b()) {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74774_a("Slot", (byte)i);
                stack.func_77955_b(slotTag);
                invTag.func_74742_a(slotTag);
            }
        }
        compound.func_74782_a("Inventory", invTag);
        compound.func_74757_a("HasHouse", hasHouse);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Slots absent from the list keep their current contents, and an index outside 0 to 35 is
        // skipped.
        NBTTagList invTag = compound.func_150295_c("Inventory", 10);
        for (int i = 0; i < invTag.func_74745_c(); i++) {
            NBTTagCompound slotTag = invTag.func_150305_b(i);
            int slot = slotTag.func_74771_c("Slot");
            if (slot >= 0 && slot < inventory.size()) {
                inventory.set(slot, new ItemStack(slotTag));
            }
        }
        hasHouse = compound.func_74767_n("HasHouse");
    }
    
    /**
     * A creature's own attack only records the target, so the phantom hits as a bare hand does.
     */
    @Override
    public boolean func_70652_k(Entity target) {
        return target.func_70097_a(DamageSource.func_76358_a(this), 1.0F);
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }
    
    @Override
    public boolean func_104002_bU() {
        return true;
    }
}
