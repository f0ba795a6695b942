/*
 * Registers the Village Spirit entity type on a deferred register that the mod's constructor
 * attaches to the mod bus; spirits are built through their constructor as creatures with a 0.35 by
 * 0.6 box.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

/** The Village Spirit's entity type, sized like the allay it is. */
public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TheVillageFightsBack.MODID);

    public static final RegistryObject<EntityType<VillageSpiritEntity>> VILLAGE_SPIRIT = ENTITY_TYPES.register("village_spirit",
            () -> EntityType.Builder.m_20704_(VillageSpiritEntity::new, MobCategory.CREATURE).m_20699_(0.35F, 0.6F).m_20712_("village_spirit"));
}
