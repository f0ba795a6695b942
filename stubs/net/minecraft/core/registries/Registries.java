/** Minecraft stand-in. */
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.*;

public class Registries {
    /**
     * Null parent name here; Minecraft's registry keys sit under minecraft:root.
     */
    public static final ResourceKey<Registry<Structure>> f_256944_ = new ResourceKey<>(null, new ResourceLocation("worldgen/structure"));
    public static final ResourceKey<Registry<Level>> f_256858_ = new ResourceKey<>(null, new ResourceLocation("dimension"));
}
