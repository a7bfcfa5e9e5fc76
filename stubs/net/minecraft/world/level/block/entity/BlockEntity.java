// Stand-in for Minecraft 1.20.1's block entity (not the game).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {}
