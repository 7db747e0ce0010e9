// Stand-in for Minecraft 1.20.1's AbstractSliderButton; not the real code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /** updateMessage */
    protected abstract void m_5695_();

    /** applyValue */
    protected abstract void m_5697_();

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        double old = f_93577_;
        f_93577_ = Math.max(0.0, Math.min(1.0, (mouseX - (m_252754_() + 4)) / (f_93618_ - 8)));
        if (old != f_93577_) m_5697_();
        m_5695_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        int handle = m_252754_() + (int) (f_93577_ * (f_93618_ - 8));
        // The handle is a plain grey fill here, where Minecraft draws slider sprites.
        graphics.m_280509_(handle, m_252907_(), handle + 8, m_252907_() + f_93619_, 0xFFC0C0C0);
    }
}
