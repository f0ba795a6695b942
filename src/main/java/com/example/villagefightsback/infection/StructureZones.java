/*
 * Tells whether a box of block coordinates overlaps a structure start that lacks the village tag.
 * It walks each chunk the box covers and asks the level's structure manager for that chunk's
 * starts. The first valid start whose bounding box meets the box answers true.
 */
package com.example.villagefightsback.infection;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.*;

/** The structures of a level that are not villages: no village is founded inside one. */
public record StructureZones(ServerLevel level) {

    public static StructureZones get(ServerLevel level) {
        return new StructureZones(level);
    }

    public boolean intersectsForeign(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        BoundingBox box = new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
        Registry<Structure> structures = level.m_9598_().m_175515_(Registries.f_256944_);
        // Shifting right by 4 floors to the chunk, negatives included: a box from -20 to 20 spans
        // chunks -2 to 1 on each axis, sixteen chunks in all.
        for (int cx = minX >> 4; cx <= maxX >> 4; cx++) {
            for (int cz = minZ >> 4; cz <= maxZ >> 4; cz++) {
                for (StructureStart start : level.m_215010_().m_220477_(new ChunkPos(cx, cz),
                        s -> !structures.m_263177_(s).m_203656_(StructureTags.f_215889_))) {
                    // A start that is not valid is passed over even when its box overlaps.
                    if (start.m_73603_() && start.m_73601_().m_71049_(box)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
