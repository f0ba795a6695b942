/** Minecraft stand-in: the tags the host binds to each value. */
package net.minecraft.core;

import java.util.*;
import net.minecraft.tags.*;

public class Registry<T> extends HashMap<T, Set<TagKey<T>>> {
    public Holder<T> m_263177_(T value) { return tag -> getOrDefault(value, Set.of()).contains(tag); }
}
