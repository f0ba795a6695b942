/** Minecraft stand-in. */
package net.minecraft.world.entity;

public class Marker extends Entity {
    public Marker(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }
}
