// Stand-in for Minecraft 1.20.1's entity data serializer (not the game): values stay in memory.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
