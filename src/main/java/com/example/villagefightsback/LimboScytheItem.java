package com.example.villagefightsback;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;

/** A villager killed with this scythe waits in limbo until a Village Spirit raises it at a memorial. */
public class LimboScytheItem extends Item {

    /** The villagers in limbo, each saved as it fell. */
    private static final List<CompoundTag> LIMBO = new ArrayList<>();

    public LimboScytheItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (target instanceof Villager && target.m_21224_()) {
            LIMBO.add(target.m_20240_(new CompoundTag()));
        }
        return true;
    }

    /** Whether any rose. */
    public static boolean raiseFromMemorial(ServerLevel level, BlockPos memorial) {
        for (CompoundTag saved : LIMBO) {
            Villager villager = EntityType.f_20492_.m_20615_(level);
            villager.m_20258_(saved);
            villager.m_6034_(memorial.m_123341_() + 0.5, memorial.m_123342_() + 1, memorial.m_123343_() + 0.5);
            villager.m_21153_(villager.m_21233_());
            level.m_7967_(villager);
        }
        boolean any = !LIMBO.isEmpty();
        LIMBO.clear();
        return any;
    }
}
