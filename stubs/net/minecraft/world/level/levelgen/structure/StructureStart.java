/** Minecraft stand-in. */
package net.minecraft.world.level.levelgen.structure;

public record StructureStart(Structure m_226861_, BoundingBox m_73601_) {
    /**
     * This is always true here, while Minecraft checks that the start has pieces.
     */
    public boolean m_73603_() { return true; }
}
