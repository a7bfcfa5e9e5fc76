// Stand-in for Forge 47's model builder (not Forge): a parent and textures, as model JSON. A texture
// must exist in the known resources.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Only a parent and textures reach the JSON here; Forge's builder also writes elements, display
 * transforms, ambient occlusion and other model properties when they are set.
 */
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private final ExistingFileHelper existingFileHelper;
    private ModelFile parent;
    private final Map<String, String> textures = new LinkedHashMap<>();

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    public T parent(ModelFile parent) {
        this.parent = parent;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.put(key, texture.toString());
        return (T) this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject textureJson = new JsonObject();
            textures.forEach(textureJson::addProperty);
            json.add("textures", textureJson);
        }
        return json;
    }
}
