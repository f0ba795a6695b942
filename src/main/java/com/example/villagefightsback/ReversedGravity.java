package com.example.villagefightsback;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Gravity turned over in a level where a Village Spirit was killed, until one is killed there again. */
public final class ReversedGravity {

    /** Levels whose gravity is over; weak, so an unloaded one is let go. */
    private static final Set<Level> FLIPPED = Collections.newSetFromMap(new WeakHashMap<>());

    public static void flip(ServerLevel level) {
        boolean over = FLIPPED.add(level) || !FLIPPED.remove(level);
        Component news = Component.m_237113_(over ? "\u00a75The ground lets go of you." : "\u00a7aThe ground holds you again.");
        level.m_6907_().forEach(p -> p.m_5661_(news, false));
    }

    /** Runs before the tick's own fall: cancels it, and pushes up as hard. */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.m_20068_() && FLIPPED.contains(entity.m_9236_())) {
            entity.m_20256_(entity.m_20184_().m_82520_(0, 0.16, 0));
        }
    }
}
