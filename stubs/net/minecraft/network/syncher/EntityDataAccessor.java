// Stand-in for Minecraft 1.20.1's entity data key (not the game).
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
