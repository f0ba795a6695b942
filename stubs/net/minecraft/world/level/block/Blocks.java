/** Minecraft stand-in. */
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_;

public class Blocks {
    public static final Block f_50016_ = new Block(m_284310_().m_60910_()), f_50069_ = new Block(m_284310_()),
            f_49990_ = new Block(m_284310_().m_60910_().m_278788_()), f_220855_ = new Block(m_284310_()),
            f_220856_ = new Block(m_284310_().m_60910_()), f_220857_ = new Block(m_284310_()),
            f_152500_ = new Block(m_284310_()), f_220858_ = new Block(m_284310_());
}
