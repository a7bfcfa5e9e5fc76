/*
 * Builds a small game for the tests: the mod is loaded once per JVM, and each TestWorld gets its
 * own server, level and logged-in player. Tests place zombies, blocks and inventory through the
 * helpers, and act with use, click and the release. They then advance the server and client
 * together with tick and read entities back through all.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.ClientEvents;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** The mod loaded once through its @Mod class; each instance is a new integrated game with one player at the origin, looking +z. */
final class TestWorld {
    /**
     * Makes later calls to loadMod return at once.
     */
    private static boolean loaded;

    static void loadMod() {
        if (loaded) return;
        loaded = true;
        // Loads the mod class together with both client event classes.
        ModLoader.load(GunsInBloxdMod.class, ClientEvents.ModBus.class, ClientEvents.ForgeBus.class);
    }

    final MinecraftServer server;
    final ServerLevel level;
    final ServerPlayer player;
    final Minecraft mc = Minecraft.m_91087_();

    TestWorld() {
        loadMod();
        server = new MinecraftServer(20261217L);
        level = server.m_129783_();
        player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Tester"));
        // The player joins through the server's player list on a new connection.
        server.m_6846_().m_11261_(new Connection(PacketFlow.SERVERBOUND), player);
        // Slot 0 is overwritten with f_41583_ after the login.
        player.m_150109_().m_6836_(0, ItemStack.f_41583_);
    }

    /** Puts the item in the selected hotbar slot; a gun comes with a full magazine. */
    ItemStack hold(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        if (stack.m_41720_() instanceof GunItem gun) gun.setAmmo(stack, gun.getData().magazineSize());
        // Always uses slot 0, replacing what was there. Callers keep the returned stack to read
        // the gun's state.
        player.m_150109_().m_6836_(0, stack);
        return stack;
    }

    void giveAmmo(int slot, int count) {
        // Replaces the slot's contents rather than adding to them.
        player.m_150109_().m_6836_(slot, new ItemStack(ModItems.AMMO.get(), count));
    }

    void use() {
        // Calls use directly on the main-hand stack.
        player.m_21205_().m_41682_(level, player, InteractionHand.MAIN_HAND);
    }

    /** A use and its release right away, as a click. */
    void click() {
        use();
        player.m_21253_();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Runs one server tick and then one client tick per step, so the client keeps pace
            // with the server.
            server.m_5705_();
            mc.m_91398_();
        }
    }

    void tickUntil(BooleanSupplier done) {
        // Stops after 200 ticks whether or not the condition was met.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) tick(1);
    }

    Zombie zombie(double x, double y, double z) {
        Zombie zombie = new Zombie(level);
        zombie.m_6034_(x, y, z);
        // Adds the zombie to the level so all() and projectiles can find it.
        level.m_7967_(zombie);
        return zombie;
    }

    void block(int x, int y, int z, net.minecraft.world.level.block.Block block) {
        level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // Only entities within 300 blocks of the origin on every axis are returned.
        return level.m_45976_(type, new AABB(-300, -300, -300, 300, 300, 300));
    }
}
