/** Minecraft stand-in: prints and keeps its messages. */
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public List<String> messages = new ArrayList<>();
    String name;
    public ServerPlayer(ServerLevel level, String name) { super(EntityType.f_20532_, level); this.name = name; }
    /**
     * Stored and printed here; Minecraft sends it to the client.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
        System.out.println("[" + name + "] " + message.getString());
    }
}
