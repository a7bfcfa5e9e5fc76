/*
 * On the client, picks Chinese pages when the language code read from Minecraft equals "zh_cn" and
 * the other pages for any other code. It writes them into the stack with GunBookItem.applyPages,
 * then shows that stack in a BookViewScreen.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.client;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunBookItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.world.item.ItemStack;

public class ClientBookOpener {

    public static void open(ItemStack stack) {
        boolean chinese = "zh_cn".equals(Minecraft.m_91087_().m_91102_().m_264236_());
        GunBookItem.applyPages(stack, chinese);
        Minecraft.m_91087_().m_91152_(new BookViewScreen(new BookViewScreen.WritableBookAccess(stack)));
    }
}
