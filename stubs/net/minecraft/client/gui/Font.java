// Stand-in for Minecraft 1.20.1's Font; not the real code.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    /** width */
    public int m_92895_(String text) {
        // Six per character here; the real Font measures each glyph.
        return text.length() * 6;
    }
}
