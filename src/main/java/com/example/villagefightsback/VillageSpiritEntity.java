package com.example.villagefightsback;

import com.example.villagefightsback.infection.BlockMatcher;
import com.example.villagefightsback.infection.MarkerZones;
import com.example.villagefightsback.infection.StructureZones;
import com.mojang.serialization.Dynamic;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Village Spirit: a small wandering ghost that only ever has the one job.
 *
 * <p>It floats up above where it was woken, drifts away from players, enemies and other
 * brain nodes, and when it finds a fitting spot it places a new brain node and vanishes.
 * It can instead be sent to raise the dead at a memorial, or to relight a dead brain node.
 *
 * <p>It is an {@link Allay}, flown by hand on the server instead of by the Allay brain.
 */
public class VillageSpiritEntity extends Allay {

    /** Ten hearts. */
    public static final float SPIRIT_HEALTH = 10.0F;

    /** Reputation for bringing a village back to life. */
    private static final int REVIVE_REWARD = 120;

    /** Cruising altitude above local ground, while it hunts. */
    private static final int CRUISE_HEIGHT = 10;
    /** Rise over the husk when it is told to restore a specific node. */
    private static final int RESTORE_RISE = 10;
    /** Minimum hunt time before it will settle, even if a spot looked fine at once. */
    private static final int MIN_SEARCH_TICKS = 400;
    /** Last-resort cap: settle anywhere, however bad, so nothing circles forever. */
    private static final int RELAX_TICKS = 20 * 60;
    /** Climbing for this many ticks without gaining height means something is in the way. */
    private static final int WEDGED_TICKS = 10;
    /** Climbing this long without reaching the wanted height ends the climb. */
    private static final int ASCEND_TIMEOUT = 100;
    /** Radius of the clearance check around a candidate site. */
    private static final int CLEAR_RADIUS = 10;
    /** Re-evaluate and re-steer every N ticks (slow turning, not frame-perfect). */
    private static final int EVAL_INTERVAL = 20;
    /** Cruise speed, blocks/tick. */
    private static final double SPEED = 0.22;
    /** Scan radius for things to dodge / fear. */
    private static final double SENSE_RANGE = 24.0;
    /** Brain nodes farther than this do not push it. */
    private static final double NODE_REPEL_RANGE = 96.0;

    private enum Phase {
        /** Climbing above the village on its own power. Everything else waits. */
        ASCEND,
        /** Drifting outward, watching the ground. */
        SEARCH,
        /** Settled; dropping into the chosen air. */
        DESCEND
    }

    private Phase phase = Phase.ASCEND;
    /** Where it was woken; it drifts away from here. */
    private BlockPos origin;
    /** Memorial to raise the dead at, instead of hunting a site. */
    private BlockPos errand;
    /** Dead brain node to relight, instead of founding a new one. */
    private BlockPos restore;
    /** The player who woke it; that player is repaid when it relights or founds a brain node. */
    private UUID reviver;
    private int airTicks;
    private Vec3 heading = Vec3.f_82478_;

    /** Y measured last tick while climbing, and how long the climb has not gained height. */
    private double lastY = Double.NaN;
    private int wedgedTicks;

    public VillageSpiritEntity(EntityType<? extends VillageSpiritEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder m_218388_() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, SPIRIT_HEALTH)
                .m_22268_(Attributes.f_22280_, 0.6D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    public void setOrigin(BlockPos origin) {
        this.origin = origin.m_7949_();
    }

    /** Who woke it, so who the new village thanks. */
    public void setReviver(UUID reviver) {
        this.reviver = reviver;
    }

    /** Float up and relight this node. */
    public void setRestore(BlockPos node) {
        this.restore = node.m_7949_();
    }

    /** Go to this memorial and raise the dead on the spot. */
    public void setErrand(BlockPos memorial) {
        this.errand = memorial.m_7949_();
        this.f_19804_.m_135381_(DATA_ERRAND, true);
    }

    /** Whether this spirit is on an errand; synced to the client. */
    public boolean isErrand() {
        return this.f_19804_.m_135370_(DATA_ERRAND);
    }

    /** Synced so the client can tell an errand spirit apart. */
    private static final EntityDataAccessor<Boolean> DATA_ERRAND =
            SynchedEntityData.m_135353_(VillageSpiritEntity.class, EntityDataSerializers.f_135035_);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts false; only setErrand sets it.
        this.f_19804_.m_135372_(DATA_ERRAND, false);
    }

