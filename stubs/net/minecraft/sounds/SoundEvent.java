// Stand-in for Minecraft 1.20.1's sound event (not the game): a name only.
package net.minecraft.sounds;

public record SoundEvent(String name) {}
