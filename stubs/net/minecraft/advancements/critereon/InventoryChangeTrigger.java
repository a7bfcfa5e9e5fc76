// Stand-in for Minecraft 1.20.1's inventory-changed trigger (not the game).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryChangeTrigger {
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemLike[] items;

        private TriggerInstance(ItemLike[] items) {
            this.items = items;
        }

        /** Met once the player holds one of each item. */
        public static TriggerInstance m_43199_(ItemLike... items) {
            return new TriggerInstance(items);
        }

        @Override
        public ResourceLocation m_7294_() {
            return new ResourceLocation("inventory_changed");
        }

        @Override
        public JsonObject m_7683_() {
            JsonArray predicates = new JsonArray();
            for (ItemLike item : items) {
                JsonArray ids = new JsonArray();
                ids.add(ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
                JsonObject predicate = new JsonObject();
                predicate.add("items", ids);
                predicates.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            // The items array is written even when it is empty, whereas Minecraft's trigger leaves
            // an empty one out.
            conditions.add("items", predicates);
            return conditions;
        }
    }
}
