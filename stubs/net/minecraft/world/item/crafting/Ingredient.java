// Stand-in for Minecraft 1.20.1's ingredient (not the game): some items, or every item in a tag.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    @Nullable
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, @Nullable TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList(), null);
    }

    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(List.of(), tag);
    }

    public ItemStack[] m_43908_() {
        if (tag == null) return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
        return ForgeRegistries.ITEMS.getValues().stream().map(ItemStack::new)
                .filter(stack -> stack.m_204117_(tag)).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        return tag != null ? stack.m_204117_(tag) : items.contains(stack.m_41720_());
    }

    /** The ingredient as recipe JSON: {"tag": ...} or {"item": ...}. */
    public JsonElement m_43942_() {
        JsonObject json = new JsonObject();
        if (tag != null) {
            json.addProperty("tag", tag.location().toString());
        } else {
            // Only the first item is written, unlike Minecraft, which writes a JSON array when the
            // ingredient holds more than one entry.
            json.addProperty("item", ForgeRegistries.ITEMS.getKey(items.get(0)).toString());
        }
        return json;
    }
}
