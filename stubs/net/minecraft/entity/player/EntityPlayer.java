// Stand-in for Minecraft's EntityPlayer (see README): a player with profile, inventory, capabilities and spawn point
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final GameProfile gameProfile;
    private BlockPos spawnPoint;
    private boolean spawnForced;

    public EntityPlayer(World worldIn, GameProfile profile) {
        super(worldIn);
        gameProfile = profile;
        func_70105_a(0.6F, 1.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        registerAttribute(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public boolean func_175149_v() {
        // Always false in this stub, unlike Minecraft, where it follows the player's game mode.
        return false;
    }

    public void func_180473_a(BlockPos pos, boolean forced) {
        spawnPoint = pos;
        spawnForced = forced;
    }

    public BlockPos getBedLocation() {
        return spawnPoint;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Here creative players take only out-of-world damage; Minecraft instead checks the
        // damage-disabled capability against each source's can-harm-in-creative flag.
        if (func_184812_l_() && source != DamageSource.field_76380_i) return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.ENTITY_PLAYER_HURT;
    }

    @Override
    public SoundCategory getSoundCategory() {
        return SoundCategory.PLAYERS;
    }

    @Override
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!isSilent()) field_70170_p.playSound(this, field_70165_t, field_70163_u, field_70161_v, sound, getSoundCategory(), volume, pitch);
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public MinecraftServer func_184102_h() {
        return field_70170_p.func_73046_m();
    }

    public Entity func_174793_f() {
        return this;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Only the 36 main slots are saved, while Minecraft's player also saves armor and offhand
        // slots.
        compound.func_74782_a("Inventory", field_71071_by.writeToNBT(new net.minecraft.nbt.NBTTagList()));
        if (spawnPoint != null) {
            compound.func_74768_a("SpawnX", spawnPoint.func_177958_n());
            compound.func_74768_a("SpawnY", spawnPoint.func_177956_o());
            compound.func_74768_a("SpawnZ", spawnPoint.func_177952_p());
            compound.func_74757_a("SpawnForced", spawnForced);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        field_71071_by.readFromNBT(compound.func_150295_c("Inventory", 10));
        if (compound.func_74764_b("SpawnX")) {
            spawnPoint = new BlockPos(compound.func_74762_e("SpawnX"), compound.func_74762_e("SpawnY"), compound.func_74762_e("SpawnZ"));
            spawnForced = compound.func_74767_n("SpawnForced");
        }
    }
}
