/*
 * Says whether a block lies within 16 blocks of a live marker entity; get builds a new record on
 * each call and keeps nothing between calls.
 */
package com.example.villagefightsback.infection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Marker;
import net.minecraft.world.phys.*;

/** Places that map makers keep clear by standing a marker entity there. */
public record MarkerZones(ServerLevel level) {
    private static final double RADIUS = 16.0;

    public static MarkerZones get(ServerLevel level) {
        return new MarkerZones(level);
    }

    public boolean blocked(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        Vec3 centre = Vec3.m_82512_(pos);
        // The box search gathers markers near the block's cube grown by 16, and the filter keeps
        // those within 16 of its centre, so the zone is a sphere.
        return !level.m_6443_(Marker.class, new AABB(pos).m_82400_(RADIUS),
                m -> m.m_20182_().m_82546_(centre).m_82553_() <= RADIUS).isEmpty();
    }
}
