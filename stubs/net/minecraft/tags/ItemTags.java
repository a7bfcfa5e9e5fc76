// Stand-in for Minecraft 1.20.1's item tags (not the game). Which items each tag holds is set where
// the stand-in's vanilla items are made, in Items.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
    public static final TagKey<Item> f_13168_ = create("planks");
    public static final TagKey<Item> f_265940_ = create("trim_templates");

    private ItemTags() {}

    private static TagKey<Item> create(String name) {
        return TagKey.m_203882_(ForgeRegistries.Keys.ITEMS, new ResourceLocation(name));
    }
}
