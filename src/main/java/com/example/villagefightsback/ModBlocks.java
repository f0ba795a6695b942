package com.example.villagefightsback;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.*;

/** The brain node of a living village, and its husk once the village dies. */
public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, TheVillageFightsBack.MODID);

    public static final RegistryObject<Block> VILLAGE_BRAIN_NODE =
            BLOCKS.register("village_brain_node", () -> new Block(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> DEAD_BRAIN_NODE =
            BLOCKS.register("dead_brain_node", () -> new Block(BlockBehaviour.Properties.m_284310_()));
}
