// Stand-in for Minecraft 1.20.1's sound categories (not the game).
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS,
    PLAYERS
}
