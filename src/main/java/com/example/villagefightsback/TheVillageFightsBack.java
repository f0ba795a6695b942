/*
 * Forge constructs this class as the mod. The constructor attaches the block, item and entity
 * registers to the mod bus, subscribes the instance there and puts ReversedGravity's handlers on
 * the game bus. onAttributes then gives the Village Spirit type the attributes from
 * VillageSpiritEntity's builder.
 */
package com.example.villagefightsback;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.*;

/** The mod, as Forge constructs it: registers the rest. */
@Mod(TheVillageFightsBack.MODID)
public class TheVillageFightsBack {
    public static final String MODID = "villagefightsback";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public TheVillageFightsBack() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        modBus.register(this);
        // Registering the class, not an instance, lets the bus pick up only its static
        // @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(ReversedGravity.class);
    }

    @SubscribeEvent
    public void onAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.VILLAGE_SPIRIT.get(), VillageSpiritEntity.m_218388_().m_22265_());
    }
}
