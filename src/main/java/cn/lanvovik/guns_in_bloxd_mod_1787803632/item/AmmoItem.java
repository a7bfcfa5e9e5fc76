package cn.lanvovik.guns_in_bloxd_mod_1787803632.item;

import net.minecraft.world.item.Item;

/** Ammo item; guns consume one from the inventory per reload. */
public class AmmoItem extends Item {
    /**
     * Reload takes one item from the first inventory stack whose item is any AmmoItem.
     */
    public AmmoItem(Properties properties) {
        super(properties);
    }
}
