/*
 * Holds two shared ModelProperty keys, one for TintData and one for TintRenderContext, used when
 * those values travel through model data.
 */
package com.jalvedex.notenoughtints.client.model;

import com.jalvedex.notenoughtints.data.TintData;

import net.minecraftforge.client.model.data.ModelProperty;

public final class NetModelProperties {
    public static final ModelProperty<TintData> TINT_DATA = new ModelProperty<>();
    public static final ModelProperty<TintRenderContext> TINT_CONTEXT = new ModelProperty<>();

    private NetModelProperties() {}
}
