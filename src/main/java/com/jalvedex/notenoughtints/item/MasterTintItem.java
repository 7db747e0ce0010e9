package com.jalvedex.notenoughtints.item;

import net.minecraft.world.item.Item;

/**
 * The tinting ingredient: the tinting table's master-tint slot takes it, and one is used for each
 * tinted block taken from the output.
 */
public class MasterTintItem extends Item {
    /**
     * A plain item with no behaviour of its own; the table's slot decides what it accepts.
     */
    public MasterTintItem(Properties properties) {
        super(properties);
    }
}
