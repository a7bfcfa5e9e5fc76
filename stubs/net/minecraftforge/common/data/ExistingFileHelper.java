// Stand-in for Forge 47's existing file helper (not Forge): whether a referenced resource exists in the
// given resource folders. The game's own (minecraft:) resources are taken to exist.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> roots;
    private final boolean enable;

    public ExistingFileHelper(Collection<Path> existingPacks, boolean enable) {
        this.roots = List.copyOf(existingPacks);
        this.enable = enable;
    }

    /** Whether assets/<namespace>/<prefix>/<path><suffix> exists. */
    public boolean exists(ResourceLocation location, String prefix, String suffix) {
        if (!enable || location.m_135827_().equals("minecraft")) return true;
        String file = "assets/" + location.m_135827_() + "/" + prefix + "/" + location.m_135815_() + suffix;
        return roots.stream().anyMatch(root -> Files.isRegularFile(root.resolve(file)));
    }
}
