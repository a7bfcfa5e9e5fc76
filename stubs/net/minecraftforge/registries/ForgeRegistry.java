// Stand-in for Forge 47's registry (not Forge): in registration order, names and objects both ways.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Maps names to objects in insertion order and objects back by identity; duplicate names throw,
 * but unlike Forge there are no numeric ids or freezing.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation name, V value) {
        if (byName.containsKey(name)) throw new IllegalStateException("Duplicate registration of " + name + " in " + key.location());
        byName.put(name, value);
        byValue.put(value, name);
    }

    @Override
    public V getValue(ResourceLocation name) {
        return byName.get(name);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return byName.containsKey(name);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return byName.keySet();
    }

    @Override
    public Collection<V> getValues() {
        return byName.values();
    }
}
