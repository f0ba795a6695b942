/** Minecraft stand-in. */
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /**
     * A string here; Minecraft's field holds a serializer.
     */
    public static final Object f_135035_ = "boolean";
}
