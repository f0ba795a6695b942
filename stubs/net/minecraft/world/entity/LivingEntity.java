/** Minecraft stand-in; the Mob steps are here too. */
package net.minecraft.world.entity;

import com.mojang.serialization.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    float health = m_21233_();
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public float m_21233_() { AttributeSupplier put = EntityAttributeCreationEvent.SUPPLIERS.get(type); return put == null ? 20 : (float) put.m_22245_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.min(health, m_21233_()); }
    public boolean m_21224_() { return health <= 0; }
    public void m_5634_(float amount) { if (!m_21224_()) m_21153_(health + amount); }
    public boolean m_7301_(MobEffectInstance effect) { return true; }
    public void m_6667_(DamageSource source) {}
    protected Brain.Provider<?> m_5490_() { return new Brain.Provider<>(); }
    protected Brain<?> m_8075_(Dynamic<?> dynamic) { return m_5490_().m_22073_(dynamic); }
    /**
     * Unlike Minecraft, this stub applies damage with no armor, invulnerability time or events,
     * and on death removes the entity at once instead of after the death animation.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) return false;
        m_21153_(health - amount);
        if (m_21224_()) { m_6667_(source); m_146870_(); }
        return true;
    }
    public void m_21530_() {}
    public boolean m_6785_(double distSq) { return true; }
    public boolean m_7243_(ItemStack stack) { return true; }
    public boolean m_21531_() { return true; }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.SUCCESS; }
    protected void m_8024_() {}
    public void m_8119_() {
        m_8024_();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        // This stub applies 0.08 of gravity per tick but none of Minecraft's air drag.
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.08, 0));
        super.m_8119_();
    }
}
