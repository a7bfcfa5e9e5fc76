/*
 * Defines a fixed, ordered list of trades, each a set of ingredient costs with counts and one
 * result item, built once in the static initializer and read through trades(). Costs are matched
 * against every slot of the player's inventory: canAfford sums matching stack sizes per cost, and
 * consume shrinks matching stacks in slot order until each count is met. Sixteen guns, then ammo,
 * a book, a resource box and four armor pieces are added in that order, so a trade's list index is
 * fixed by its place in the static block. displayCosts and displayResult turn a trade into stacks
 * for showing.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.menu;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.RegistryObject;

public final class GunRecipes {

    // --- Common ingredients ---
    public static final Ingredient PLANKS = Ingredient.m_204132_(ItemTags.f_13168_);
    public static final Ingredient IRON = Ingredient.m_43929_(Items.f_42416_);
    public static final Ingredient COPPER = Ingredient.m_43929_(Items.f_151052_);
    public static final Ingredient GLASS = Ingredient.m_43929_(Items.f_41904_);
    public static final Ingredient GOLD = Ingredient.m_43929_(Items.f_42417_);
    public static final Ingredient DIAMOND = Ingredient.m_43929_(Items.f_42415_);
    public static final Ingredient STONE = Ingredient.m_43929_(Items.f_41905_);
    public static final Ingredient QUARTZ = Ingredient.m_43929_(Items.f_42692_);
    public static final Ingredient EMERALD = Ingredient.m_43929_(Items.f_42616_);
    public static final Ingredient END_CRYSTAL = Ingredient.m_43929_(Items.f_42729_);
    public static final Ingredient GHAST_TEAR = Ingredient.m_43929_(Items.f_42586_);
    public static final Ingredient ENDER_PEARL = Ingredient.m_43929_(Items.f_42584_);
    public static final Ingredient BLAZE_ROD = Ingredient.m_43929_(Items.f_42585_);
    public static final Ingredient NETHERITE_INGOT = Ingredient.m_43929_(Items.f_42418_);
    public static final Ingredient WITHER_SKULL = Ingredient.m_43929_(Items.f_42679_);
    public static final Ingredient BOOK = Ingredient.m_43929_(Items.f_42517_);
    public static final Ingredient GUNPOWDER = Ingredient.m_43929_(Items.f_42403_);
    public static final Ingredient DIAMOND_BLOCK = Ingredient.m_43929_(Items.f_41959_);
    public static final Ingredient GOLD_BLOCK = Ingredient.m_43929_(Items.f_41912_);
    public static final Ingredient TNT = Ingredient.m_43929_(Items.f_41996_);
    public static final Ingredient ANCIENT_DEBRIS = Ingredient.m_43929_(Items.f_42792_);
    /**
     * Matches any item in the ItemTags.f_265940_ tag, like PLANKS, rather than a single item.
     */
    public static final Ingredient TRIM_TEMPLATE = Ingredient.m_204132_(ItemTags.f_265940_);

    public static final Ingredient NETHERITE_HELMET = Ingredient.m_43929_(Items.f_42480_);
    public static final Ingredient NETHERITE_CHESTPLATE = Ingredient.m_43929_(Items.f_42481_);
    public static final Ingredient NETHERITE_LEGGINGS = Ingredient.m_43929_(Items.f_42482_);
    public static final Ingredient NETHERITE_BOOTS = Ingredient.m_43929_(Items.f_42483_);

    /**
     * count is the total needed across all inventory slots, not per stack; e.g. 20 planks may come
     * from two stacks of 10.
     */
    public record Cost(Ingredient ingredient, int count) {}

    /**
     * result is stored without copying, so createResult copies it while displayResult returns the
     * stored stack itself.
     */
    public static final class GunTrade {
        public final String id;
        public final List<Cost> costs;
        public final ItemStack result;

        public GunTrade(String id, List<Cost> costs, ItemStack result) {
            this.id = id;
            // List.copyOf makes the costs unmodifiable and rejects null elements.
            this.costs = List.copyOf(costs);
            this.result = result;
        }

        public ItemStack createResult() {
            // Each call yields an independent stack, so changing a taken result never alters the
            // trade.
            return this.result.m_41777_();
        }

        public List<ItemStack> displayCosts() {
            List<ItemStack> list = new ArrayList<>();
            for (Cost c : costs) {
                // Shows the first matching item of each ingredient, so a tag such as planks
                // displays one representative; an ingredient with no items is skipped, making the
                // list shorter than costs.
                ItemStack[] items = c.ingredient().m_43908_();
                if (items.length > 0)
                    list.add(new ItemStack(items[0].m_41720_(), c.count()));
            }
            return list;
        }

        public ItemStack displayResult(Player player) {
            return this.result;
        }

        public boolean canAfford(Player p) {
            // Stops at the first cost the inventory cannot cover; two costs with the same
            // ingredient would each be checked against the full count, not summed.
            for (Cost c : costs)
                if (GunRecipes.countInInventory(p, c.ingredient()) < c.count())
                    return false;
            return true;
        }

        public void consume(Player p) {
            // All-or-nothing: without this check a partial removal could charge the player for a
            // trade they did not get.
            if (!this.canAfford(p)) return;
            for (Cost c : costs) {
                int need = c.count();
                // Walks slots in index order and stops once this cost is met; e.g. needing 20
                // planks with 16 in slot 3 and 10 in slot 7 takes all 16, then 4, leaving 6.
                for (int i = 0; i < p.m_150109_().m_6643_() && need > 0; ++i) {
                    ItemStack s = p.m_150109_().m_8020_(i);
                    if (!s.m_41619_() && c.ingredient().test(s)) {
                        int take = Math.min(need, s.m_41613_());
                        s.m_41774_(take);
                        need -= take;
                    }
                }
            }
        }
    }

    /**
     * Order defines each trade's index, which the menu stores as its selection; inserting a trade
     * shifts the index of every trade after it.
     */
    private static final List<GunTrade> TRADES = new ArrayList<>();

    static {
        // The 16 guns take indices 0–15; e.g. m1911 needs 20 of any plank, 2 IRON and 2 GLASS.
        addGun("m1911", ModItems.M1911, of(PLANKS, 20), of(IRON, 2), of(GLASS, 2));
        addGun("block19", ModItems.BLOCK19, of(PLANKS, 12), of(IRON, 4), of(GLASS, 2), of(COPPER, 1));
        addGun("double_barrel", ModItems.DOUBLE_BARREL, of(STONE, 4), of(IRON, 4), of(GLASS, 4), of(DIAMOND, 2));
        addGun("mini_izu", ModItems.MINI_IZU, of(IRON, 16), of(GLASS, 4), of(GOLD, 2));
        addGun("mp40", ModItems.MP40, of(IRON, 24), of(GLASS, 5), of(DIAMOND, 3));
        addGun("vsr", ModItems.VSR, of(IRON, 30), of(GLASS, 6), of(GOLD, 3), of(DIAMOND, 1));
        addGun("fmr", ModItems.FMR, of(IRON, 28), of(GLASS, 8), of(GOLD, 4), of(DIAMOND, 2));
        addGun("m16", ModItems.M16, of(IRON, 48), of(GLASS, 8), of(DIAMOND, 4));
        addGun("tar21", ModItems.TAR21, of(IRON, 60), of(GOLD, 24), of(DIAMOND, 5), of(GLASS, 8));
        addGun("ak47", ModItems.AK47, of(IRON, 16), of(GOLD, 16), of(DIAMOND, 8), of(GLASS, 8), of(GHAST_TEAR, 1));
        addGun("striker12", ModItems.STRIKER12, of(IRON, 20), of(QUARTZ, 18), of(GOLD, 10), of(DIAMOND, 6), of(GLASS, 6), of(END_CRYSTAL, 1));
        addGun("deagle", ModItems.DEAGLE, of(IRON, 12), of(GOLD, 8), of(DIAMOND, 6), of(GLASS, 4), of(END_CRYSTAL, 1), of(ENDER_PEARL, 2));
        addGun("dmr", ModItems.DMR, of(IRON, 20), of(GOLD, 16), of(DIAMOND, 10), of(GLASS, 6), of(END_CRYSTAL, 2), of(BLAZE_ROD, 1));
        addGun("skar", ModItems.SKAR, of(IRON, 32), of(GOLD, 32), of(DIAMOND, 12), of(GLASS, 10), of(END_CRYSTAL, 2), of(BLAZE_ROD, 1));
        addGun("gpmg", ModItems.GPMG, of(IRON, 64), of(GOLD, 48), of(DIAMOND, 16), of(GLASS, 12), of(END_CRYSTAL, 3), of(NETHERITE_INGOT, 1));
        addGun("awp", ModItems.AWP, of(DIAMOND, 24), of(EMERALD, 12), of(GLASS, 4), of(END_CRYSTAL, 3), of(WITHER_SKULL, 1));

        // Added directly rather than through addGun, landing at indices 16–18 after the guns.
        TRADES.add(new GunTrade("ammo", List.of(of(GOLD, 4), of(COPPER, 4)), new ItemStack(ModItems.AMMO.get())));
        TRADES.add(new GunTrade("gun_book", List.of(of(BOOK, 1), of(GUNPOWDER, 1)), new ItemStack(ModItems.GUN_BOOK.get())));
        TRADES.add(new GunTrade("gun_resource_box", List.of(
                of(DIAMOND_BLOCK, 3), of(GOLD_BLOCK, 2), of(ANCIENT_DEBRIS, 1), of(TNT, 3))
                , new ItemStack(ModItems.GUN_RESOURCE_BOX_ITEM.get())));

        // Armor trades take indices 19–22.
        addArmor("military_helmet", ModItems.MILITARY_HELMET, NETHERITE_HELMET);
        addArmor("military_chestplate", ModItems.MILITARY_CHESTPLATE, NETHERITE_CHESTPLATE);
        addArmor("military_leggings", ModItems.MILITARY_LEGGINGS, NETHERITE_LEGGINGS);
        addArmor("military_boots", ModItems.MILITARY_BOOTS, NETHERITE_BOOTS);
    }

    /**
     * Prevents instantiation; every member is static.
     */
    private GunRecipes() {}

    private static void addArmor(String id, RegistryObject<Item> result, Ingredient baseArmor) {
        // Each armor piece costs one matching base armor item plus one item from the template tag.
        TRADES.add(new GunTrade(id, List.of(of(baseArmor, 1), of(TRIM_TEMPLATE, 1)), new ItemStack(result.get())));
    }

    private static void addGun(String id, RegistryObject<Item> item, Cost... costs) {
        // The result stack is created here during class initialization, so each ModItems entry
        // must already be resolvable when get() is called.
        TRADES.add(new GunTrade(id, List.of(costs), new ItemStack(item.get())));
    }

    private static Cost of(Ingredient ingredient, int count) {
        return new Cost(ingredient, count);
    }

    public static List<GunTrade> trades() {
        // Returns the live list, not a copy; adding or removing entries would shift the indices
        // every menu relies on.
        return TRADES;
    }

    /**
     * Sums stack sizes over every slot index below m_6643_; e.g. 5 and 3 iron in two slots count
     * as 8.
     */
    private static int countInInventory(Player p, Ingredient ing) {
        int total = 0;
        for (int i = 0; i < p.m_150109_().m_6643_(); ++i) {
            ItemStack s = p.m_150109_().m_8020_(i);
            // Empty stacks are skipped before the ingredient is tested.
            if (!s.m_41619_() && ing.test(s))
                total += s.m_41613_();
        }
        return total;
    }
}
