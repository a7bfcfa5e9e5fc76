// Stand-in for Minecraft 1.20.1's math helpers (not the game).
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static int m_14143_(float value) {
        return (int) Math.floor(value);
    }

    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }
}
