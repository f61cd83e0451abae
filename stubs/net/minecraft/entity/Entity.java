// Stand-in for Minecraft's Entity (see README): position, motion with block collision, size, rotation, NBT, dimension change
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Motion, saving and dimension change are reduced forms of the game's: only full blocks collide,
 * no previous-tick positions are kept for interpolation, and the entity object itself moves
 * between worlds.
 */
public abstract class Entity {
    public World field_70170_p, world;
    public double field_70165_t, posX, field_70163_u, posY, field_70161_v, posZ;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    public boolean field_70122_E;
    public boolean collidedHorizontally;
    public int field_70173_aa;
    public int field_71093_bK;
    public float field_70143_R;
    public float width, field_70131_O, height;
    protected final Random field_70146_Z = new Random();
    private AxisAlignedBB boundingBox;
    private boolean invisible, silent, noGravity, alwaysRenderNameTag;
    private String customName = "";

    public Entity(World worldIn) {
        setWorld(worldIn);
        if (worldIn != null && worldIn.field_73011_w != null) field_71093_bK = worldIn.field_73011_w.getDimension();
        func_70105_a(0.6F, 1.8F);
        func_70107_b(0, 0, 0);
    }

    public void setWorld(World worldIn) {
        field_70170_p = worldIn;
        world = worldIn;
    }

