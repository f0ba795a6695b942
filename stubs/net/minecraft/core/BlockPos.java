/** Minecraft stand-in. */
package net.minecraft.core;

public class BlockPos {
    int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public static BlockPos m_122022_(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
    public long m_121878_() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos m_7494_() { return new BlockPos(x, y + 1, z); }
    public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    public MutableBlockPos m_122032_() { return new MutableBlockPos().m_122178_(x, y, z); }
    /**
     * Equality compares packed longs here, whereas Minecraft compares each coordinate, so
     * positions beyond the packed ranges can match.
     */
    public boolean equals(Object o) { return o instanceof BlockPos p && p.m_121878_() == m_121878_(); }
    public int hashCode() { return Long.hashCode(m_121878_()); }
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public MutableBlockPos m_122184_(int x, int y, int z) { return m_122178_(this.x + x, this.y + y, this.z + z); }
    }
}
