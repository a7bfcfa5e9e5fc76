// Stand-in for Minecraft 1.20.1's finished recipe (not the game): the recipe and its unlock advancement as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    JsonObject m_125966_();

    ResourceLocation m_6445_();

    JsonObject m_5860_();

    ResourceLocation m_6448_();
}
