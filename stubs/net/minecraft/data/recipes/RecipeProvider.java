// Stand-in for Minecraft 1.20.1's recipe provider (not the game): writes each recipe under
// data/<ns>/recipes/ and its advancement under data/<ns>/advancements/.
package net.minecraft.data.recipes;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        Set<ResourceLocation> seen = new HashSet<>();
        m_245200_(recipe -> {
            if (!seen.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            DataProvider.m_253162_(cache, recipe.m_125966_(), path(recipe.m_6445_(), "recipes"));
            // Every recipe gets its advancement written here, while the game skips a recipe whose
            // advancement JSON is null.
            DataProvider.m_253162_(cache, recipe.m_5860_(), path(recipe.m_6448_(), "advancements"));
        });
        return CompletableFuture.completedFuture(null);
    }

    private Path path(ResourceLocation id, String kind) {
        return output.getOutputFolder().resolve("data/" + id.m_135827_() + "/" + kind + "/" + id.m_135815_() + ".json");
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(item);
    }
}
