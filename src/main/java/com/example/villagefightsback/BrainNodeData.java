/*
 * Keeps brain-node positions, each tagged with its dimension, as saved data in the overworld's
 * storage under one name, so every get on a server shares one set. markRevived adds a position and
 * flags the data dirty. m_7176_ writes each node as a packed long under a key of dimension id, a
 * space and a number, and load splits that key to rebuild the set.
 */
package com.example.villagefightsback;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/** Every living brain node, in every dimension; kept with the overworld. */
public class BrainNodeData extends SavedData {
    /**
     * Keeps insertion order, so blocks() yields the earliest node first; adding a position already
     * held changes nothing.
     */
    private final Set<GlobalPos> nodes = new LinkedHashSet<>();

    public static BrainNodeData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(BrainNodeData::load, BrainNodeData::new, "villagefightsback_brain_nodes");
    }

    public Set<GlobalPos> blocks() {
        return Collections.unmodifiableSet(nodes);
    }

    /** A relit husk, or a node just founded. */
    public void markRevived(GlobalPos pos) {
        nodes.add(pos);
        this.m_77762_();
    }

    /** Each node's packed position, under its dimension and a number. */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        for (GlobalPos node : nodes) {
            // The number is the tag's key count before this put, so in an empty tag the third node
            // of minecraft:overworld is keyed "minecraft:overworld 2".
            tag.m_128356_(node.m_122640_().m_135782_() + " " + tag.m_128431_().size(), node.m_122646_().m_121878_());
        }
        return tag;
    }

    public static BrainNodeData load(CompoundTag tag) {
        BrainNodeData data = new BrainNodeData();
        for (String key : tag.m_128431_()) {
            // Every key is read as a node: the text before the first space is the dimension id,
            // and the number is dropped.
            var dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(key.split(" ")[0]));
            data.nodes.add(GlobalPos.m_122643_(dimension, BlockPos.m_122022_(tag.m_128454_(key))));
        }
        return data;
    }
}
