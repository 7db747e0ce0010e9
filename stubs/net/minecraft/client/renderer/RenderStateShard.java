// Stand-in for Minecraft 1.20.1's RenderStateShard; not the real code.
package net.minecraft.client.renderer;

public class RenderStateShard {
    protected final String name;
    private final Runnable setupState;
    private final Runnable clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    /** setupRenderState */
    public void m_110185_() {
        setupState.run();
    }

    /** clearRenderState */
    public void m_110188_() {
        clearState.run();
    }

    @Override
    public String toString() {
        return name;
    }
}
