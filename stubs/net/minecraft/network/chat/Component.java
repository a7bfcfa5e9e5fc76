// Stand-in for Minecraft 1.20.1's chat component (not the game).
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Unlike the game's, this has no style or sibling getters, only contents and m_6881_.
 */
public interface Component extends FormattedText {
    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(new LiteralContents(text));
    }

    ComponentContents m_214077_();

    MutableComponent m_6881_();
}
