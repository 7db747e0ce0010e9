// Stand-in for Minecraft 1.20.1's InteractionResult; not the real code.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    /**
     * CONSUME_PARTIAL, which Minecraft 1.20.1 has, is missing here.
     */
    PASS,
    FAIL;

    /** consumesAction */
    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME;
    }

    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}
