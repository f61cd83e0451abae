/*
 * A hostile mob that, once its aggro flag is on, hunts a player. Each call of func_70636_d
 * refreshes the last known player position and the scent trail, breaks light-emitting blocks,
 * sometimes sets a nearby door's state, handles climbing and jumping, and then moves straight
 * toward the target or the last known position. directMoveToTarget also calls
 * breakBlockIfObstructing, so walking and breaking happen in the same step. The aggro flag gates
 * most helpers, and setAggro is the one place that changes speed on a switch. Escape, ambush and
 * climbing state are plain fields with public accessors, and the AI tasks registered in
 * func_184651_r are each handed this entity.
 */
package com.example.fogman.entity;

import com.example.fogman.entity.ai.EntityAIAmbush;
import com.example.fogman.entity.ai.EntityAIBreakPath;
import com.example.fogman.entity.ai.EntityAIClimb;
import com.example.fogman.entity.ai.EntityAIEscape;
import com.example.fogman.entity.ai.EntityAIGoToLastKnownPos;
import com.example.fogman.entity.ai.EntityAILookAtPlayerAggro;
import com.example.fogman.entity.ai.EntityAIPlaceSign;
import com.example.fogman.entity.ai.EntityAIWatchFromWalls;

import java.util.LinkedList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class FogManEntity extends EntityMob {

    /**
     * Gates the hunting helpers and the per-tick hunt. It changes only through setAggro, except on
     * load, where func_70037_a writes it directly.
     */
    private boolean aggro = false;
    /**
     * Set true before the placement attempt, so a spawn with no free spot never retries. It is
     * saved in NBT.
     */
    private boolean signPlaced = false;
    /**
     * While positive, each call of breakBlockIfObstructing only lowers it by one and breaks
     * nothing.
     */
    private int breakCooldown = 0;
    /**
     * Refreshed while the target is seen and cleared after 200 updates without sight. Movement
     * uses it when there is no target, and so does func_70624_b.
     */
    private BlockPos lastKnownPlayerPos;
    /**
     * Counts consecutive updates in which the target was not seen. Any sighting resets it to 0.
     */
    private int loseTrackingTimer = 0;
    /**
     * Holds player positions, newest first, at most 10 entries.
     */
    private final LinkedList<BlockPos> scentTrail = new LinkedList<BlockPos>();
    private int scentUpdateTimer = 0;
    /**
     * The escape and ambush fields are only stored, returned and saved here. Their setters accept
     * any position, including null.
     */
    private boolean escapeMode = false;
    private BlockPos escapePos;
    private boolean ambushMode = false;
    private BlockPos ambushSpot;
    /**
     * Set when a solid block is ahead and the space above is free. Cleared once vertical motion is
     * no longer upward or the mob is on the ground.
     */
    private boolean isClimbing = false;
    /**
     * Set by the func_70664_aZ override and cleared on landing. It keeps the obstacle check in
     * func_70636_d from calling a jump again mid-air.
     */
    private boolean isJumping = false;

    /**
     * After a block is placed, the next 20 calls of placeBlockNearby only count down.
     */
    private int buildingCooldown = 0;

    

    /**
     * isHiding and hidingPos are set only by spawnInBlock.
     */
    private boolean isHiding = false;

    private boolean isCrawling = false;
    private BlockPos hidingPos;
    /**
     * Returns before touching any state when func_185887_b of the block is negative. In that case
     * the entity is neither positioned nor added to the world.
     */
    public void spawnInBlock(World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		if (state.func_185887_b(world, pos) < 0.0F) {
			return; // Нельзя заспавниться в неразрушаемом блоке
		}
		hidingPos = pos;
		isHiding = true;
		// Позиция в центре блока

		this.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
		       world.func_72838_d(this); // Добавляем моба в мир

		this.func_82142_c(true);
		this.func_174810_b(true);
		this.func_189654_d(true);
		// Отключаем гравитацию

		this.field_70159_w = 0;
		this.field_70181_x = 0;
		this.field_70179_y = 0;
        
	}  

    /**
     * The navigator is cast to PathNavigateGround three times. That cast throws ClassCastException
     * if the navigator is of another type.
     */
    public FogManEntity(World worldIn) {
        super(worldIn);

        // A 0.8 by 2.0 box. The 0.8 width is what the comment in breakBlockIfObstructing relies
        // on.
        this.func_70105_a(0.8F, 2.0F);
        this.field_70728_aV = 0;
        ((PathNavigateGround) this.func_70661_as()).func_179688_b(true);
((PathNavigateGround) this.func_70661_as()).func_179691_c(true);
((PathNavigateGround) this.func_70661_as()).func_179693_d(true);

       
    }

    /**
     * Each task is added with a priority number. Several tasks share 0, 2 and 10, so they sit at
     * the same level.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(0, new EntityAILookAtPlayerAggro(this));

        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.4D, true));
        this.field_70714_bg.func_75776_a(2, new EntityAIBreakPath(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIWatchFromWalls(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIPlaceSign(this));
        this.field_70714_bg.func_75776_a(3, new EntityAIGoToLastKnownPos(this));
        this.field_70714_bg.func_75776_a(4, new EntityAIClimb(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIAmbush(this));
        this.field_70714_bg.func_75776_a(6, new EntityAIEscape(this));
        this.field_70714_bg.func_75776_a(9, new EntityAIWanderAvoidWater(this, 0.8D));
        this.field_70714_bg.func_75776_a(10, new EntityAIWatchClosest(this, EntityPlayer.class, 12.0F));
        this.field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));

        
        // The second list holds the targeting tasks: retaliation is added at 1, and nearest player
        // at 2.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));

    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();

        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5000.0D);
        // This base of 0.6 lasts only until aggro first changes. setAggro then overwrites the same
        // attribute with 0.55 or 0.35, and never back to 0.6.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(800000.0D);

        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(2.0D);


        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(528.0D);

    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();

        // Only the server places the sign; doing it client-side would create a block the server
        // does not know about. It is tried once: signPlaced is saved, so coming back with its
        // chunk or from another dimension places no second sign.
        if (!this.field_70170_p.field_72995_K && !this.signPlaced) {
            this.signPlaced = true;
            this.placeSignOnSpawn();
        }
    }

    /**
     * Scans a 5 by 5 square at the entity's own height, with dx as the outer loop and dz as the
     * inner one, so (-2, -2) is tried first and (-2, -1) next. It places at the first position
     * that passes func_175623_d and whose block below passes func_185913_b. It returns right after
     * placing, even if no tile entity came back, so at most one sign results.
     */
    private void placeSignOnSpawn() {
        BlockPos center = this.func_180425_c();

        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos tryPos = center.func_177982_a(dx, 0, dz);

                if (this.field_70170_p.func_175623_d(tryPos) && this.field_70170_p.func_180495_p(tryPos.func_177977_b()).func_185913_b()) {
                    this.field_70170_p.func_180501_a(tryPos, Blocks.field_150472_an.func_176223_P(), 3);

                    TileEntitySign te = (TileEntitySign) this.field_70170_p.func_175625_s(tryPos);
                    if (te != null) {
                        String[] phrases = {
                                "§4Ты здесь не один...",
                                "§0Он наблюдает",
                                "§4Беги",
                                "§cСлишком поздно...",
                                "§kОн за тобой",
                                "§4Не оборачивайся",
                                "§cТы умрёшь",
                                "§0Тебе не спрятаться"
                        };
                        // The world's random gives an index from 0 to 7, because nextInt(8)
                        // matches the eight phrases.
                        String phrase = phrases[field_70170_p.field_73012_v.nextInt(phrases.length)];

                        // Only the first line carries the phrase. The other three are written as
                        // empty components so they hold no earlier text, and func_70296_d is
                        // called after all four are set.
                        te.field_145915_a[0] = new TextComponentString(phrase);
                        te.field_145915_a[1] = new TextComponentString("");
                        te.field_145915_a[2] = new TextComponentString("");
                        te.field_145915_a[3] = new TextComponentString("");
                        te.func_70296_d();

                        System.out.println("[FogMan] Placed sign on spawn: " + phrase);
                    }

                    return;
                }
            }
        }
    }

    /**
     * Builds the vector from the player's eye to this entity's position raised by func_70047_e,
     * keeps its length as distance, and normalizes it for the angle test. Worked example: a dot of
     * 0.6 gives about 0.927 rad (53 degrees), under the 1.047 limit, so it passes. A dot of 0.4
     * gives about 1.159 rad (66 degrees) and fails.
     */
    public boolean isPlayerLookingAtMe(EntityPlayer player) {
        Vec3d look = player.func_70676_i(1.0F);
        Vec3d eyePos = player.func_174824_e(1.0F);
        Vec3d toEntity = this.func_174791_d().func_72441_c(0, this.func_70047_e(), 0).func_178788_d(eyePos);
        double distance = toEntity.func_72433_c();
        toEntity = toEntity.func_72432_b();

        double dot = look.func_72430_b(toEntity);
        // dot is of two unit vectors, so it lies in [-1, 1] but for rounding, which would make acos
        // NaN when looking straight at it; acos gives 0 to pi, and 60 degrees is about 1.047 radians.
        double angle = Math.acos(Math.min(dot, 1.0D)); // Угол между направлением взгляда игрока и направлением на моба
        double maxAngle = Math.toRadians(60); // Игрок смотрит на моба, если угол меньше 60 градусов

        // Добавляем RayTrace для проверки на препятствия
        RayTraceResult mop = this.field_70170_p.func_147447_a(eyePos, eyePos.func_178787_e(look.func_186678_a(distance)), false, true, false);

        return angle < maxAngle && (mop == null || mop.field_72307_f.func_72438_d(eyePos) > distance);
    }


    /**
     * The early return means the lightning and sound fire only on a false-to-true switch. Repeated
     * setAggro(true) calls add nothing.
     */
    public void setAggro(boolean aggro) {
        if (this.aggro == aggro) return;

        this.aggro = aggro;

        // Молния, звук и скорость при включении агро
        if (aggro) {
            this.field_70170_p.func_72942_c(new EntityLightningBolt(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, false));
            this.func_184185_a(SoundEvents.field_187925_gy, 1.0F, 0.5F);
            // Speed becomes 0.55 while aggro and 0.35 after it ends. Both values are read back in
            // func_70636_d and directMoveToTarget to scale movement.
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.55D);
        } else {
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        }
    }
    public boolean isAggro() {
        return aggro;
    }

    /**
     * Ignored while aggro. Otherwise it compares func_174818_b of the position with 528.0 and, if
     * below, navigates to the block's integer corner coordinates at speed 1.0.
     */
    public void setInvestigatePosition(BlockPos pos, String soundType) {
        if (aggro) return;

        double distance = this.func_174818_b(pos);
        double maxDistance = 528.0;

        if (distance < maxDistance) {
            this.func_70661_as().func_75492_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.0D);
        }
    }

    public void breakBlockIfObstructing(BlockPos targetPos) {
        if (!aggro) return;

        if (breakCooldown > 0) {
            breakCooldown--;
            return;
        }

        // The ray runs from the mob's eye height to the centre of the target's block. Only the
        // first block it meets is considered.
        RayTraceResult ray = this.field_70170_p.func_147447_a(
                this.func_174791_d().func_72441_c(0, this.func_70047_e(), 0),
                new Vec3d(targetPos.func_177958_n() + 0.5, targetPos.func_177956_o() + 0.5, targetPos.func_177952_p() + 0.5),
                false, true, false
        );

        if (ray != null && ray.field_72313_a == RayTraceResult.Type.BLOCK) {
            BlockPos hitPos = ray.func_178782_a();
            if (canBreakBlock(hitPos)) {
                // Passes false here, where breakLightSources passes true for the same call.
                this.field_70170_p.func_175655_b(hitPos, false);
                // No wait: crossing a roof it breaks each block its ray meets; after one block and a
                // wait it swings over that one-block hole for good, its 0.8-wide box always on the roof.
                breakCooldown = 0;
            }
        }
    }

    /**
     * Runs three rejections in order: the listed blocks, any position holding a tile entity (which
     * also covers the sign it places), then a negative func_185887_b. Nothing here excludes empty
     * positions, so the area scanners add their own checks.
     */
    private boolean canBreakBlock(BlockPos pos) {
    IBlockState state = this.field_70170_p.func_180495_p(pos);
    Block block = state.func_177230_c();

    // Не ломаем важные блоки
    if (block == Blocks.field_180401_cv ||
        block == Blocks.field_150384_bq ||
        block == Blocks.field_150378_br ||
        block == Blocks.field_185775_db ||
        block == Blocks.field_150483_bI ||
        block == Blocks.field_185777_dd ||
        block == Blocks.field_185776_dc) {
        return false;
    }

    // Не ломаем блоки, имеющие TileEntity
    if (this.field_70170_p.func_175625_s(pos) != null) {
        return false;
    }

    // Проверяем прочность блока
    if (state.func_185887_b(this.field_70170_p, pos) < 0) {
        return false;
    }

    return true;
}

    public void breakLightSources() {
        if (!aggro) return;

        // Grows the 0.8 by 2 box by 12, 8 and 12. At integer coordinates this covers about 26 × 19
        // × 26, roughly 12,800 positions. Each one gets canBreakBlock's lookups on every aggro
        // update.
        AxisAlignedBB area = this.func_174813_aQ().func_72314_b(12, 8, 12);

        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(area.field_72340_a, area.field_72338_b, area.field_72339_c), new BlockPos(area.field_72336_d, area.field_72337_e, area.field_72334_f))) {
            if (canBreakBlock(pos)) {
                IBlockState state = this.field_70170_p.func_180495_p(pos);
                // Only blocks with a func_185906_d above 0 are broken.
                if (state.func_185906_d() > 0) {
                    this.field_70170_p.func_175655_b(pos, true);
                }
            }
        }
    }

    public void placeBlockNearby() {
        if (!aggro) return;

        if (buildingCooldown > 0) {
            buildingCooldown--;
            return;
        }

        // Builds only against a player target. Any other target, or none, places nothing and
        // leaves the cooldown unchanged.
        EntityPlayer target = this.func_70638_az() instanceof EntityPlayer ? (EntityPlayer) this.func_70638_az() : null;
        if (target != null) {
            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;

            // signum maps each offset to -1, 0 or 1, so the block goes two cells toward the
            // player, straight or diagonal. For example, dx = 5 and dz = -0.3 give step (1, -1)
            // and build at x+2, z-2. When dx is exactly 0 the x step is 0.
            int stepX = (int) Math.signum(dx);
            int stepZ = (int) Math.signum(dz);

            BlockPos buildPos = new BlockPos(this.field_70165_t + stepX * 2, this.field_70163_u, this.field_70161_v + stepZ * 2);

            if (this.field_70170_p.func_175623_d(buildPos) && this.field_70170_p.func_180495_p(buildPos.func_177977_b()).func_185913_b()) {
                this.field_70170_p.func_175656_a(buildPos, Blocks.field_150347_e.func_176223_P());
                // The cooldown is set only after a successful placement. Failed tries retry on the
                // very next call.
                buildingCooldown = 20;
            }
        }
    }

    private void openRandomDoor() {
        if (!aggro) return;

        // Passes on average once in 200 calls, because only a draw of 0 out of 0 to 199 continues.
        if (this.func_70681_au().nextInt(200) != 0) return;

        AxisAlignedBB box = this.func_174813_aQ().func_72314_b(16, 8, 16);

        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(box.field_72340_a, box.field_72338_b, box.field_72339_c), new BlockPos(box.field_72336_d, box.field_72337_e, box.field_72334_f))) {
            IBlockState state = this.field_70170_p.func_180495_p(pos);
            Block block = state.func_177230_c();

            // Takes the first door in scan order whose property field_176519_b is false. It sets
            // that property to true, plays world event 1005 there, and stops, so at most one door
            // changes per call.
            if (block instanceof BlockDoor && !state.func_177229_b(BlockDoor.field_176519_b)) {
                this.field_70170_p.func_175656_a(pos, state.func_177226_a(BlockDoor.field_176519_b, true));
                this.field_70170_p.func_180498_a(null, 1005, pos, 0);

                System.out.println("[FogMan] Opened door at " + pos);
                return;
            }
        }
    }

    /**
     * With a player within 16 blocks who passes func_70685_l, it pushes their position to the
     * front. The 11th entry drops the oldest.
     */
    public void updateScentTrail(EntityPlayer player) {
        if (player != null && this.func_70032_d(player) < 16.0F && this.func_70685_l(player)) {
            scentTrail.addFirst(player.func_180425_c());
            if (scentTrail.size() > 10) {
                scentTrail.removeLast();
            }
            scentUpdateTimer = 0;
        } else if (!scentTrail.isEmpty() && this.func_70638_az() == null && this.isAggro()) {
            BlockPos last = scentTrail.getFirst();
            this.func_70661_as().func_75492_a(last.func_177958_n(), last.func_177956_o(), last.func_177952_p(), 1.2D);
            if (this.func_174818_b(last) < 4.0D) {
                scentTrail.removeFirst();
            }
        }
    }

    /**
     * Only a player target who passes func_70685_l counts as seen. A non-player target is treated
     * like no sighting.
     */
    public void updateLastKnownPlayerPos() {
        EntityPlayer target = this.func_70638_az() instanceof EntityPlayer ? (EntityPlayer) this.func_70638_az() : null;

        if (target != null && this.func_70685_l(target)) {
            lastKnownPlayerPos = target.func_180425_c();
            loseTrackingTimer = 0;
        } else if (lastKnownPlayerPos != null) {
            loseTrackingTimer++;
            // The timer must pass 200, so aggro ends on the 201st consecutive unseen update. If no
            // position was ever recorded, nothing counts down and aggro stays on.
            if (loseTrackingTimer > 200) {
                lastKnownPlayerPos = null;
                this.setAggro(false);
            }
        }
    }

    public BlockPos getLastKnownPlayerPos() {
        return lastKnownPlayerPos;
    }

    /**
     * After the base call, clearing the target while aggro and holding a last known position
     * starts navigation there at speed 1.2.
     */
    @Override
    public void func_70624_b(EntityLivingBase entitylivingbaseIn) {
        super.func_70624_b(entitylivingbaseIn);

        if (entitylivingbaseIn == null && this.isAggro() && lastKnownPlayerPos != null) {
            this.func_70661_as().func_75492_a(lastKnownPlayerPos.func_177958_n(), lastKnownPlayerPos.func_177956_o(), lastKnownPlayerPos.func_177952_p(), 1.2D);
        }
    }

    // === Проверка препятствий впереди ===
    private boolean isObstacleAhead() {
        // Samples the block 1.5 units along the look vector at y+0.5, and the block above it. The
        // look vector's vertical part is ignored, so only the horizontal heading matters.
        Vec3d look = this.func_70040_Z();
        double dist = 1.5;
        BlockPos pos = new BlockPos(this.field_70165_t + look.field_72450_a * dist, this.field_70163_u + 0.5, this.field_70161_v + look.field_72449_c * dist);

        return this.field_70170_p.func_180495_p(pos).func_185913_b() ||
               this.field_70170_p.func_180495_p(pos.func_177984_a()).func_185913_b();
    }

    // === ИИ поведение ===
    @Override
    protected void func_70664_aZ() {
        super.func_70664_aZ();
        // Cleared in func_70636_d once the mob is back on the ground.
        isJumping = true;
    }

    /**
     * Runs every tick: while aggro it tracks, follows the scent, breaks lights, opens doors,
     * climbs, jumps and moves once.
     */
    public void func_70636_d() {
        // A mob with field_70128_L set skips even the base update.
        if (this.field_70128_L) return;

        super.func_70636_d();
        // Cleared before the jump check below, so a jump can be triggered again on the same update
        // the mob lands.
        if (this.field_70122_E) this.isJumping = false;

        // Everything after this runs only while aggro. Without aggro, only the base update moves
        // the mob.
        if (this.aggro) {
            updateLastKnownPlayerPos();
            updateScentTrail(this.func_70638_az() instanceof EntityPlayer ? (EntityPlayer) this.func_70638_az() : null);
            breakLightSources();
            openRandomDoor();
            
            // Starts a climb when the block one unit ahead at y+0.5 passes func_185913_b and the
            // position 1.5 above passes func_175623_d. It gives 0.3 upward motion and zeroes
            // field_70143_R. Climbing is ended only in the else branch, so an active climb with a
            // target keeps going until that branch sees the climb finished.
            if (this.func_70638_az() != null && !this.isClimbing) {
    Vec3d look = this.func_70040_Z();
    BlockPos front = new BlockPos(this.field_70165_t + look.field_72450_a, this.field_70163_u + 0.5, this.field_70161_v + look.field_72449_c);
    BlockPos above = new BlockPos(this.field_70165_t, this.field_70163_u + 1.5, this.field_70161_v);
    
    if (this.field_70170_p.func_180495_p(front).func_185913_b() && this.field_70170_p.func_175623_d(above)) {
        this.isClimbing = true;
        this.field_70181_x = 0.3D;
        this.field_70143_R = 0.0F;
    }
} else if (this.isClimbing && (this.field_70181_x <= 0 || this.field_70122_E)) {
    this.isClimbing = false;
}

// === Прыжок ===
if (this.func_70638_az() != null && !this.isJumping && this.field_70122_E && isObstacleAhead()) {
    this.func_70664_aZ();
}

// === Движение ===
if (this.func_70638_az() != null) {
    directMoveToTarget(this.func_70638_az());
} else if (lastKnownPlayerPos != null) {
    // Aims at the block's horizontal centre and normalizes the offset. For example, dx = 3 and dz
    // = 4 give distance 5, direction (0.6, 0.8), and at speed 0.55 a motion of (0.33, 0.44).
    // Within 0.01 blocks it stops moving.
    double dx = lastKnownPlayerPos.func_177958_n() + 0.5 - this.field_70165_t;
    double dz = lastKnownPlayerPos.func_177952_p() + 0.5 - this.field_70161_v;
    double distance = MathHelper.func_76133_a(dx * dx + dz * dz);
    
    if (distance > 0.01) {
        double moveX = dx / distance;
        double moveZ = dz / distance;
        double speed = this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
        this.field_70159_w = moveX * speed;
        this.field_70179_y = moveZ * speed;
        // The vertical argument is the current field_70181_x, so the 0.3 climb boost is carried
        // into this move.
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }
}
        }
    }

    /**
     * Within 2 blocks it calls func_70652_k on the target instead of moving. Without a path, or
     * when func_75505_d is null, it moves directly. With a path but exactly zero horizontal motion
     * on the ground, every 10th value of field_70173_aa it breaks the blocks around it and calls
     * func_75499_g on the navigator.
     */
    private void ensureMovement() {
        EntityLivingBase target = this.func_70638_az();

        if (target == null) return;

        double distanceToTarget = this.func_70032_d(target);

        if (distanceToTarget < 2.0D) {
            this.func_70652_k(target);
            return;
        }

        boolean hasPath = !this.func_70661_as().func_75500_f();

        if (!hasPath || this.func_70661_as().func_75505_d() == null) {
            directMoveToTarget(target);
        } else {
            if (this.field_70159_w == 0 && this.field_70179_y == 0) {
                if (this.field_70122_E && this.field_70173_aa % 10 == 0) {
                    breakSurroundingBlocks();
                    this.func_70661_as().func_75499_g();
                }
            }
        }
    }

    /**
     * Uses the same unit-vector step as the last-known-position branch, scaled by the current
     * speed attribute. It jumps when the target is more than 0.5 higher and the mob is on the
     * ground. breakBlockIfObstructing runs even when the mob is already within 0.01 blocks
     * horizontally.
     */
    private void directMoveToTarget(EntityLivingBase target) {
        double dx = target.field_70165_t - this.field_70165_t;
        double dz = target.field_70161_v - this.field_70161_v;
        double dy = target.field_70163_u - this.field_70163_u;

        double distance = MathHelper.func_76133_a(dx * dx + dz * dz);

        if (distance > 0.01D) {
            double moveX = dx / distance;
            double moveZ = dz / distance;

            this.field_70159_w = moveX * this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
            this.field_70179_y = moveZ * this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();

            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }

        if (dy > 0.5D && this.field_70122_E) {
            this.func_70664_aZ();
        }

        BlockPos targetPos = target.func_180425_c();
        breakBlockIfObstructing(targetPos);
    }

    private void breakSurroundingBlocks() {
        // Grows the box by 2 on each side, about 5 by 6 by 5 positions. Only non-empty blocks that
        // pass canBreakBlock are broken.
        AxisAlignedBB area = this.func_174813_aQ().func_72314_b(2.0, 2.0, 2.0);

        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(area.field_72340_a, area.field_72338_b, area.field_72339_c), new BlockPos(area.field_72336_d, area.field_72337_e, area.field_72334_f))) {
            if (canBreakBlock(pos) && !this.field_70170_p.func_175623_d(pos)) {
                this.field_70170_p.func_175655_b(pos, false);
            }
        }
    }

    public void setEscapeMode(boolean escape, BlockPos pos) {
        escapeMode = escape;
        escapePos = pos;
    }

    public boolean isEscapeMode() {
        return escapeMode;
    }

    public BlockPos getEscapePos() {
        return escapePos;
    }

    public void setAmbushMode(boolean ambush, BlockPos spot) {
        ambushMode = ambush;
        ambushSpot = spot;
    }

    public boolean isAmbushMode() {
        return ambushMode;
    }

    public BlockPos getAmbushSpot() {
        return ambushSpot;
    }

    public void setClimbing(boolean climbing) {
        this.isClimbing = climbing;
    }

    public boolean isClimbing() {
        return isClimbing;
    }

    public void setEntitySize(float width, float height) {
        this.func_70105_a(width, height);
    }

    /**
     * Damage of type field_76380_i passes through unchanged. Every other source is capped at 1.0,
     * so a hit of 20 deals 1.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (source == DamageSource.field_76380_i) {
            return super.func_70097_a(source, amount);
        }
        return super.func_70097_a(source, Math.min(amount, 1.0F));
    }

    public boolean func_184222_aU() {
        return false;
    }

    protected SoundEvent func_184639_G() {
        // The ambient sound is chosen from the aggro flag at the moment it is asked for.
        return aggro ? SoundEvents.field_187674_a : SoundEvents.field_187899_gZ;
    }

    /**
     * The booleans are always written. Positions are written only when non-null, as the long from
     * func_177986_g, and read back with func_177969_a. The scent trail, cooldowns, climbing and
     * hiding state are not saved, so they start fresh after a reload.
     */
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Aggro", aggro);
        compound.func_74757_a("SignPlaced", signPlaced);
        if (lastKnownPlayerPos != null) {
            compound.func_74772_a("LastKnownPlayerPos", lastKnownPlayerPos.func_177986_g());
        }
        compound.func_74757_a("EscapeMode", escapeMode);
        if (escapePos != null) {
            compound.func_74772_a("EscapePos", escapePos.func_177986_g());
        }
        compound.func_74757_a("AmbushMode", ambushMode);
        if (ambushSpot != null) {
            compound.func_74772_a("AmbushSpot", ambushSpot.func_177986_g());
        }
    }

    /**
     * Missing boolean keys read as false, and missing position keys leave the field unchanged.
     * Aggro is restored directly, bypassing setAggro, so no lightning or sound fires and the speed
     * attribute is not set here.
     */
    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        aggro = compound.func_74767_n("Aggro");
        signPlaced = compound.func_74767_n("SignPlaced");
        if (compound.func_74764_b("LastKnownPlayerPos")) {
            lastKnownPlayerPos = BlockPos.func_177969_a(compound.func_74763_f("LastKnownPlayerPos"));
        }
        escapeMode = compound.func_74767_n("EscapeMode");
        if (compound.func_74764_b("EscapePos")) {
            escapePos = BlockPos.func_177969_a(compound.func_74763_f("EscapePos"));
        }
        ambushMode = compound.func_74767_n("AmbushMode");
        if (compound.func_74764_b("AmbushSpot")) {
            ambushSpot = BlockPos.func_177969_a(compound.func_74763_f("AmbushSpot"));
        }
    }
}
