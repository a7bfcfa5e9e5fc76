// Stand-in for Minecraft 1.20.1's byte tag (not the game).
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public byte m_7060_() {
        return 1;
    }

    public Tag m_6426_() {
        return this;
    }

    public String m_7916_() {
        return Byte.toString(value);
    }
}
