/** Minecraft stand-in: the structure registry alone. */
package net.minecraft.core;

import net.minecraft.resources.*;

public class RegistryAccess {
    Registry<?> structures = new Registry<>();
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return (Registry<E>) structures; }
}
