// Stand-in for Minecraft 1.20.1's vanilla items (not the game): the ones the mod names, plus a few
// more that fill the two item tags it uses. Each is registered under minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", 64);
    public static final Item f_42416_ = register("iron_ingot", 64);
    public static final Item f_151052_ = register("copper_ingot", 64);
    public static final Item f_41904_ = register("glass", 64);
    public static final Item f_42417_ = register("gold_ingot", 64);
    public static final Item f_42415_ = register("diamond", 64);
    public static final Item f_41905_ = register("stone", 64);
    public static final Item f_42692_ = register("quartz", 64);
    public static final Item f_42616_ = register("emerald", 64);
    public static final Item f_42729_ = register("end_crystal", 64);
    public static final Item f_42586_ = register("ghast_tear", 64);
    public static final Item f_42584_ = register("ender_pearl", 16);
    public static final Item f_42585_ = register("blaze_rod", 64);
    public static final Item f_42418_ = register("netherite_ingot", 64);
    public static final Item f_42679_ = register("wither_skeleton_skull", 64);
    public static final Item f_42517_ = register("book", 64);
    public static final Item f_42403_ = register("gunpowder", 64);
    public static final Item f_41959_ = register("diamond_block", 64);
    public static final Item f_41912_ = register("gold_block", 64);
    public static final Item f_41996_ = register("tnt", 64);
    public static final Item f_42792_ = register("ancient_debris", 64);
    public static final Item f_42480_ = register("netherite_helmet", 1);
    public static final Item f_42481_ = register("netherite_chestplate", 1);
    public static final Item f_42482_ = register("netherite_leggings", 1);
    public static final Item f_42483_ = register("netherite_boots", 1);
    public static final Item f_42647_ = register("oak_planks", 64, ItemTags.f_13168_);

    static {
        register("spruce_planks", 64, ItemTags.f_13168_);
        register("sentry_armor_trim_smithing_template", 64, ItemTags.f_265940_);
        register("dune_armor_trim_smithing_template", 64, ItemTags.f_265940_);
    }

    @SafeVarargs
    private static Item register(String name, int maxStackSize, TagKey<Item>... tags) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        // Tags are fixed on the item when it is registered here, unlike Minecraft, where item tags
        // come from data packs loaded with the world.
        item.tags.addAll(java.util.List.of(tags));
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
