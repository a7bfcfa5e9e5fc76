// Stand-in for Forge 47's model provider (not Forge): writes assets/<ns>/models/<folder>/<name>.json.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final String modid;
    protected final String folder;
    protected final ExistingFileHelper existingFileHelper;
    private final PackOutput output;
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder,
                            BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        // Forge leaves a path that already holds a slash as it is, but here the folder always goes
        // in front, so "block/x" with folder "block" becomes "block/block/x".
        ResourceLocation inFolder = new ResourceLocation(location.m_135827_(), folder + "/" + location.m_135815_());
        return generatedModels.computeIfAbsent(inFolder, key -> factory.apply(key, existingFileHelper));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        // Forge checks through the existing file helper that the parent model exists; this
        // unchecked model file makes no such check.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent.toString()));
    }

    public T cubeBottomTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return withExistingParent(name, new ResourceLocation("block/cube_bottom_top"))
                .texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    public void clear() {
        generatedModels.clear();
    }

    public CompletableFuture<?> generateAll(CachedOutput cache) {
        generatedModels.forEach((location, model) -> DataProvider.m_253162_(cache, model.toJson(), output.getOutputFolder()
                .resolve("assets/" + location.m_135827_() + "/models/" + location.m_135815_() + ".json")));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        clear();
        registerModels();
        return generateAll(cache);
    }
}
