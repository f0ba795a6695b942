/** Minecraft stand-in. */
package net.minecraft.sounds;

public class SoundEvents {
    public static final Object f_215676_ = "allay_item_given";
}
