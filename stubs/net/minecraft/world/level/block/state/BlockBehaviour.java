/** Minecraft stand-in. */
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public static class Properties {
        boolean collides = true, liquid;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60910_() { collides = false; return this; }
        public Properties m_278788_() { liquid = true; return this; }
    }
}
