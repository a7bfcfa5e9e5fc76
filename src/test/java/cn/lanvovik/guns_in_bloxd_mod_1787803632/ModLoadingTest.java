/*
 * Loads the mod and checks several things against it. It checks what is registered under the mod's
 * namespace, the contents and order of its two creative tabs, and that the gun book is given once
 * on a first login. It also checks that the English language file and item textures on disk cover
 * every registered item and entity. The counts are exact, so adding or removing any registered
 * entry or tab item means updating them here.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModBlocks;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModCreativeTabs;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    private static final String MOD = GunsInBloxdMod.MOD_ID;

    private static List<ResourceLocation> ours(IForgeRegistry<?> registry) {
        // Keeps only keys whose namespace is the mod id.
        return registry.getKeys().stream().filter(key -> key.m_135827_().equals(MOD)).toList();
    }

    private static List<ItemStack> contents(CreativeModeTab tab) {
        // The tab's display items are rebuilt with these parameters first, then copied into an
        // immutable list.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
        return List.copyOf(tab.m_261235_());
    }

    @Test
    void loadingRegistersEverythingAndFillsTheTabs() {
        TestWorld.loadMod();
        assertEquals(2, ours(ForgeRegistries.BLOCKS).size());
        assertEquals(62, ours(ForgeRegistries.ITEMS).size());
        assertEquals(7, ours(ForgeRegistries.ENTITY_TYPES).size());
        assertEquals(1, ours(ForgeRegistries.MENU_TYPES).size());
        // The GUNS and EXPANSION_GUNS lists hold 50 of the 62 registered items between them.
        assertEquals(18, ModItems.GUNS.size());
        assertEquals(32, ModItems.EXPANSION_GUNS.size());
        List<ItemStack> guns = contents(ModCreativeTabs.GUNS_TAB.get());
        List<ItemStack> expansion = contents(ModCreativeTabs.EXPANSION_TAB.get());
        assertEquals(25, guns.size());
        assertEquals(34, expansion.size());
        // Order is checked, not just counts. The guns tab starts with the crafting table's block
        // item and ends at index 24 with the boots. The expansion tab starts with the resource box
        // and ends at index 33 with the Huo Long shooter.
        assertEquals(ModBlocks.GUN_CRAFTING_TABLE.get().m_5456_(), guns.get(0).m_41720_());
        assertEquals(ModItems.MILITARY_BOOTS.get(), guns.get(24).m_41720_());
        assertEquals(ModBlocks.GUN_RESOURCE_BOX.get().m_5456_(), expansion.get(0).m_41720_());
        assertEquals(ModItems.HUO_LONG_SHOOTER.get(), expansion.get(33).m_41720_());
    }

    @Test
    void firstLoginGivesOneGunBookAndALaterLoginNone() {
        TestWorld world = new TestWorld();
        // The player already logged in inside the TestWorld constructor. Removing the tag makes
        // the next login count as a first one.
        world.player.getPersistentData().m_128473_(GunsInBloxdMod.TAG_GOT_GUN_BOOK);
        world.server.m_6846_().m_11261_(new Connection(PacketFlow.SERVERBOUND), world.player);
        assertEquals(1, books(world));
        // A second login, with the tag now set again, adds no book.
        world.server.m_6846_().m_11261_(new Connection(PacketFlow.SERVERBOUND), world.player);
        assertEquals(1, books(world));
    }

    private static int books(TestWorld world) {
        int count = 0;
        for (int i = 0; i < world.player.m_150109_().m_6643_(); i++) {
            // Counts stacks of the gun book in every slot, not the stack sizes.
            if (world.player.m_150109_().m_8020_(i).m_41720_() == ModItems.GUN_BOOK.get()) count++;
        }
        return count;
    }

    @Test
    void everyNameShownToAPlayerHasEnglishTextAndEveryItemATexture() throws Exception {
        TestWorld.loadMod();
        // This path is relative to the working directory, so the test must run from the project
        // root.
        Path assets = Path.of("src/main/resources/assets", MOD);
        JsonObject lang = JsonParser.parseString(Files.readString(assets.resolve("lang/en_us.json"))).getAsJsonObject();
        for (ResourceLocation id : ours(ForgeRegistries.ITEMS)) {
            String path = id.m_135815_();
            assertTrue(lang.has(ForgeRegistries.ITEMS.getValue(id).m_5524_()), path);
            // Block items are exempt from the texture check. Any other item needs
            // textures/item/<path>.png.
            boolean blockItem = ForgeRegistries.BLOCKS.containsKey(id);
            assertTrue(blockItem || Files.exists(assets.resolve("textures/item/" + path + ".png")), path);
        }
        for (ResourceLocation id : ours(ForgeRegistries.ENTITY_TYPES)) assertTrue(lang.has("entity." + MOD + "." + id.m_135815_()));
        // These keys are not reached by the registry loops above: the tabs, the crafting table's
        // screen, the burst mode line and the book.
        for (String key : List.of("creativetab." + MOD + ".guns_tab", "creativetab." + MOD + ".expansion_tab",
                "container." + MOD + ".gun_crafting_table", "tooltip." + MOD + ".gun.fire_mode.burst", "tooltip." + MOD + ".book.read")) {
            assertTrue(lang.has(key), key);
        }
    }
}
