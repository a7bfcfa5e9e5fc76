// Stand-in for Minecraft 1.20.1's list tag (not the game).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, Tag tag) {
        // Any tag type is accepted; the game throws on mixed element types.
        list.add(index, tag);
    }

    public byte m_7060_() {
        return 9;
    }

    public Tag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : list) copy.add(tag.m_6426_());
        return copy;
    }

    public String m_7916_() {
        return list.toString();
    }
}
