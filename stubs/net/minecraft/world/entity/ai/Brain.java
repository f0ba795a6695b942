/** Minecraft stand-in. */
package net.minecraft.world.entity.ai;

public class Brain<E> {
    public static class Provider<E> {
        /**
         * Ignores the dynamic.
         */
        public Brain<E> m_22073_(com.mojang.serialization.Dynamic<?> dynamic) { return new Brain<>(); }
    }
}
