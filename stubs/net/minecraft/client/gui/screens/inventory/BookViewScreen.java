// Stand-in for Minecraft 1.20.1's book screen (not the game): shows the current page's lines.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.item.ItemStack;

public class BookViewScreen extends Screen {
    private final BookAccess bookAccess;
    private int currentPage;

    public BookViewScreen(BookAccess bookAccess) {
        super(CommonComponents.f_237098_);
        this.bookAccess = bookAccess;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        if (bookAccess.m_7692_() == 0) return;
        int y = 32;
        // Lines break only at newlines and are not wrapped to the page width as in Minecraft, and
        // no book image, page number or page buttons are drawn.
        for (String line : bookAccess.m_7018_(currentPage).getString().split("\n")) {
            graphics.m_280614_(f_96547_, Component.m_237113_(line), (f_96543_ - 192) / 2 + 36, y, 0, false);
            y += f_96547_.f_92710_;
        }
    }

    public interface BookAccess {
        int m_7692_();

        FormattedText m_7018_(int page);
    }

    /** The "pages" strings of a writable book stack. */
    public static class WritableBookAccess implements BookAccess {
        private final List<String> pages = new ArrayList<>();

        public WritableBookAccess(ItemStack stack) {
            if (stack.m_41783_() != null) {
                ListTag list = stack.m_41783_().m_128437_("pages", 8);
                for (Tag page : list) pages.add(page.m_7916_());
            }
        }

        @Override
        public int m_7692_() {
            return pages.size();
        }

        @Override
        public FormattedText m_7018_(int page) {
            return Component.m_237113_(pages.get(page));
        }
    }
}
