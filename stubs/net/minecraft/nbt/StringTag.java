// Stand-in for Minecraft 1.20.1's string tag (not the game).
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String value;

    /**
     * Stores null unchecked, unlike the game's, which rejects a null string.
     */
    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    public byte m_7060_() {
        return 8;
    }

    public Tag m_6426_() {
        return this;
    }

    public String m_7916_() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag s && s.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