    @Override
    protected Brain<?> m_8075_(Dynamic<?> dynamic) {
        return this.m_5490_().m_22073_(dynamic);
    }

    /** Flown by hand on the server; the Allay brain does not run. */
    @Override
    protected void m_8024_() {
        if (this.m_9236_() instanceof ServerLevel server) {
            long flyStart = ModProfiler.now();
            try {
                fly(server);
            } finally {
                // Recorded in finally, so the time is counted even when fly throws.
                ModProfiler.add("village_spirit", flyStart);
            }
        }
    }

    /** Does not heal. */
    @Override
    public void m_5634_(float amount) {
    }

    /** Immune to all mob effects. */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        return false;
    }

    /** Cannot be interacted with. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_7243_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_21531_() {
        return false;
    }

    @Override
    public void m_213651_(
            BiConsumer<DynamicGameEventListener<?>, ServerLevel> callback) {
    }

    @Override
    public boolean m_6785_(double distSq) {
        return false;
    }

    /**
     * Runs once per server tick. An errand wins over a restore, and either one skips the hunt
     * phases. airTicks counts from spawn in every mode, so the ascend timeout and the search
     * timers share one clock.
     */
    private void fly(ServerLevel server) {
        // A spirit spawned without setOrigin drifts away from wherever it stood on its first tick.
        if (origin == null) {
            origin = this.m_20183_();
        }
        airTicks++;

        if (errand != null) {
            runErrand(server);
            return;
        }
        if (restore != null) {
            runRestore(server);
            return;
        }

        if (phase == Phase.ASCEND) {
            int flyY = cruiseY(server, this.m_20183_());
            boolean climbed = this.m_20186_() >= flyY - 0.5;
            // Reaching within half a block of cruise height or passing ASCEND_TIMEOUT (100 ticks,
            // five seconds) ends the climb, so a spirit under a roof still starts hunting.
            if (climbed || airTicks > ASCEND_TIMEOUT) {
                phase = Phase.SEARCH;
            } else {
                // Track whether the climb still gains height.
                boolean gained = Double.isNaN(lastY) || this.m_20186_() > lastY + 0.01;
                // A rise of 0.01 or less counts as no gain. After WEDGED_TICKS (10) such ticks in
                // a row it starts sliding sideways.
                wedgedTicks = gained ? 0 : wedgedTicks + 1;
                lastY = this.m_20186_();
                if (wedgedTicks >= WEDGED_TICKS) {
                    // Blocked overhead: drift sideways on a random heading while still rising.
                    if (heading.m_82556_() < 1.0E-4 || wedgedTicks % EVAL_INTERVAL == 0) {
                        // The heading is rerolled when it is zero and on every twentieth wedged
                        // tick. Meanwhile the climb goes on at half speed, 0.11 blocks/tick.
                        heading = new Vec3(this.f_19796_.m_188500_() * 2.0 - 1.0, 0,
                                this.f_19796_.m_188500_() * 2.0 - 1.0).m_82541_();
                    }
                    this.m_20334_(heading.f_82479_ * SPEED, SPEED * 0.5, heading.f_82481_ * SPEED);
                } else {
                    this.m_20334_(0, SPEED, 0);
                }
                this.f_19812_ = true;
                return;
            }
        }

        if (phase == Phase.DESCEND) {
            descend(server);
            return;
        }

        // Re-steer every EVAL_INTERVAL ticks, and settle once the hunt has run long enough
        // and the spot below is good.
        if (airTicks % EVAL_INTERVAL == 0) {
            // The heading changes only here, once per EVAL_INTERVAL, so turns lag what it senses
            // by up to 19 ticks.
            heading = steer(server);
            // The site is judged only on these ticks, and never before MIN_SEARCH_TICKS (400,
            // twenty seconds), even if the first spot is good.
            if (airTicks >= MIN_SEARCH_TICKS && siteIsGood(server, this.m_20183_())) {
                phase = Phase.DESCEND;
                return;
            }
        }

        int flyY = cruiseY(server, this.m_20183_());
        double gap = flyY - this.m_20186_();
        // Vertical speed is ten percent of the gap to cruise height, clamped to SPEED. A gap of 10
        // blocks gives 1.0, clamped to 0.22; a gap of 1 gives 0.1, so it eases in near the target.
        double vy = gap * 0.10;
        vy = Math.max(-SPEED, Math.min(SPEED, vy));

        this.m_20334_(heading.f_82479_ * SPEED, vy, heading.f_82481_ * SPEED);
        this.f_19812_ = true;

        if (heading.m_82556_() > 1.0E-4) {
            // Yaw is atan2(z, x) in degrees minus 90: a heading of (0, 0, 1) gives 90 - 90 = 0. A
            // zero heading leaves the facing unchanged.
            this.m_146922_((float) (Math.atan2(heading.f_82481_, heading.f_82479_) * (180 / Math.PI)) - 90.0F);
            this.f_20883_ = this.m_146908_();
        }
    }

    // =================================================================
    // Errand: raise the dead at a marked memorial.
    // =================================================================

    private void runErrand(ServerLevel server) {
        // The target is the memorial's centre, 0.9 above its base.
        double dx = errand.m_123341_() + 0.5 - this.m_20185_();
        double dy = errand.m_123342_() + 0.9 - this.m_20186_();
        double dz = errand.m_123343_() + 0.5 - this.m_20189_();
        double distSq = dx * dx + dy * dy + dz * dz;

        // Within 1.4 blocks it acts and removes itself whether or not anyone was raised. Only a
        // successful raise is logged.
        if (distSq <= 1.4 * 1.4) {
            boolean any = LimboScytheItem.raiseFromMemorial(server, errand);
            server.m_8767_(ParticleTypes.f_123748_, errand.m_123341_() + 0.5, errand.m_123342_() + 1.0,
                    errand.m_123343_() + 0.5, 30, 0.5D, 0.6D, 0.5D, 0.02D);
            server.m_5594_(null, errand, SoundEvents.f_215676_, SoundSource.NEUTRAL,
                    1.0F, 1.2F);
            if (any) {
                TheVillageFightsBack.LOGGER.info(
                        "[The Village Fights Back] a Village Spirit raised the dead at {}.", errand);
            }
            this.m_146870_();
            return;
        }

        double len = Math.sqrt(distSq);
        // Straight-line flight at SPEED toward the target, with no steering around obstacles.
        this.m_20334_(dx / len * SPEED, dy / len * SPEED, dz / len * SPEED);
        this.f_19812_ = true;
        this.m_146922_((float) (Math.atan2(dz, dx) * (180 / Math.PI)) - 90.0F);
        this.f_20883_ = this.m_146908_();
    }

    // =================================================================
    // Restore: rise above a dead brain node, then fly down and relight it.
    // =================================================================

    private void runRestore(ServerLevel server) {
        if (phase == Phase.ASCEND) {
            // Same climb as the hunt, but to a fixed rise over the husk.
            boolean rising = Double.isNaN(lastY) || this.m_20186_() > lastY + 0.01;
            wedgedTicks = rising ? 0 : wedgedTicks + 1;
            lastY = this.m_20186_();
            // The climb ends 11 blocks above the husk (RESTORE_RISE plus one), or early when
            // wedged or past ASCEND_TIMEOUT. Unlike the hunt climb it never sidesteps.
            boolean high = this.m_20186_() >= restore.m_123342_() + 1.0 + RESTORE_RISE;
            if (high || wedgedTicks >= WEDGED_TICKS || airTicks > ASCEND_TIMEOUT) {
                phase = Phase.DESCEND;
            } else {
                this.m_20334_(0, SPEED, 0);
                this.f_19812_ = true;
                return;
            }
        }

        // Fly to just above the husk, then relight it.
        double dx = restore.m_123341_() + 0.5 - this.m_20185_();
        // It aims at the husk's centre, 1.1 above its base, and relights once within 1.2 blocks.
        double dy = restore.m_123342_() + 1.1 - this.m_20186_();
        double dz = restore.m_123343_() + 0.5 - this.m_20189_();
        double distSq = dx * dx + dy * dy + dz * dz;
        if (distSq > 1.2 * 1.2) {
            double len = Math.sqrt(distSq);
            this.m_20334_(dx / len * SPEED, dy / len * SPEED, dz / len * SPEED);
            this.f_19812_ = true;
            return;
        }

        relight(server);
    }

    private void relight(ServerLevel server) {
        // Clearing restore makes the next fly() call run the normal hunt. airTicks keeps counting,
        // so MIN_SEARCH_TICKS may already have passed.
        if (!server.m_8055_(restore).m_60713_(ModBlocks.DEAD_BRAIN_NODE.get())) {
            // The husk is gone; nothing to relight.
            TheVillageFightsBack.LOGGER.info("[The Village Fights Back] the husk at {} was gone when its Village Spirit came back; it goes looking for a new home instead.", restore);
            restore = null;
            phase = Phase.SEARCH;
            return;
        }
        server.m_7731_(restore, ModBlocks.VILLAGE_BRAIN_NODE.get().m_49966_(), 3);
        BrainNodeData.get(server.m_7654_())
                .markRevived(GlobalPos.m_122643_(server.m_46472_(), restore));
        server.m_8767_(ParticleTypes.f_123748_, restore.m_123341_() + 0.5, restore.m_123342_() + 1.2,
                restore.m_123343_() + 0.5, 40, 0.6D, 0.6D, 0.6D, 0.02D);
        server.m_5594_(null, restore, SoundEvents.f_215676_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        server.m_6907_().forEach(p -> p.m_5661_(
                Component.m_237113_("\u00a7aThe village brain beats again."), false));
        TheVillageFightsBack.LOGGER.info("[The Village Fights Back] a Village Spirit woke the brain node at {}.", restore);
        // Paid before the spirit removes itself; reviver is still set here.
        payReviver(server);
        this.m_146870_();
    }

    /** Killing one is never free: a kill by an entity flips gravity. */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (!(this.m_9236_() instanceof ServerLevel server)) {
            return;
        }
        // Only a death whose source names a causing or direct entity flips gravity.
        if (source.m_7639_() == null && source.m_7640_() == null) {
            return; // no entity behind the death
        }
        ReversedGravity.flip(server);
    }

    // =================================================================
    // Flight pathing
    // =================================================================

    private int cruiseY(ServerLevel server, BlockPos p) {
        // A fixed height over local ground, kept below the build limit.
        int ground = server.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, p.m_123341_(), p.m_123343_());
        // Example: ground top at 64 gives 74. The cap keeps the target two below m_151558_().
        return Math.min(ground + CRUISE_HEIGHT, server.m_151558_() - 2);
    }

    /**
     * Away from players, enemies, brain nodes and its origin, toward animals; with nothing
     * to react to, keep the heading or wander.
     */
    private Vec3 steer(ServerLevel server) {
        Vec3 me = this.m_20182_();

        Vec3 repel = Vec3.f_82478_;

        for (LivingEntity e : server.m_6443_(LivingEntity.class,
                this.m_20191_().m_82400_(SENSE_RANGE), LivingEntity::m_6084_)) {
            if (e == this) continue;
            Vec3 away = me.m_82546_(e.m_20182_());
            // distSq is clamped to at least 1, so an entity at the spirit's own position cannot
            // give an unbounded push.
            double distSq = Math.max(1.0, away.m_82556_());
            if (e instanceof Player
                    || e instanceof Enemy) {
                // Players and enemies push with weight 384/distSq: at 4 blocks, 384/16 = 24.
                // Animals pull with 24/distSq, 1.5 at 4 blocks, so one nearby player outweighs a
                // herd.
                repel = repel.m_82549_(away.m_82541_().m_82490_(6.0 / distSq * 64));
            } else if (e instanceof Animal) {
                repel = repel.m_82546_(away.m_82541_().m_82490_(1.0 / distSq * 24));
            }
        }

        if (server.m_7654_() != null) {
            for (GlobalPos node : BrainNodeData.get(server.m_7654_()).blocks()) {
                // Only nodes in this dimension count.
                if (!node.m_122640_().equals(server.m_46472_())) continue;
                Vec3 away = me.m_82546_(Vec3.m_82512_(node.m_122646_()));
                double dist = away.m_82553_();
                if (dist > NODE_REPEL_RANGE || dist < 0.001) continue;
                // The push falls linearly from 8 at the node to 0 at NODE_REPEL_RANGE: at 48
                // blocks it is 8 × (1 - 48/96) = 4. A node at its exact position is skipped
                // because a zero vector cannot be normalized.
                repel = repel.m_82549_(away.m_82541_().m_82490_(8.0 * (1.0 - dist / NODE_REPEL_RANGE)));
            }
        }

        // Drift away from where it was woken.
        if (origin != null) {
            Vec3 away = me.m_82546_(Vec3.m_82512_(origin));
            double dist = away.m_82553_();
            if (dist > 0.001 && dist < 160.0) {
                // A constant push of 4 away from origin, out to 160 blocks; beyond that origin no
                // longer matters.
                repel = repel.m_82549_(away.m_82541_().m_82490_(4.0));
            }
        }

        if (repel.m_82556_() < 1.0E-6) {
            // Nothing to react to: keep the heading, or wander if there is none.
            return heading.m_82556_() > 1.0E-4 ? heading
                    : new Vec3(this.f_19796_.m_188500_() * 2.0 - 1.0, 0,
                            this.f_19796_.m_188500_() * 2.0 - 1.0).m_82541_();
        }
        // The vertical part is dropped before normalizing, so cruiseY alone governs height and
        // only the direction of the summed pushes survives.
        return new Vec3(repel.f_82479_, 0, repel.f_82481_).m_82541_();
    }

    /**
     * Is this spot fit to found a village on? The ground below must be dry, no enemy may
     * be near, and no alien block (see {@link BlockMatcher#isAlien}) may lie within
     * {@link #CLEAR_RADIUS}. After {@link #RELAX_TICKS} aloft, any spot will do.
     */
    private boolean siteIsGood(ServerLevel server, BlockPos site) {
        // A spirit that has been hunting for long takes what it has.
        if (airTicks >= RELAX_TICKS) {
            return true;
        }
        int groundY = server.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, site.m_123341_(), site.m_123343_());
        // The heightmap gives the first free Y, so groundY - 1 is the top block. A fluid there
        // rejects the spot.
        if (!server.m_8055_(new BlockPos(site.m_123341_(), groundY - 1, site.m_123343_()))
                .m_60819_().m_76178_()) {
            return false; // water never rests
        }
        AABB hood = new AABB(site).m_82400_(CLEAR_RADIUS);
        if (!server.m_6443_(LivingEntity.class, hood,
                e -> e.m_6084_() && e instanceof Enemy).isEmpty()) {
            return false;
        }
        // Samples every second block on each axis from -10 to 10 (11 per axis, 1331 points) and
        // keeps those inside the sphere of radius 10. Positions in unloaded chunks are skipped,
        // not counted.
        int reach = CLEAR_RADIUS * CLEAR_RADIUS;
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int dx = -CLEAR_RADIUS; dx <= CLEAR_RADIUS; dx += 2) {
            for (int dz = -CLEAR_RADIUS; dz <= CLEAR_RADIUS; dz += 2) {
                for (int dy = -CLEAR_RADIUS; dy <= CLEAR_RADIUS; dy += 2) {
                    if (dx * dx + dy * dy + dz * dz > reach) continue;
                    m.m_122178_(site.m_123341_() + dx, site.m_123342_() + dy, site.m_123343_() + dz);
                    if (server.m_46749_(m)
                            && BlockMatcher.isAlien(server.m_8055_(m))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // =================================================================
    // Descent and founding
    // =================================================================

    private void descend(ServerLevel server) {
        BlockPos floor = floorUnder(server, this.m_20183_());
        // It drops at SPEED until within 1.2 blocks above the floor's base, then founds on the
        // block just above the floor.
        if (floor == null || this.m_20186_() > floor.m_123342_() + 1.2) {
            if (floor == null) {
                // No floor found below: back to looking.
                phase = Phase.SEARCH;
                return;
            }
            this.m_20334_(0, -SPEED, 0);
            this.f_19812_ = true;
            return;
        }
        found(server, floor.m_7494_());
    }

    /** First fluid or solid block within 40 blocks below {@code from}, or null. */
    private BlockPos floorUnder(ServerLevel server, BlockPos from) {
        BlockPos.MutableBlockPos m = from.m_122032_();
        // At most 40 steps down, never below the minimum build height. An unloaded position gives
        // null, which sends descend back to SEARCH.
        for (int i = 0; i < 40 && m.m_123342_() > server.m_141937_(); i++) {
            m.m_122184_(0, -1, 0);
            if (!server.m_46749_(m)) return null;
            BlockState state = server.m_8055_(m);
            // Fluid counts as a floor here; siteIsGood turns water down only before RELAX_TICKS.
            if (!state.m_60819_().m_76178_()) {
                return m.m_7949_();
            }
            if (state.m_280555_()) {
                return m.m_7949_();
            }
        }
        return null;
    }

    private void found(ServerLevel server, BlockPos site) {
        // Never settle inside a foreign structure or a marked zone; keep hunting instead.
        if (StructureZones.get(server)
                .intersectsForeign(site.m_123341_(), site.m_123342_(), site.m_123343_(),
                        site.m_123341_(), site.m_123342_(), site.m_123343_())
                || MarkerZones.get(server)
                .blocked(site.m_123341_(), site.m_123342_(), site.m_123343_())) {
            // The next evaluation may choose this same place again if it still passes siteIsGood.
            phase = Phase.SEARCH;
            return;
        }
        // Flag 3 updates neighbours and sends the change to clients.
        server.m_7731_(site, ModBlocks.VILLAGE_BRAIN_NODE.get().m_49966_(), 3);
        BrainNodeData.get(server.m_7654_()).markRevived(GlobalPos.m_122643_(server.m_46472_(), site));
        server.m_8767_(ParticleTypes.f_123748_, site.m_123341_() + 0.5, site.m_123342_() + 0.5,
                site.m_123343_() + 0.5, 30, 0.6D, 0.6D, 0.6D, 0.0D);
        server.m_5594_(null, site, SoundEvents.f_215676_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        TheVillageFightsBack.LOGGER.info(
                "[The Village Fights Back] a Village Spirit founded a new village at {} after {}s aloft.",
                site, airTicks / 20);
        payReviver(server);
        this.m_146870_();
    }

    /** Rewards the player who woke the spirit, if that player is online. */
    private void payReviver(ServerLevel server) {
        // An offline reviver gets no reward, and none is kept for later.
        if (reviver == null) {
            return;
        }
        ServerPlayer woke =
                server.m_7654_().m_6846_().m_11259_(reviver);
        if (woke != null) {
            ReputationData.get(server.m_7654_())
                    .add(woke, REVIVE_REWARD, "brought a village back to life");
        }
    }

    // =================================================================
    // Persistence
    // =================================================================

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The phase is stored by ordinal, so reordering or inserting Phase constants changes what
        // saved spirits load as.
        tag.m_128405_("SpiritPhase", phase.ordinal());
        tag.m_128405_("SpiritAirTicks", airTicks);
        if (origin != null) {
            tag.m_128356_("SpiritOrigin", origin.m_121878_());
        }
        if (reviver != null) {
            tag.m_128362_("SpiritReviver", reviver);
        }
        if (errand != null) {
            tag.m_128356_("SpiritErrand", errand.m_121878_());
        }
        if (restore != null) {
            tag.m_128356_("SpiritRestore", restore.m_121878_());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        var phases = Phase.values();
        int saved = tag.m_128451_("SpiritPhase");
        // An out-of-range phase falls back to ASCEND.
        phase = saved >= 0 && saved < phases.length ? phases[saved] : Phase.ASCEND;
        // heading, lastY and wedgedTicks are not saved. After a load the climb tracking restarts,
        // and the zero heading leads to a fresh random wander.
        airTicks = tag.m_128451_("SpiritAirTicks");
        origin = tag.m_128441_("SpiritOrigin") ? BlockPos.m_122022_(tag.m_128454_("SpiritOrigin")) : null;
        if (tag.m_128441_("SpiritErrand")) {
            // Loaded through setErrand so the synced errand flag is set too.
            setErrand(BlockPos.m_122022_(tag.m_128454_("SpiritErrand")));
        }
        restore = tag.m_128441_("SpiritRestore") ? BlockPos.m_122022_(tag.m_128454_("SpiritRestore")) : null;
        reviver = tag.m_128403_("SpiritReviver") ? tag.m_128342_("SpiritReviver") : null;
    }

}
