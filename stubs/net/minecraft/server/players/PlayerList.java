/** Minecraft stand-in. */
package net.minecraft.server.players;

public interface PlayerList {
    net.minecraft.server.level.ServerPlayer m_11259_(java.util.UUID id);
}
