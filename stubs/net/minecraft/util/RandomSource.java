// Stand-in for Minecraft 1.20.1's random source (not the game), backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Only four of the game's random methods exist here; the game's interface also has others, such as
 * nextBoolean and nextDouble.
 */
public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public float m_188501_() {
                return random.nextFloat();
            }

            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public double m_188583_() {
                return random.nextGaussian();
            }

            public long m_188505_() {
                return random.nextLong();
            }
        };
    }

    float m_188501_();

    int m_188503_(int bound);

    double m_188583_();

    long m_188505_();
}
