/** Minecraft stand-in. */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public record BlockState(Block m_60734_) {
    public boolean m_60713_(Block block) { return m_60734_ == block; }
    public boolean m_280555_() { return ((BlockBehaviour) m_60734_).properties.collides; }
    public FluidState m_60819_() { return new FluidState(!((BlockBehaviour) m_60734_).properties.liquid); }
}
