/** Minecraft stand-in. */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;

/**
 * Minecraft's extends AgeableMob instead.
 */
public abstract class Animal extends Mob {
    protected Animal(EntityType<? extends Animal> type, net.minecraft.world.level.Level level) { super(type, level); }
}
