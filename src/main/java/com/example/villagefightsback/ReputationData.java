/*
 * Holds an integer reputation per player UUID as saved data in the overworld's storage, shared by
 * every get on one server. add sums the amount into the player's total, flags the data dirty and
 * tells the player the gain, the new total and the reason. m_7176_ and load map each UUID string
 * to its total.
 */
package com.example.villagefightsback;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

/** Each player's standing with the villages; kept with the overworld. */
public class ReputationData extends SavedData {
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public static ReputationData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(ReputationData::load, ReputationData::new, "villagefightsback_reputation");
    }

    public void add(ServerPlayer player, int amount, String reason) {
        // merge yields the new total: a first gain of 120 stores 120, and a later 5 makes 125, the
        // figure the message shows.
        int total = reputation.merge(player.m_20148_(), amount, Integer::sum);
        this.m_77762_();
        player.m_5661_(Component.m_237113_("\u00a7a+" + amount + " village reputation (" + total + " in all): you " + reason + "."), false);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        reputation.forEach((player, amount) -> tag.m_128405_(player.toString(), amount));
        return tag;
    }

    public static ReputationData load(CompoundTag tag) {
        ReputationData data = new ReputationData();
        // UUID.fromString throws on a key that is not a UUID, so the tag must hold only keys that
        // m_7176_ wrote.
        tag.m_128431_().forEach(player -> data.reputation.put(UUID.fromString(player), tag.m_128451_(player)));
        return data;
    }
}