    protected void func_70105_a(float w, float h) {
        width = w;
        field_70131_O = h;
        height = h;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = posX = x;
        field_70163_u = posY = y;
        field_70161_v = posZ = z;
        double w = width / 2.0;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = Math.max(-90.0F, Math.min(90.0F, pitch));
        func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public void faceTowards(double x, double y, double z) {
        double dx = x - field_70165_t, dy = y - (field_70163_u + func_70047_e()), dz = z - field_70161_v;
        field_70177_z = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        field_70125_A = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
    }

    public void func_70071_h_() {
        field_70173_aa++;
        onEntityUpdate();
    }

    /**
     * Only the void check runs here; the game's update also handles fire, water, lava and portals.
     */
    protected void onEntityUpdate() {
        if (field_70163_u < -64.0) outOfWorld();
    }

    protected void outOfWorld() {
        func_70106_y();
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean isEntityAlive() {
        return !field_70128_L;
    }

    public void onAddedToWorld() {
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5, field_70161_v);
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    /**
     * partialTicks is ignored here; the game interpolates between the last and current tick when
     * it is below 1.
     */
    public Vec3d func_174824_e(float partialTicks) {
        return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    /**
     * partialTicks is ignored here as well, so the look vector always uses the current yaw and
     * pitch.
     */
    public Vec3d func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3d func_70040_Z() {
        return func_70676_i(1.0F);
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSq(Entity other) {
        return getDistanceSq(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public double func_174818_b(BlockPos pos) {
        return getDistanceSq(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(getDistanceSq(other));
    }

    /**
     * Only the block 0.4 above the feet is compared with one block constant; the game tests the
     * whole bounding box against the liquid's material.
     */
    public boolean isInWater() {
        return insideBlock() == net.minecraft.init.Blocks.field_150355_j;
    }

    public boolean isInLava() {
        return insideBlock() == net.minecraft.init.Blocks.field_150353_l;
    }

    private net.minecraft.block.Block insideBlock() {
        return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u + 0.4, field_70161_v)).func_177230_c();
    }

    // Moves by (dx, dy, dz), stopped by full blocks: first along Y, then X, then Z.
    public void func_70091_d(MoverType type, double dx, double dy, double dz) {
        double ox = dx, oy = dy, oz = dz;
        double w = width / 2.0;
        double minX = field_70165_t - w, maxX = field_70165_t + w;
        double minY = field_70163_u, maxY = field_70163_u + field_70131_O;
        double minZ = field_70161_v - w, maxZ = field_70161_v + w;
        int x0 = floor(Math.min(minX, minX + dx)), x1 = floor(Math.max(maxX, maxX + dx));
        int y0 = floor(Math.min(minY, minY + dy)) - 1, y1 = floor(Math.max(maxY, maxY + dy));
        int z0 = floor(Math.min(minZ, minZ + dz)), z1 = floor(Math.max(maxZ, maxZ + dz));
        java.util.List<int[]> solid = new java.util.ArrayList<int[]>();
        for (int x = x0; x <= x1; x++)
            for (int y = Math.max(y0, 0); y <= Math.min(y1, 255); y++)
                for (int z = z0; z <= z1; z++)
                    if (field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185913_b()) solid.add(new int[] {x, y, z});
        for (int[] b : solid) if (over(b[0], minX, maxX) && over(b[2], minZ, maxZ)) dy = clip(dy, b[1], minY, maxY);
        minY += dy;
        maxY += dy;
        for (int[] b : solid) if (over(b[1], minY, maxY) && over(b[2], minZ, maxZ)) dx = clip(dx, b[0], minX, maxX);
        minX += dx;
        maxX += dx;
        for (int[] b : solid) if (over(b[0], minX, maxX) && over(b[1], minY, maxY)) dz = clip(dz, b[2], minZ, maxZ);
        field_70122_E = oy != dy && oy < 0;
        collidedHorizontally = ox != dx || oz != dz;
        if (ox != dx) field_70159_w = 0;
        if (oy != dy) field_70181_x = 0;
        if (oz != dz) field_70179_y = 0;
        if (field_70122_E) {
            if (field_70143_R > 0) fall(field_70143_R);
            field_70143_R = 0;
        } else if (dy < 0) {
            field_70143_R -= dy;
        }
        func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
    }

    private static int floor(double v) {
        return (int) Math.floor(v);
    }

    private static boolean over(int b, double min, double max) {
        return b + 1 > min + 1e-7 && b < max - 1e-7;
    }

    private static double clip(double d, int b, double min, double max) {
        if (d > 0 && b >= max - 1e-7) return Math.min(d, b - max);
        if (d < 0 && b + 1 <= min + 1e-7) return Math.max(d, b + 1 - min);
        return d;
    }

    protected void fall(float distance) {
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    public boolean func_184222_aU() {
        return true;
    }

    public void func_82142_c(boolean value) {
        invisible = value;
    }

    public void func_174810_b(boolean value) {
        silent = value;
    }

    public boolean isSilent() {
        return silent;
    }

    public void func_189654_d(boolean value) {
        noGravity = value;
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public void func_96094_a(String name) {
        customName = name;
    }

    public String func_95999_t() {
        return customName;
    }

    public void func_174805_g(boolean value) {
        alwaysRenderNameTag = value;
    }

    /**
     * Without a custom name this gives the registry key or the simple class name, not the game's
     * translated name.
     */
    public String func_70005_c_() {
        if (!customName.isEmpty()) return customName;
        String key = EntityList.getKey(this);
        return key != null ? key : getClass().getSimpleName();
    }

    public SoundCategory getSoundCategory() {
        return SoundCategory.NEUTRAL;
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!silent) field_70170_p.playSound(null, field_70165_t, field_70163_u, field_70161_v, sound, getSoundCategory(), volume, pitch);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        func_184185_a(sound, volume, pitch);
    }

    public void func_145747_a(ITextComponent message) {
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.setDefaultPickupDelay();
        field_70170_p.func_72838_d(item);
        return item;
    }

    // Without a teleporter the entity keeps x/z and lands on the top block there.
    public Entity func_184204_a(int dimension) {
        // The game's default teleporter uses its portal placement instead of the top block.
        return changeDimension(dimension, (w, entity, yaw) -> {
            BlockPos top = w.func_175672_r(new BlockPos(entity.field_70165_t, 0, entity.field_70161_v));
            entity.func_70012_b(entity.field_70165_t, top.func_177956_o(), entity.field_70161_v, yaw, entity.field_70125_A);
        });
    }

    // The same entity moves: out of its world, placed by the teleporter, into the target world (a dead one waits for respawn).
    public Entity changeDimension(int dimension, ITeleporter teleporter) {
        // The game instead spawns a copy in the target world and marks the original dead,
        // returning the copy.
        if (field_70170_p.field_72995_K || field_71093_bK == dimension) return null;
        MinecraftServer server = field_70170_p.func_73046_m();
        WorldServer target = server.func_71218_a(dimension);
        if (target == null) return null;
        boolean dead = field_70128_L;
        World old = field_70170_p;
        old.func_72900_e(this);
        old.removeEntityDangerously(this);
        field_70128_L = dead;
        setWorld(target);
        field_71093_bK = dimension;
        teleporter.placeEntity(target, this, field_70177_z);
        if (!dead) target.func_72838_d(this);
        return this;
    }

    /**
     * Position, motion and angles go under separate scalar keys and the id is written here; the
     * game stores them as lists and adds the id only in its optional write.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        String id = EntityList.getKey(this);
        if (id != null) tag.func_74778_a("id", id);
        tag.func_74780_a("PosX", field_70165_t);
        tag.func_74780_a("PosY", field_70163_u);
        tag.func_74780_a("PosZ", field_70161_v);
        tag.func_74780_a("MotionX", field_70159_w);
        tag.func_74780_a("MotionY", field_70181_x);
        tag.func_74780_a("MotionZ", field_70179_y);
        tag.func_74776_a("Yaw", field_70177_z);
        tag.func_74776_a("Pitch", field_70125_A);
        tag.func_74776_a("FallDistance", field_70143_R);
        tag.func_74757_a("OnGround", field_70122_E);
        tag.func_74768_a("Dimension", field_71093_bK);
        tag.func_74768_a("TicksExisted", field_70173_aa);
        tag.func_74778_a("CustomName", customName);
        tag.func_74757_a("Invisible", invisible);
        tag.func_74757_a("Silent", silent);
        tag.func_74757_a("NoGravity", noGravity);
        func_70014_b(tag);
        return tag;
    }

    public void readFromNBT(NBTTagCompound tag) {
        field_70159_w = tag.func_74769_h("MotionX");
        field_70181_x = tag.func_74769_h("MotionY");
        field_70179_y = tag.func_74769_h("MotionZ");
        func_70012_b(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"), tag.func_74760_g("Yaw"), tag.func_74760_g("Pitch"));
        field_70143_R = tag.func_74760_g("FallDistance");
        field_70122_E = tag.func_74767_n("OnGround");
        field_71093_bK = tag.func_74762_e("Dimension");
        field_70173_aa = tag.func_74762_e("TicksExisted");
        customName = tag.func_74779_i("CustomName");
        invisible = tag.func_74767_n("Invisible");
        silent = tag.func_74767_n("Silent");
        noGravity = tag.func_74767_n("NoGravity");
        func_70037_a(tag);
    }

    protected abstract void func_70014_b(NBTTagCompound compound);

    protected abstract void func_70037_a(NBTTagCompound compound);
}
