/*
 * JUnit tests that load the mod once and then give each test a fresh overworld. There they place
 * blocks and entities and tick the level until an entity is removed or a cap runs out. Spirits are
 * judged from outside: how long one lasts, where it moves, which blocks and nodes appear and what
 * players are told. Saved state is checked by writing it to a tag and reading it back.
 */
package com.example.villagefightsback;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;

/** The jobs, run as the host runs them. */
class VillageSpiritTest {
    static final BlockPos HUSK = new BlockPos(0, 64, 0), MEMORIAL = new BlockPos(8, 64, 8);
    /**
     * Built with null for both entities, so a death from it is not a kill by an entity in the
     * gravity test.
     */
    static final DamageSource FALL = new DamageSource(null, null);
    /**
     * The exact text ReputationData.add sends for a gain of 120 to a player who had none before.
     */
    static final String PAID = "\u00a7a+120 village reputation (120 in all): you brought a village back to life.";
    /**
     * JUnit makes a new instance per test, so each test starts with its own server, level, saved
     * data and entities.
     */
    ServerLevel level = new MinecraftServer().m_129783_();

    static {
        // Runs once per class; the mod must register its content and listeners before the event,
        // so the event reaches onAttributes.
        new TheVillageFightsBack();
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
    }

    <E extends Entity> E add(E entity, double x, double z) {
        entity.m_6034_(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    VillageSpiritEntity spirit(double x, double z) {
        return add(ModEntities.VILLAGE_SPIRIT.get().m_20615_(level), x, z);
    }

    /** How many ticks ran until the entity was gone, at most max. */
    int tick(Entity entity, int max) {
        int ticks = 0;
        // The whole level ticks each round, so other entities move too; a result of max means the
        // entity was still there.
        for (; ticks < max && !entity.m_213877_(); ticks++) level.m_8793_(() -> true);
        return ticks;
    }

    void set(Block block, int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /** A lone spirit hovers where it rose: ticks until it founds there, 2000 if never. */
    int ticksToFound() {
        // The new level swapped in afterwards drops this call's blocks and entities, so each call
        // sees only the setup made just before it.
        int ticks = tick(spirit(0.5, 0.5), 2000);
        level = new MinecraftServer().m_129783_();
        return ticks;
    }

    Set<GlobalPos> nodes() {
        return BrainNodeData.get(level.m_7654_()).blocks();
    }

    @Test
    void loadsWithItsTraits() {
        VillageSpiritEntity spirit = spirit(0.5, 0.5);
        spirit.m_6469_(FALL, 4);
        spirit.m_5634_(4);
        assertEquals(6.0F, spirit.m_21223_());
        assertFalse(spirit.m_7301_(null) || spirit.m_7243_(null) || spirit.m_21531_() || spirit.m_6785_(1.0E6));
        // An interaction with no player must be passed over, not taken.
        assertEquals(InteractionResult.PASS, spirit.m_6071_(null, InteractionHand.MAIN_HAND));
    }

    @Test
    void foundsAVillageAndPaysItsReviver() {
        ServerPlayer reviver = add(new ServerPlayer(level, "Alex"), 6.5, 0.5);
        VillageSpiritEntity spirit = spirit(0.5, 0.5);
        spirit.setReviver(reviver.m_20148_());
        // Removal must not come before tick 400; the node lookup below throws if nothing was
        // founded.
        assertTrue(tick(spirit, 2000) >= 400);
        GlobalPos node = nodes().iterator().next();
        assertTrue(level.m_8055_(node.m_122646_()).m_60713_(ModBlocks.VILLAGE_BRAIN_NODE.get()));
        assertEquals(List.of(PAID), reviver.messages);
    }

    @Test
    void climbsOutFromUnderARoofAndAwayFromRecordedNodes() {
        set(Blocks.f_50069_, 0, 67, 0);
        // Stone sits three blocks above the first spirit, and this node is recorded 30 blocks due
        // east of the second.
        BrainNodeData.get(level.m_7654_()).markRevived(GlobalPos.m_122643_(level.m_46472_(), new BlockPos(30, 64, 50)));
        VillageSpiritEntity roofed = spirit(0.5, 0.5), shy = spirit(0.5, 50.5);
        tick(roofed, 80);
        // After 80 ticks the roofed spirit must be above the stone's top at 68, and the shy one
        // must be over 3 blocks west, away from the node, with z unchanged.
        assertTrue(roofed.m_20186_() > 68 && shy.m_20185_() < -3 && shy.m_20189_() == 50.5);
    }

    @Test
    void settlesOnlyWhereItMay() {
        set(Blocks.f_220855_, 4, 73, 0);
        int sculk = ticksToFound();
        set(Blocks.f_49990_, 0, 63, 0);
        // Water sits under the spot on the fresh level, the sculk being gone with the old one.
        int water = ticksToFound();
        class Raider extends Villager implements Enemy {
            Raider() { super(EntityType.f_20492_, level); }
        }
        add(new Raider(), 0.5, 0.5);
        // Sculk, water and a villager that counts as an Enemy each hold founding to tick 1200 or
        // later, but do not stop it before 2000.
        for (int ticks : new int[] {sculk, water, ticksToFound()}) assertTrue(ticks >= 1200 && ticks < 2000);
        Structure village = new Structure();
        BoundingBox box = new BoundingBox(-20, 0, -20, 20, 100, 20);
        // A structure without tags covering the spot stops founding within 2000 ticks.
        level.m_215010_().add(new StructureStart(new Structure(), box));
        assertEquals(2000, ticksToFound());
        // On a fresh level with no structure, an entity of type f_147036_ 15 blocks east also
        // stops founding.
        add(EntityType.f_147036_.m_20615_(level), 15.5, 0.5);
        assertEquals(2000, ticksToFound());
        // A structure tagged as a village covering the spot lets the spirit found before tick
        // 1200.
        level.m_215010_().add(new StructureStart(village, box));
        level.m_9598_().m_175515_(Registries.f_256944_).put(village, Set.of(StructureTags.f_215889_));
        assertTrue(ticksToFound() < 1200);
    }

    @Test
    void relightsADeadBrainNodeOrHuntsWhereItIsGone() {
        set(ModBlocks.DEAD_BRAIN_NODE.get(), 0, 64, 0);
        ServerPlayer reviver = add(new ServerPlayer(level, "Alex"), 10.5, 0.5);
        VillageSpiritEntity spirit = spirit(3.5, 0.5), lost = spirit(3.5, 40.5);
        spirit.setRestore(HUSK);
        spirit.setReviver(reviver.m_20148_());
        lost.setRestore(new BlockPos(0, 64, 40));
        // The && order matters: lost has already ticked alongside spirit, yet after 100 more ticks
        // it must still be present and above y 70.
        assertTrue(tick(spirit, 400) < 400 && tick(lost, 100) == 100 && lost.m_20186_() > 70);
        assertEquals(Set.of(GlobalPos.m_122643_(level.m_46472_(), HUSK)), nodes());
        assertTrue(level.m_8055_(HUSK).m_60713_(ModBlocks.VILLAGE_BRAIN_NODE.get()));
        // The relight notice comes first, then the reward.
        assertEquals(List.of("\u00a7aThe village brain beats again.", PAID), reviver.messages);
    }

    @Test
    void raisesTheReapedAtAMemorial() {
        Item scythe = ModItems.LIMBO_SCYTHE.get();
        List<UUID> reaped = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Villager villager = add(EntityType.f_20492_.m_20615_(level), 2.5 + 2 * i, 2.5);
            villager.m_6469_(FALL, 100);
            // Damage comes first, because the scythe records a villager only once it passes the
            // death check; the null stack and attacker are never read.
            scythe.m_7579_(null, villager, null);
            reaped.add(villager.m_20148_());
        }
        // The first raise empties the scythe's limbo list, so the second errand raises nobody and
        // the same two villagers, in spawn order, must stand alone at the memorial.
        for (int errand = 0; errand < 2; errand++) {
            VillageSpiritEntity spirit = spirit(0.5, 0.5);
            spirit.setErrand(MEMORIAL);
            assertTrue(tick(spirit, 400) < 400);
            // Health 20 is a villager's full health, which the raise restores; the raised
            // villagers keep the UUIDs saved when they fell.
            assertEquals(reaped, level.m_6443_(Villager.class, new AABB(MEMORIAL).m_82400_(2), v -> v.m_21223_() == 20).stream().map(Villager::m_20148_).toList());
        }
    }

    @Test
    void onlyAKillByAnEntityTurnsGravityOverAndBack() {
        // The killer is the only player, so it receives each notice that ReversedGravity.flip
        // sends.
        ServerPlayer killer = add(new ServerPlayer(level, "Alex"), 5.5, 0.5);
        Villager villager = add(EntityType.f_20492_.m_20615_(level), 0.5, 0.5);
        DamageSource kill = new DamageSource(killer, killer);
        for (DamageSource death : new DamageSource[] {FALL, kill}) {
            spirit(0.5, 5.5).m_6469_(death, 20);
            tick(villager, 5);
        }
        // Only the kill flipped gravity: one notice, and within 5 ticks the villager rose above y
        // 65.
        assertTrue(villager.m_20186_() > 65 && killer.messages.size() == 1);
        spirit(0.5, 5.5).m_6469_(kill, 20);
        tick(villager, 60);
        // A second kill flips gravity back, and within 60 ticks the villager is down to the
        // ground.
        assertTrue(villager.m_20186_() < 64.1 && killer.messages.size() == 2);
    }

    @Test
    void survivesSavingAndLoading() {
        VillageSpiritEntity spirit = spirit(0.5, 0.5), loaded = spirit(0, 0);
        spirit.setReviver(UUID.randomUUID());
        spirit.setRestore(HUSK);
        spirit.setErrand(MEMORIAL);
        tick(spirit, 3);
        CompoundTag saved = spirit.m_20240_(new CompoundTag());
        spirit.m_146870_();
        loaded.m_20258_(saved);
        // Loading and saving again must give back the same tag, key for key.
        assertEquals(saved, loaded.m_20240_(new CompoundTag()));
        assertTrue(loaded.isErrand() && tick(loaded, 400) < 400);
        for (int phase : new int[] {2, 7}) {
            saved.m_128405_("SpiritPhase", phase);
            loaded.m_20258_(saved);
            // Phase 2 reads back as 2, and phase 7 as 0.
            assertEquals(phase % 7, loaded.m_20240_(new CompoundTag()).m_128451_("SpiritPhase"));
        }
        BrainNodeData nodes = BrainNodeData.get(level.m_7654_());
        // Negative x and y test the sign handling of the packed long.
        nodes.markRevived(GlobalPos.m_122643_(level.m_46472_(), new BlockPos(-40, -60, 12)));
        assertEquals(nodes.blocks(), BrainNodeData.load(nodes.m_7176_(new CompoundTag())).blocks());
        ServerPlayer player = add(new ServerPlayer(level, "Alex"), 0, 0);
        ReputationData reputation = ReputationData.get(level.m_7654_());
        reputation.add(player, 120, "helped");
        // A loaded copy starts from the saved 120, so adding 5 reports 125 in all in the player's
        // second message.
        ReputationData.load(reputation.m_7176_(new CompoundTag())).add(player, 5, "helped");
        assertTrue(player.messages.get(1).contains("(125 in all)"));
    }
}
