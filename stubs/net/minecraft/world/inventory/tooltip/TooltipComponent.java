// Stand-in for Minecraft 1.20.1's tooltip image (not the game).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {}
