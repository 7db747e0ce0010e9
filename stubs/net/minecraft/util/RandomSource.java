// Stand-in for Minecraft 1.20.1's RandomSource; not the real code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** create */
    static RandomSource m_216327_() {
        Random random = new Random();
        return random::nextInt;
    }

    /** nextInt(bound) */
    int m_188503_(int bound);
}
