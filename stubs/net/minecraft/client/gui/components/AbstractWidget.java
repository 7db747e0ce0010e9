// Stand-in for Minecraft 1.20.1's AbstractWidget; not the real code.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x;
    private final int y;
    protected int f_93618_;
    protected int f_93619_;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** getX */
    public int m_252754_() {
        return x;
    }

    /** getY */
    public int m_252907_() {
        return y;
    }

    /** getWidth */
    public int m_5711_() {
        return f_93618_;
    }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** getMessage */
    public Component m_6035_() {
        return message;
    }

    /** render */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF6F6F6F);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, message, x + f_93618_ / 2, y + (f_93619_ - 8) / 2, 0xFFFFFF);
    }

    /** mouseClicked */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Minecraft also needs the widget active and visible and plays a click sound; here any
        // left click inside the bounds runs onClick.
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + f_93618_ || mouseY >= y + f_93619_) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    /** onClick */
    public void m_5716_(double mouseX, double mouseY) {
    }
}
