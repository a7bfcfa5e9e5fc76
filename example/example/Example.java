// The example plays the game's part on the stand-in host (stubs/): it loads the mod as Forge would and
// prints what got registered; then a player joins a level, reloads an AK-47 and shoots a zombie.
// With the argument "data" it runs data generation into src/generated/resources instead.
package example;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.GunsInBloxdMod;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.ClientEvents;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModCreativeTabs;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public class Example {
    public static void main(String[] args) {
        // Loading comes first in both modes; the two ClientEvents holders are passed with the mod
        // class so their listeners are on the buses before any event below is posted.
        ModLoader.load(GunsInBloxdMod.class, ClientEvents.ModBus.class, ClientEvents.ForgeBus.class);
        // Only an exact first argument of "data" takes this branch; any other argument, or none,
        // runs the play-through below.
        if (args.length > 0 && args[0].equals("data")) {
            // Output goes to src/generated/resources, and src/main/resources is passed as the list
            // of resources that already exist.
            ModLoader.runData(Path.of("src/generated/resources"), List.of(Path.of("src/main/resources")));
            System.out.println("Data generation wrote src/generated/resources");
            return;
        }
        // count keeps only keys in this mod's namespace, so vanilla entries never add to these
        // totals.
        System.out.println(count(ForgeRegistries.BLOCKS) + " blocks");
        System.out.println(count(ForgeRegistries.ITEMS) + " items");
        System.out.println(count(ForgeRegistries.ENTITY_TYPES) + " entity types");
        System.out.println(count(ForgeRegistries.MENU_TYPES) + " menu type");
        System.out.println("2 creative tabs:");
        printTab("guns_tab", ModCreativeTabs.GUNS_TAB);
        printTab("expansion_tab", ModCreativeTabs.EXPANSION_TAB);

        MinecraftServer server = new MinecraftServer(42L);
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Steve"));
        // The player joins through the server's player list on a new connection; whatever then
        // sits in inventory slot 0 is printed by its registry path.
        server.m_6846_().m_11261_(new Connection(PacketFlow.SERVERBOUND), player);
        System.out.println("Steve joins and finds a "
                + ForgeRegistries.ITEMS.getKey(player.m_150109_().m_8020_(0).m_41720_()).m_135815_() + " in his inventory");

        GunItem ak47 = (GunItem) ModItems.AK47.get();
        ItemStack gun = new ItemStack(ak47);
        // The gun overwrites slot 0 and four Ammo go into slot 1; the printout after the reload
        // reads slot 1's remaining count.
        player.m_150109_().m_6836_(0, gun);
        player.m_150109_().m_6836_(1, new ItemStack(ModItems.AMMO.get(), 4));
        Zombie zombie = new Zombie(level);
        // The zombie stands 5 blocks out along z so the shot further down has a target.
        zombie.m_6034_(0.0, 1.0, 5.0);
        level.m_7967_(zombie);

        // The flag is raised for this one use only, which the printout reports as a reload; it is
        // lowered again so the later use fires instead.
        player.m_20260_(true);
        gun.m_41682_(level, player, InteractionHand.MAIN_HAND);
        player.m_20260_(false);
        System.out.println("Sneak + use: reloading, " + player.m_150109_().m_8020_(1).m_41613_() + " Ammo left");
        // Running exactly reloadTicks ticks gives the reload its full duration before the magazine
        // is read.
        for (int i = 0; i < ak47.getData().reloadTicks(); i++) tick(server);
        System.out.println("Magazine: " + ak47.getAmmo(gun) + "/" + ak47.getData().magazineSize());

        // Health is captured before the shot so the printout can show the drop.
        float before = zombie.m_21223_();
        gun.m_41682_(level, player, InteractionHand.MAIN_HAND);
        player.m_21253_();
        // Five ticks on both sides let the shot play out before health is read again.
        for (int i = 0; i < 5; i++) tick(server);
        System.out.println("Zombie health: " + before + " -> " + zombie.m_21223_());
        // TEXTS is cleared first so the loop prints only what this single AFTER_ENTITIES post
        // drew.
        DebugRenderer.TEXTS.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        for (DebugRenderer.FloatingText text : DebugRenderer.TEXTS) {
            System.out.println("The client shows the hit: " + text.text() + " above the zombie");
        }
    }

    /**
     * Advances one tick on each side, the server first and then the client.
     */
    private static void tick(MinecraftServer server) {
        server.m_5705_();
        Minecraft.m_91087_().m_91398_();
    }

    /**
     * Counts the registry keys whose namespace equals MOD_ID; the result is a long because
     * Stream.count returns one.
     */
    private static long count(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(key -> key.m_135827_().equals(GunsInBloxdMod.MOD_ID)).count();
    }

    /**
     * Builds the tab's contents with ItemDisplayParameters(true) before reading them, then maps
     * each stack to its item's registry path; the printed count is the size of that list.
     */
    private static void printTab(String name, RegistryObject<CreativeModeTab> tab) {
        tab.get().m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
        List<String> entries = tab.get().m_261235_().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
        System.out.println("  " + name + " (" + entries.size() + " entries): " + String.join(", ", entries));
    }
}
