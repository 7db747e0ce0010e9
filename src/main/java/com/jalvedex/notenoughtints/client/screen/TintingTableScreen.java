package com.jalvedex.notenoughtints.client.screen;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.menu.TintingTableMenu;
import com.jalvedex.notenoughtints.network.NetNetwork;
import com.jalvedex.notenoughtints.network.UpdateTintControlsPayload;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * The tinting table's screen: sliders for red, green, blue and strength on the left, a button cycling
 * the blend mode under the machine slots. Every change sends all five values to the server menu,
 * which clamps them and re-makes the output. Drawn with plain fills and text, no texture.
 */
public class TintingTableScreen extends AbstractContainerScreen<TintingTableMenu> {
    /**
     * All positions are offsets from the screen's left and top. The slider rows sit at y 18, 42,
     * 66 and 90, each 20 tall with a 4-pixel gap.
     */
    private static final int SLIDER_X = 8;
    private static final int SLIDER_Y = 18;
    private static final int SLIDER_WIDTH = 176;
    private static final int SLIDER_HEIGHT = 20;
    private static final int SLIDER_STEP = 24;
    /**
     * The controls column starts at 194, 10 pixels right of the sliders' end (8 + 176 = 184).
     */
    private static final int CONTROLS_X = 194;

    /**
     * The values last chosen here; sent whole with each change, so a change made before the server's
     * answer arrives is never lost.
     */
    private int red;
    private int green;
    private int blue;
    private int strengthPercent;
    private int blendModeIndex;
    private Button blendButton;

    public TintingTableScreen(TintingTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Wide enough for the machine slots (x 194 to 306 plus 18) and tall enough for the hotbar at
        // y 182.
        this.f_97726_ = 330;
        this.f_97727_ = 206;
        // The label row lands 94 above the bottom: 206 - 94 = 112.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Controls start from the menu's synced values each time the screen is (re)built.
        this.red = this.f_97732_.getRed();
        this.green = this.f_97732_.getGreen();
        this.blue = this.f_97732_.getBlue();
        this.strengthPercent = this.f_97732_.getStrengthPercent();
        this.blendModeIndex = this.f_97732_.getBlendModeIndex();

        // The row number fixes each slider's place, so reordering these lines moves the sliders.
        this.addSlider(0, "Red", 255, this.red, "", value -> this.red = value);
        this.addSlider(1, "Green", 255, this.green, "", value -> this.green = value);
        this.addSlider(2, "Blue", 255, this.blue, "", value -> this.blue = value);
        this.addSlider(3, "Strength", 100, this.strengthPercent, "%", value -> this.strengthPercent = value);

        this.blendButton = this.m_142416_(Button.m_253074_(this.blendLabel(), button -> {
                    // The index wraps to 0 after the last selectable mode. With three modes, for
                    // example, 2 goes to 0.
                    this.blendModeIndex = (this.blendModeIndex + 1) % TintBlendMode.selectableCount();
                    this.sendControls();
                })
                .m_252987_(this.f_97735_ + CONTROLS_X, this.f_97736_ + 54, 130, 20)
                .m_253136_());
    }

    private void addSlider(int row, String label, int max, int initial, String suffix, IntConsumer setter) {
        this.m_142416_(new ValueSlider(this.f_97735_ + SLIDER_X, this.f_97736_ + SLIDER_Y + row * SLIDER_STEP, label, max, initial, suffix, setter));
    }

    private void sendControls() {
        // The menu's container id goes with the values, so the server drops values sent for
        // another container.
        NetNetwork.sendToServer(new UpdateTintControlsPayload(
                this.f_97732_.f_38840_, this.red, this.green, this.blue, this.strengthPercent, this.blendModeIndex));
    }

    /**
     * Names the menu's synced mode, so the button shows what the server holds.
     */
    private Component blendLabel() {
        return Component.m_237113_("Blend: " + this.f_97732_.getBlendModeDisplayName());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The label is refreshed every frame from the menu's synced mode. It changes only once the
        // server's answer arrives, not on the click itself.
        this.blendButton.m_93666_(this.blendLabel());
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int left = this.f_97735_;
        int top = this.f_97736_;
        graphics.m_280509_(left, top, left + this.f_97726_, top + this.f_97727_, 0xFFC6C6C6);

        // Each slot gets an 18x18 grey square, one pixel outside its 16x16 item area on every
        // side.
        for (Slot slot : this.f_97732_.f_38839_)
            graphics.m_280509_(left + slot.f_40220_ - 1, top + slot.f_40221_ - 1, left + slot.f_40220_ + 17, top + slot.f_40221_ + 17, 0xFF8B8B8B);
    }

    /**
     * A slider over 0..max whose message reads "label: value suffix"; applying a value stores it and
     * sends the controls.
     */
    private final class ValueSlider extends AbstractSliderButton {
        private final String label;
        private final int max;
        private final String suffix;
        private final IntConsumer setter;

        ValueSlider(int x, int y, String label, int max, int initial, String suffix, IntConsumer setter) {
            // The starting position is initial / max. For example, 200 / 255 is about 0.784.
            super(x, y, SLIDER_WIDTH, SLIDER_HEIGHT, Component.m_237113_(label + ": " + initial + suffix), initial / (double) max);
            this.label = label;
            this.max = max;
            this.suffix = suffix;
            this.setter = setter;
        }

        private int intValue() {
            // The position is rounded back to a whole value: 0.784 * 255 gives 200.
            return (int) Math.round(this.f_93577_ * this.max);
        }

        @Override
        protected void m_5695_() {
            this.m_93666_(Component.m_237113_(this.label + ": " + this.intValue() + this.suffix));
        }

        @Override
        protected void m_5697_() {
            // Only applied values are stored and sent. Dragging just updates the text.
            this.setter.accept(this.intValue());
            TintingTableScreen.this.sendControls();
        }
    }
}
