/** Minecraft stand-in: the structure starts the host adds. */
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager extends ArrayList<StructureStart> {
    /**
     * Box overlap here; Minecraft reads the chunk's stored references.
     */
    public List<StructureStart> m_220477_(ChunkPos chunk, Predicate<Structure> filter) {
        int x = chunk.f_45578_ * 16, z = chunk.f_45579_ * 16;
        BoundingBox column = new BoundingBox(x, Integer.MIN_VALUE, z, x + 15, Integer.MAX_VALUE, z + 15);
        return stream().filter(s -> s.m_73601_().m_71049_(column) && filter.test(s.m_226861_())).toList();
    }
}
