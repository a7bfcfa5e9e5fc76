// Stand-in for Forge 47's registry object (not Forge): a name now, its object once registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds a name whose object is set only by updateReference; as in Forge, get throws before that.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private T value;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }

    public ResourceLocation getId() {
        return name;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void updateReference() {
        value = (T) RegistryManager.ACTIVE.getRegistry((ResourceKey) registryKey).getValue(name);
    }
}
