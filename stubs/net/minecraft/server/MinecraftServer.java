/** Minecraft stand-in. */
package net.minecraft.server;

import net.minecraft.server.level.*;
import net.minecraft.server.players.*;

public class MinecraftServer {
    ServerLevel overworld = new ServerLevel(this, net.minecraft.world.level.Level.f_46428_);
    public final ServerLevel m_129783_() { return overworld; }
    /**
     * Searches the overworld only, unlike Minecraft's player list.
     */
    public PlayerList m_6846_() { return id -> overworld.m_6907_().stream().filter(p -> p.m_20148_().equals(id)).findAny().orElse(null); }
}
