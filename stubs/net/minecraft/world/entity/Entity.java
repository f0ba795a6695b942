/** Minecraft stand-in: moves axis by axis; solid blocks stop it. */
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19812_;
    EntityType<?> type;
    Level level;
    UUID uuid = UUID.randomUUID();
    Vec3 pos = Vec3.f_82478_, motion = pos;
    boolean noGravity, removed;
    float yRot;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public void m_6034_(double x, double y, double z) { pos = new Vec3(x, y, z); }
    public Vec3 m_20182_() { return pos; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_)); }
    public AABB m_20191_() { double w = type.width / 2; return new AABB(pos.f_82479_ - w, pos.f_82480_, pos.f_82481_ - w, pos.f_82479_ + w, pos.f_82480_ + type.height, pos.f_82481_ + w); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> callback) {}
    /**
     * Unlike Minecraft, where a bare Entity tick does not move it, this stub moves the entity by
     * its motion in x, then y, then z, and sets each blocked axis of the motion to zero.
     */
    public void m_8119_() { motion = new Vec3(step(motion.f_82479_, 0, 0), step(0, motion.f_82480_, 0), step(0, 0, motion.f_82481_)); }
    /**
     * A blocked step is undone whole, unlike Minecraft, which moves the entity up to the surface
     * it touches.
     */
    double step(double x, double y, double z) {
        Vec3 from = pos;
        pos = pos.m_82520_(x, y, z);
        AABB box = m_20191_();
        for (int i = (int) Math.floor(box.f_82288_()); i < box.f_82291_(); i++)
            for (int j = (int) Math.floor(box.f_82289_()); j < box.f_82292_(); j++)
                for (int k = (int) Math.floor(box.f_82290_()); k < box.f_82293_(); k++)
                    if (level.m_8055_(new BlockPos(i, j, k)).m_280555_()) { pos = from; return 0; }
        return x + y + z;
    }
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.put("Pos", pos);
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        pos = (Vec3) tag.get("Pos");
        uuid = tag.m_128342_("UUID");
        m_7378_(tag);
    }
}
