// Stand-in for Minecraft 1.20.1's plain particle type (not the game).
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {}
