// Stand-in for Minecraft 1.20.1's int tag (not the game).
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public byte m_7060_() {
        return 3;
    }

    public Tag m_6426_() {
        return this;
    }

    public String m_7916_() {
        return Integer.toString(value);
    }
}
