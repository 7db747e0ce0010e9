/*
 * Wire format for one TintData, shared by the set and sync payloads. read must consume the fields
 * in exactly the order write produces them: block id, three colour bytes, strength float, blend
 * mode ordinal, decoration flag, placement family ordinal, data version. Any change to one method
 * has to be made to the other as well.
 */
package com.jalvedex.notenoughtints.network;

import com.jalvedex.notenoughtints.data.TintBlendMode;
import com.jalvedex.notenoughtints.data.TintData;
import com.jalvedex.notenoughtints.data.TintPlacementFamily;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

final class TintNetworkCodec {
    private TintNetworkCodec() {
    }

    static void write(FriendlyByteBuf buffer, TintData data) {
        buffer.m_130085_(data.sourceBlockId());
        // writeByte keeps only the low 8 bits and readUnsignedByte returns 0 to 255, so a channel
        // value of 300 would arrive as 44.
        buffer.writeByte(data.red());
        buffer.writeByte(data.green());
        buffer.writeByte(data.blue());
        buffer.writeFloat(data.strength());
        // Enums travel as ordinals, so both sides must declare their constants in the same order.
        buffer.m_130130_(data.blendMode().ordinal());
        buffer.writeBoolean(data.decorationOnly());
        buffer.m_130130_(data.placementFamily().ordinal());
        buffer.m_130130_(data.dataVersion());
    }

    static TintData read(FriendlyByteBuf buffer) {
        ResourceLocation sourceBlockId = buffer.m_130281_();
        int red = buffer.readUnsignedByte();
        int green = buffer.readUnsignedByte();
        int blue = buffer.readUnsignedByte();
        // Strength is clamped to 0..1 on receipt: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        float strength = Math.max(0.0F, Math.min(1.0F, buffer.readFloat()));
        TintBlendMode blendMode = TintBlendMode.byOrdinal(buffer.m_130242_());
        boolean decorationOnly = buffer.readBoolean();
        TintPlacementFamily placementFamily = TintPlacementFamily.byOrdinal(buffer.m_130242_());
        int dataVersion = buffer.m_130242_();

        return new TintData(
                sourceBlockId,
                red,
                green,
                blue,
                strength,
                blendMode,
                decorationOnly,
                placementFamily,
                dataVersion
        );
    }
}
