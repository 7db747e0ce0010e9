/*
 * Keeps one level's tints by block position and stores them in the level's saved data under a
 * fixed name. get loads or creates the instance, load rebuilds the map from an "Entries" list, and
 * m_7176_ writes it back with one compound per position. setTint and removeTint change the map,
 * call m_77762_ so the change is saved, and report it to clients through NetNetwork. getAll
 * exposes a read-only view of that same map.
 */
package com.jalvedex.notenoughtints.world;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintPlacementFamily;
import com.jalvedex.notenoughtints.network.NetNetwork;
import com.jalvedex.notenoughtints.util.TintColorMath;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class TintLevelSavedData extends SavedData {
    private static final String DATA_NAME = "notenoughtints_level_tints";

    /**
     * The key stored by setTint is pos.m_7949_(), not the caller's own object.
     */
    private final Map<BlockPos, TintData> tints = new HashMap<>();

    /**
     * Uses load when stored data exists under DATA_NAME and the no-argument constructor otherwise.
     */
    public static TintLevelSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                TintLevelSavedData::load,
                TintLevelSavedData::new,
                DATA_NAME
        );
    }

    public static TintLevelSavedData load(CompoundTag tag) {
        TintLevelSavedData data = new TintLevelSavedData();
        // Only compound elements (tag type 10) are read from Entries.
        ListTag list = tag.m_128437_("Entries", 10);

        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            // An entry for which m_135820_ returns null is skipped instead of failing the whole
            // load.
            ResourceLocation sourceBlockId = ResourceLocation.m_135820_(entry.m_128461_("SourceBlock"));
            if (sourceBlockId == null) {
                continue;
            }

            BlockPos pos = new BlockPos(
                    entry.m_128451_("X"),
                    entry.m_128451_("Y"),
                    entry.m_128451_("Z")
            );

            // Entries without some keys get defaults: a missing BlendModeOrdinal becomes 0, a
            // missing PlacementFamilyOrdinal becomes FALLBACK, and a missing DataVersion becomes
            // 1. Channels are clamped and strength goes through TintColorMath.strength, so bad
            // saved values are corrected on load. A later entry at the same position replaces an
            // earlier one.
            data.tints.put(pos, new TintData(
                    sourceBlockId,
                    clampByte(entry.m_128451_("Red")),
                    clampByte(entry.m_128451_("Green")),
                    clampByte(entry.m_128451_("Blue")),
                    TintColorMath.strength(entry.m_128457_("Strength")),
                    TintBlendMode.byOrdinal(entry.m_128441_("BlendModeOrdinal")
                            ? entry.m_128451_("BlendModeOrdinal")
                            : 0),
                    entry.m_128471_("DecorationOnly"),
                    TintPlacementFamily.byOrdinal(entry.m_128441_("PlacementFamilyOrdinal")
                            ? entry.m_128451_("PlacementFamilyOrdinal")
                            : TintPlacementFamily.FALLBACK.ordinal()),
                    entry.m_128441_("DataVersion") ? entry.m_128451_("DataVersion") : 1
            ));
        }

        return data;
    }

    /**
     * Normalises the tint before storing it: channels go to 0–255, strength through
     * TintColorMath.strength and the mode through remapLegacy, so red 300 is stored as 255. The
     * same sanitized record is both saved and synced, so clients get the values the server keeps.
     */
    public void setTint(ServerLevel level, BlockPos pos, TintData tintData) {
        TintData sanitized = new TintData(
                tintData.sourceBlockId(),
                clampByte(tintData.red()),
                clampByte(tintData.green()),
                clampByte(tintData.blue()),
                TintColorMath.strength(tintData.strength()),
                TintBlendMode.remapLegacy(tintData.blendMode()),
                tintData.decorationOnly(),
                tintData.placementFamily(),
                tintData.dataVersion()
        );

        this.tints.put(pos.m_7949_(), sanitized);
        this.m_77762_();
        NetNetwork.syncSetTint(level, pos, sanitized);
    }

    /**
     * Removing a position that holds no tint does nothing: there is no save mark and no packet.
     * That is why hooks can call this on any block change.
     */
    public void removeTint(ServerLevel level, BlockPos pos) {
        if (this.tints.remove(pos) == null) {
            return;
        }

        this.m_77762_();
        NetNetwork.syncRemoveTint(level, pos);
    }

    public TintData getTint(BlockPos pos) {
        return this.tints.get(pos);
    }

    public boolean hasTint(BlockPos pos) {
        return this.tints.containsKey(pos);
    }

    /**
     * A read-only view backed by the live map, so it reflects later changes. Callers that remove
     * entries while iterating must copy it first, as NetCommonEvents does.
     */
    public Map<BlockPos, TintData> getAll() {
        return Collections.unmodifiableMap(this.tints);
    }

    /**
     * Writes each tint as a compound holding position, source block id, channels, strength and the
     * ordinals of blend mode and placement family. load reads back exactly these keys, so renaming
     * one here must be matched there. Because ordinals are stored, reordering either enum changes
     * how saved data decodes.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();

        for (Map.Entry<BlockPos, TintData> entry : this.tints.entrySet()) {
            BlockPos pos = entry.getKey();
            TintData tint = entry.getValue();

            CompoundTag tintTag = new CompoundTag();
            tintTag.m_128405_("X", pos.m_123341_());
            tintTag.m_128405_("Y", pos.m_123342_());
            tintTag.m_128405_("Z", pos.m_123343_());
            tintTag.m_128359_("SourceBlock", tint.sourceBlockId().toString());
            tintTag.m_128405_("Red", tint.red());
            tintTag.m_128405_("Green", tint.green());
            tintTag.m_128405_("Blue", tint.blue());
            tintTag.m_128350_("Strength", tint.strength());
            tintTag.m_128405_("BlendModeOrdinal", tint.blendMode().ordinal());
            tintTag.m_128379_("DecorationOnly", tint.decorationOnly());
            tintTag.m_128405_("PlacementFamilyOrdinal", tint.placementFamily().ordinal());
            tintTag.m_128405_("DataVersion", tint.dataVersion());
            list.add(tintTag);
        }

        tag.m_128365_("Entries", list);
        return tag;
    }

    private static int clampByte(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
