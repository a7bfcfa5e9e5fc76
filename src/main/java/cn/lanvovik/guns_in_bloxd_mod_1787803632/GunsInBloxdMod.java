/*
 * Registration happens inside the constructor, so every register call and listener is in place
 * before any lifecycle event fires. The buses then call back in their own order: commonSetup on
 * common setup, gatherData only during data runs, and onPlayerLoggedIn on the game bus for each
 * login. The only state shared between calls is the boolean tag that the login listener keeps in
 * each player's persistent data.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.datagen.ModBlockStateProvider;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.datagen.ModItemModelProvider;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.datagen.ModRecipeProvider;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.ModNetwork;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModBlocks;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModCreativeTabs;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModMenuTypes;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. Registers every deferred register on the mod bus, the network channel at
 * common setup and the data providers at data generation, and gives each player one Gun Book on
 * their first login.
 */
@Mod(GunsInBloxdMod.MOD_ID)
public class GunsInBloxdMod {
    /**
     * Namespace of every registry key and generated path; Example and the tests filter and compare
     * against it, so changing it moves every generated file and key.
     */
    public static final String MOD_ID = "guns_in_bloxd_mod_1787803632";

    /** Set in the player's persistent data once the Gun Book was given, so a later login gives none. */
    public static final String TAG_GOT_GUN_BOOK = "gibm_got_gun_book";

    public GunsInBloxdMod() {
        // The mod bus from the loading context receives the register calls and the two lifecycle
        // listeners; the login listener goes on MinecraftForge.EVENT_BUS instead, because
        // PlayerLoggedInEvent is a game event.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::gatherData);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerLoggedIn);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        ModNetwork.register();
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // includeClient gates the block state and item model providers and includeServer gates the
        // recipe provider, so a run that asks for only one side writes only that side's files.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, helper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, helper));
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
    }

    private void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        CompoundTag data = player.getPersistentData();
        // Returns when the level flag is set or the tag is already true, so a second login of the
        // same player finds the tag and gives nothing.
        if (player.m_9236_().f_46443_ || data.m_128471_(TAG_GOT_GUN_BOOK)) return;
        data.m_128379_(TAG_GOT_GUN_BOOK, true);
        player.m_150109_().m_36054_(new ItemStack(ModItems.GUN_BOOK.get()));
    }
}
