/*
 * Registers the mod's data component types under the notenoughtints namespace through a deferred
 * register. TINT_DATA is a Supplier that yields the component type only after register has
 * attached DATA_COMPONENTS to the mod event bus and registration has run. Calls such as
 * stack.get(TINT_DATA.get()) depend on that order.
 */
package com.jalvedex.notenoughtints.registry;

import com.jalvedex.notenoughtints.data.TintData;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NetDataComponents {
    private NetDataComponents() {
    }

    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "notenoughtints");

    public static final Supplier<DataComponentType<TintData>> TINT_DATA = DATA_COMPONENTS.registerComponentType(
            "tint_data",
            builder -> builder.persistent(TintData.CODEC)
                    .cacheEncoding()
    );

    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }
}
