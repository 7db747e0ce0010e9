/*
 * Read-only client lookups of tint data by block position, delegating to TintClientCache. hasTint
 * is true exactly when a cached entry exists.
 */
package com.jalvedex.notenoughtints.client;

import com.jalvedex.notenoughtints.data.TintData;

import net.minecraft.core.BlockPos;

public final class TintClientAccess {
    private TintClientAccess() {
    }

    public static TintData getTint(BlockPos pos) {
        return TintClientCache.get(pos);
    }

    public static boolean hasTint(BlockPos pos) {
        return TintClientCache.get(pos) != null;
    }
}
