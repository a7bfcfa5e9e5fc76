// Stand-in for Minecraft 1.20.1's language manager (not the game): the selected language code.
package net.minecraft.client.resources.language;

public class LanguageManager {
    private String selected;

    public LanguageManager(String selected) {
        this.selected = selected;
    }

    public String m_264236_() {
        return selected;
    }

    public void m_264110_(String code) {
        this.selected = code;
    }
}
