// Stand-in for Minecraft 1.20.1's interaction result with its object (not the game): nothing here reads it.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private InteractionResultHolder() {}

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>();
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>();
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>();
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>();
    }
}
