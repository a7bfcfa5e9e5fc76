// Stand-in for Minecraft 1.20.1's registry type (not the game): the registries themselves are
// Forge's in this stand-in, so this only names the type of a registry key.
package net.minecraft.core;

public interface Registry<T> {}
