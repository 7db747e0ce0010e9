// Stand-in for Minecraft 1.20.1's NumericTag, ByteTag, IntTag and FloatTag; not the real code.
package net.minecraft.nbt;

public record NumericTag(byte id, Number value) implements Tag {
    @Override
    public byte m_7060_() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }
}
