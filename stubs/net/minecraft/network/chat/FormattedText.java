// Stand-in for Minecraft 1.20.1's formatted text (not the game).
package net.minecraft.network.chat;

public interface FormattedText {
    /** The plain text; a translatable part shows its key, as the game does for a key it has no text for. */
    String getString();
}
