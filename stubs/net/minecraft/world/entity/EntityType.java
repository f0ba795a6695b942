/** Minecraft stand-in. */
package net.minecraft.world.entity;

import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> f_20492_ = new EntityType<>(Villager::new, 0.6F, 1.95F);
    public static final EntityType<Marker> f_147036_ = new EntityType<>(Marker::new, 0, 0);
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, 0.6F, 1.8F);
    EntityFactory<T> factory;
    float width, height;
    EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }
    public record Builder<T extends Entity>(EntityType<T> type) {
        /**
         * The category and id are ignored in this stub, while Minecraft keeps the category on the
         * built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(new EntityType<>(factory, 0, 0)); }
        public Builder<T> m_20699_(float width, float height) { type.width = width; type.height = height; return this; }
        public EntityType<T> m_20712_(String id) { return type; }
    }
}
