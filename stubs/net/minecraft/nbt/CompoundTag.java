// Stand-in for Minecraft 1.20.1's compound tag (not the game): named tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** Whether key holds a tag of this type id. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        // Exact match only; the game also lets 99 match any numeric tag.
        return tag != null && tag.m_7060_() == type;
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public int m_128451_(String key) {
        Tag tag = tags.get(key);
        return tag instanceof IntTag i ? i.value() : tag instanceof ByteTag b ? b.value() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public ListTag m_128437_(String key, int elementType) {
        // Ignores elementType, which the game checks against the stored list, returning an empty
        // one on mismatch.
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new ByteTag((byte) (value ? 1 : 0)));
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public byte m_7060_() {
        return 10;
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    public String m_7916_() {
        return tags.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
