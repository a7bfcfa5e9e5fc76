/*
 * Defines one shared armor material, exposed through INSTANCE. Durability and defense vary per
 * armor piece through two enum-keyed tables, while enchantability, toughness, knockback
 * resistance, sound, repair ingredient and name are the same for every piece.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.item;

import java.util.EnumMap;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public final class MilitaryArmorMaterial implements ArmorMaterial {

    public static final MilitaryArmorMaterial INSTANCE = new MilitaryArmorMaterial();

    /**
     * Base values per piece before DURABILITY_MULTIPLIER is applied; the lambda puts one entry
     * into the map for each of the four armor types.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 13);
        map.put(ArmorItem.Type.LEGGINGS, 15);
        map.put(ArmorItem.Type.CHESTPLATE, 16);
        map.put(ArmorItem.Type.HELMET, 11);
    });

    private static final EnumMap<ArmorItem.Type, Integer> DEFENSE_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 4);
        map.put(ArmorItem.Type.LEGGINGS, 7);
        map.put(ArmorItem.Type.CHESTPLATE, 9);
        map.put(ArmorItem.Type.HELMET, 4);
    });

    private static final int DURABILITY_MULTIPLIER = 40;
    private static final int ENCHANTMENT_VALUE = 16;
    private static final float TOUGHNESS = 3.5f;
    private static final float KNOCKBACK_RESISTANCE = 0.15f;

    private MilitaryArmorMaterial() {
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Multiplies the table value by 40: chestplate 16 × 40 = 640, helmet 11 × 40 = 440. A type
        // absent from the table would unbox null and throw NullPointerException.
        return HEALTH_FOR_TYPE.get(type) * DURABILITY_MULTIPLIER;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return DEFENSE_FOR_TYPE.get(type);
    }

    @Override
    public int m_6646_() {
        return ENCHANTMENT_VALUE;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11679_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42418_);
    }

    @Override
    public String m_6082_() {
        // Prefixed with the same namespace that appears as a package segment.
        return "guns_in_bloxd_mod_1787803632:military";
    }

    @Override
    public float m_6651_() {
        return TOUGHNESS;
    }

    @Override
    public float m_6649_() {
        return KNOCKBACK_RESISTANCE;
    }
}
