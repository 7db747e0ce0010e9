// Stand-in for Minecraft 1.20.1's GuiGraphics; not the real code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record Drawn(String kind, String text, int x1, int y1, int x2, int y2, int color) {
    }

    /**
     * Calls are only recorded here as entries; Minecraft renders them.
     */
    public final List<Drawn> drawn = new ArrayList<>();

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn("fill", null, x1, y1, x2, y2, color));
    }

    /** drawCenteredString (with shadow) */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280614_(font, text, centerX - font.m_92895_(text.getString()) / 2, y, color, true);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        String s = text.getString();
        int end = x + font.m_92895_(s);
        drawn.add(new Drawn("text", s, x, y, end, y + font.f_92710_, color));
        return shadow ? end + 1 : end;
    }
}
