package com.example.villagefightsback.infection;

import java.util.Set;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

/** Tells the blocks of the alien infection, the sculk, from the rest of the world. */
public final class BlockMatcher {
    private static final Set<Block> ALIEN = Set.of(Blocks.f_220855_, Blocks.f_220856_, Blocks.f_220857_,
            Blocks.f_152500_, Blocks.f_220858_);

    public static boolean isAlien(BlockState state) {
        return ALIEN.contains(state.m_60734_());
    }
}
