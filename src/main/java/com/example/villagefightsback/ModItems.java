/*
 * Registers the Limbo Scythe, stacking to one, on a deferred register that the mod's constructor
 * attaches to the mod bus.
 */
package com.example.villagefightsback;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, TheVillageFightsBack.MODID);

    public static final RegistryObject<Item> LIMBO_SCYTHE =
            ITEMS.register("limbo_scythe", () -> new LimboScytheItem(new Item.Properties().m_41487_(1)));
}
