/** Minecraft stand-in: superflat, stone below y 64. */
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
    MinecraftServer server;
    ResourceKey<Level> dimension;
    List<Entity> entities = new ArrayList<>();
    Map<BlockPos, BlockState> blocks = new HashMap<>();
    RegistryAccess registryAccess = new RegistryAccess();
    DimensionDataStorage dataStorage = new DimensionDataStorage();
    StructureManager structureManager = new StructureManager();
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { this.server = server; this.dimension = dimension; }
    public MinecraftServer m_7654_() { return server; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public RegistryAccess m_9598_() { return registryAccess; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public StructureManager m_215010_() { return structureManager; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_(); }
    /**
     * Flags are ignored, no neighbour updates and any height is stored here, whereas Minecraft
     * refuses positions outside the build range.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos.m_7949_(), state); return true; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_5594_(Player player, BlockPos pos, Object sound, SoundSource source, float volume, float pitch) {}
    public int m_8767_(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    public List<ServerPlayer> m_6907_() { return m_6443_(ServerPlayer.class, null, p -> true); }
    public BlockState m_8055_(BlockPos pos) {
        BlockState set = blocks.get(pos);
        return set != null ? set : (m_46749_(pos) && pos.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }
    /**
     * The heightmap type is ignored, and every type answers as a motion-blocking map would.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int y = m_151558_();
        while (y > m_141937_()) {
            BlockState state = m_8055_(new BlockPos(x, --y, z));
            if (state.m_280555_() || !state.m_60819_().m_76178_()) return y + 1;
        }
        return y;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> !e.m_213877_() && type.isInstance(e) && (box == null || e.m_20191_().m_82381_(box))).map(type::cast).filter(filter).toList();
    }
    /**
     * hasTimeLeft is never read and only entities tick here; Minecraft also advances time and
     * block ticks.
     */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
}
