/** Minecraft stand-in: in memory. */
package net.minecraft.world.level.storage;

import java.util.function.*;

public class DimensionDataStorage extends java.util.HashMap<String, Object> {
    /**
     * The load function is never called, so nothing is read from disk.
     */
    public <T> T m_164861_(Function<net.minecraft.nbt.CompoundTag, T> load, Supplier<T> create, String name) { return (T) computeIfAbsent(name, n -> create.get()); }
}
