/** Minecraft stand-in: a map; a missing value reads as zero. */
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    <T> T get(String key, T zero) { return zero.getClass().isInstance(get(key)) ? (T) get(key) : zero; }
    public void m_128405_(String key, int value) { put(key, value); }
    /**
     * A long stored here reads as 0; Minecraft converts any number.
     */
    public int m_128451_(String key) { return get(key, 0); }
    public void m_128356_(String key, long value) { put(key, value); }
    public long m_128454_(String key) { return get(key, 0L); }
    public void m_128362_(String key, UUID value) { put(key, value); }
    public UUID m_128342_(String key) { return (UUID) get(key); }
    public boolean m_128403_(String key) { return get(key) instanceof UUID; }
    public boolean m_128441_(String key) { return containsKey(key); }
    public Set<String> m_128431_() { return keySet(); }
}
