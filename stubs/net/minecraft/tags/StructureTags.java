/** Minecraft stand-in. */
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureTags {
    public static final TagKey<Structure> f_215889_ = new TagKey<>(Registries.f_256944_, new ResourceLocation("village"));
}
