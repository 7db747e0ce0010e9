// Stand-in for Minecraft 1.20.1's SectionPos; not the real code.
package net.minecraft.core;

public final class SectionPos {
    private SectionPos() {
    }

    public static long m_123209_(int x, int y, int z) {
        return ((long) x & 0x3FFFFFL) << 42 | ((long) y & 0xFFFFFL) | ((long) z & 0x3FFFFFL) << 20;
    }

    public static int m_123213_(long packed) {
        return (int) (packed >> 42);
    }

    public static int m_123225_(long packed) {
        return (int) (packed << 44 >> 44);
    }

    public static int m_123230_(long packed) {
        return (int) (packed << 22 >> 42);
    }
}
