// Stand-in for Minecraft 1.20.1's item-like (not the game): items, and blocks for their block item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
