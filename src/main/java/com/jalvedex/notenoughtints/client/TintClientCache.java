/*
 * A client-side map from block position to TintData, plus a reference count per TintStyle, lets
 * isStyleInWorld tell whether any cached position still uses a style. set and remove update both
 * maps together, and clearAll empties both.
 */
package com.jalvedex.notenoughtints.client;

import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintStyle;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

public final class TintClientCache {
    private static final Map<BlockPos, TintData> CACHE = new ConcurrentHashMap<>();
    private static final Map<TintStyle, Integer> STYLE_USERS = new ConcurrentHashMap<>();

    private TintClientCache() {
    }

    public static void set(BlockPos pos, TintData data) {
        TintData old = CACHE.put(pos.m_7949_(), data);
        // The old style is released before the new one is counted, so re-setting the same style
        // nets no change: a count of 1 drops out, then returns to 1.
        if (old != null) {
            removeUser(TintStyle.of(old));
        }
        STYLE_USERS.merge(TintStyle.of(data), 1, Integer::sum);
    }

    public static void remove(BlockPos pos) {
        TintData old = CACHE.remove(pos);
        if (old != null) {
            removeUser(TintStyle.of(old));
        }
    }

    private static void removeUser(TintStyle style) {
        // A count of 2 becomes 1, and a count of 1 removes the entry, so a style absent from
        // STYLE_USERS has no cached users.
        STYLE_USERS.computeIfPresent(style, (k, count) -> count <= 1 ? null : count - 1);
    }

    public static boolean isStyleInWorld(TintStyle style) {
        return STYLE_USERS.containsKey(style);
    }

    public static TintData get(BlockPos pos) {
        return CACHE.get(pos);
    }

    public static Set<BlockPos> snapshotPositions() {
        // Returns an immutable copy, so callers can iterate over it while the live map keeps
        // changing.
        return Set.copyOf(CACHE.keySet());
    }

    public static void clearAll() {
        CACHE.clear();
        STYLE_USERS.clear();
    }
}
