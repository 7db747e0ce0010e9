// Stand-in for Minecraft 1.20.1's CreativeModeTab with Forge 47's builder(); not the real code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(DisplayItemsGenerator displayItemsGenerator) {
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Collection<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Runs the generator afresh on every call; Minecraft instead returns the list that
        // buildContents filled in, which is empty until then.
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(FeatureFlags.f_244332_, false), items::add);
        return items;
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {
    }

    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        /** accept(ItemStack) */
        void m_246342_(ItemStack stack);

        /** accept(ItemLike) */
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    public static class Builder {
        private DisplayItemsGenerator displayItemsGenerator;

        /** title */
        public Builder m_257941_(Component title) {
            // The title is ignored in this stub; Minecraft's builder stores it for the tab.
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            // The icon supplier is ignored in this stub; Minecraft's builder stores it.
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            // Without a displayItems call the generator stays null and getDisplayItems throws;
            // Minecraft's builder starts with an empty generator.
            return new CreativeModeTab(displayItemsGenerator);
        }
    }
}
