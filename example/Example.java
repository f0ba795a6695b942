/*
 * Loads the mod as Forge would and posts the attribute event. It then sets a player and a Village
 * Spirit six blocks apart on the overworld, with the player as the spirit's reviver. The level
 * ticks until the spirit is removed or 6000 ticks pass, and each brain node recorded on the server
 * is printed.
 */
import com.example.villagefightsback.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The host's part: loads the mod as Forge would, then lets a Village Spirit loose near a player. */
public class Example {
    public static void main(String[] args) {
        new TheVillageFightsBack();
        // Must follow the constructor, which puts onAttributes on this same bus.
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
        ServerLevel level = new MinecraftServer().m_129783_();
        ServerPlayer player = new ServerPlayer(level, "Alex");
        VillageSpiritEntity spirit = ModEntities.VILLAGE_SPIRIT.get().m_20615_(level);
        player.m_6034_(6.5, 64, 0.5);
        spirit.m_6034_(0.5, 64, 0.5);
        spirit.setReviver(player.m_20148_());
        level.m_7967_(player);
        level.m_7967_(spirit);
        for (int tick = 0; tick < 6000 && !spirit.m_213877_(); tick++) level.m_8793_(() -> true);
        BrainNodeData.get(level.m_7654_()).blocks().forEach(node -> System.out.println("A brain node stands at " + node.m_122646_()));
    }
}
