/** Minecraft stand-in. */
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {}
    public boolean m_7579_(ItemStack stack, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.LivingEntity attacker) { return false; }
    public static class Properties {
        /**
         * The stack size is ignored in this stub.
         */
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
