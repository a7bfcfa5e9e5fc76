/*
 * Tests what the mod shows and generates: the Gun Book's pages and tooltip, the military armor
 * figures, the scope's zoom and overlay, the floating damage numbers, the entity renderers and the
 * data-generation output. Each test builds a fresh TestWorld, or only loads the mod, and drives it
 * by posting events on MinecraftForge.EVENT_BUS and by ticking world.mc. Drawing is checked
 * through what GuiGraphics.drawn, BufferBuilder.vertices and DebugRenderer.TEXTS recorded, so the
 * helpers create a new GuiGraphics or clear TEXTS before each capture.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.HomingArrowRenderer;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.OrbRenderer;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LightOrbEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.MilitaryArmorMaterial;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.HitDamagePacket;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.ModNetwork;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientAndDataTest {
    /**
     * Reads the "pages" entry as a ListTag, joins the string form of every page and drops newlines
     * so assertions can match text across page breaks; a stack without a pages list fails here.
     */
    private static String text(ItemStack book) {
        ListTag pages = (ListTag) book.m_41783_().m_128423_("pages");
        return pages.stream().map(Tag::m_7916_).collect(Collectors.joining()).replace("\n", "");
    }

    @Test
    void theGunBookWritesItsPagesOnEitherSideAndOpensInTheClientsLanguage() {
        TestWorld world = new TestWorld();
        // The book is held by the server player, so this first use writes the English pages that
        // text reads back.
        ItemStack book = world.hold(ModItems.GUN_BOOK);
        world.use();
        String english = text(book);
        assertTrue(english.startsWith("GunsInBloxd Mod"));
        // Every gun from both GUNS and EXPANSION_GUNS must appear by display name followed by a
        // space, and a failing assertion names the missing gun.
        for (RegistryObject<Item> gun : Stream.concat(ModItems.GUNS.stream(), ModItems.EXPANSION_GUNS.stream()).toList()) {
            var data = ((GunItem) gun.get()).getData();
            assertTrue(english.contains(data.displayName() + " "), data.displayName());
        }
        // A whole stats row for the AK-47 must appear exactly as written in the joined text.
        assertTrue(english.contains("AK-47 4/7 30/46"));
        // The pages are swapped for a single custom page, and the second use must leave it as it
        // is rather than writing the gun pages again.
        ListTag own = new ListTag();
        own.add(StringTag.m_129297_("my notes"));
        book.m_41784_().m_128365_("pages", own);
        world.use();
        assertEquals("my notes", text(book));

        LocalPlayer local = world.mc.f_91074_;
        ItemStack clientBook = new ItemStack(ModItems.GUN_BOOK.get());
        local.m_150109_().m_6836_(0, clientBook);
        // The language is zh_cn only for the moment of use and is back to en_us before drawing, so
        // the Chinese title proves the text was chosen when the book opened, not when it was
        // drawn.
        world.mc.m_91102_().m_264110_("zh_cn");
        clientBook.m_41682_(world.mc.f_91073_, local, InteractionHand.MAIN_HAND);
        world.mc.m_91102_().m_264110_("en_us");
        BookViewScreen screen = assertInstanceOf(BookViewScreen.class, world.mc.f_91080_);
        GuiGraphics graphics = new GuiGraphics(world.mc, null);
        screen.m_88315_(graphics, 0, 0, 0);
        // The first recorded draw is the title component, which must already be in Chinese.
        assertEquals("GunsInBloxd 模组", ((Component) graphics.drawn.get(0).subject()).getString());
        assertTrue(text(clientBook).startsWith("GunsInBloxd 模组"));

        List<Component> tooltip = new ArrayList<>();
        // Tooltip keys are compared with the "tooltip.<MOD_ID>." prefix removed, and exactly two
        // lines are expected in this order.
        ModItems.GUN_BOOK.get().m_7373_(book, null, tooltip, null);
        assertEquals(List.of("book.info", "book.read"), tooltip.stream().map(line -> ((TranslatableContents) line.m_214077_())
                .m_237508_().replace("tooltip." + GunsInBloxdMod.MOD_ID + ".", "")).toList());
    }

    @Test
    void militaryArmorIsMadeOfItsMaterial() {
        // Only the mod is loaded here; the armor items and material need registries but no world.
        TestWorld.loadMod();
        List<Integer> durability = new ArrayList<>();
        List<Integer> defense = new ArrayList<>();
        for (RegistryObject<Item> piece : ModItems.MILITARY_ARMOR) {
            ArmorItem armor = (ArmorItem) piece.get();
            assertEquals(MilitaryArmorMaterial.INSTANCE, armor.m_40401_());
            durability.add(new ItemStack(armor).m_41776_());
            defense.add(armor.m_40404_());
        }
        // Durability and defense are collected in the order ModItems.MILITARY_ARMOR lists the
        // pieces, so reordering that list breaks both assertions.
        assertEquals(List.of(440, 640, 600, 520), durability);
        assertEquals(List.of(4, 9, 7, 4), defense);
        MilitaryArmorMaterial material = MilitaryArmorMaterial.INSTANCE;
        assertEquals(3.5F, material.m_6651_());
        assertEquals(0.15F, material.m_6649_());
        assertEquals(16, material.m_6646_());
        // The material's repair ingredient must accept this vanilla item.
        assertTrue(material.m_6230_().test(new ItemStack(Items.f_42418_)));
        assertEquals(GunsInBloxdMod.MOD_ID + ":military", material.m_6082_());
    }

    /**
     * Posts a ComputeFov with a base of 70 and returns whatever the listeners left, so 70 back
     * means no listener changed the view.
     */
    private static double fov(Camera camera) {
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(camera, 70.0);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }

    /**
     * A new GuiGraphics per call means drawn holds only this one HUD post.
     */
    private static GuiGraphics hud(TestWorld world) {
        GuiGraphics graphics = new GuiGraphics(world.mc, null);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(world.mc.m_91268_(), graphics, 0));
        return graphics;
    }

    /**
     * The gun gets five rounds and is used on the client level by the client player, so the client
     * listeners see it in use.
     */
    private static void useOnClient(TestWorld world, RegistryObject<Item> gun) {
        ItemStack stack = new ItemStack(gun.get());
        ((GunItem) gun.get()).setAmmo(stack, 5);
        world.mc.f_91074_.m_150109_().m_6836_(0, stack);
        stack.m_41682_(world.mc.f_91073_, world.mc.f_91074_, InteractionHand.MAIN_HAND);
    }

    @Test
    void aScopedGunInUseZoomsAndDrawsTheScopeInFirstPersonOnly() {
        TestWorld world = new TestWorld();
        Camera camera = new Camera();
        camera.m_90575_(world.mc.f_91073_, world.mc.f_91074_, false, false, 0);
        // Seventy before any use, and still seventy with the AK-47 in use and nothing drawn, shows
        // that gun has no scope.
        assertEquals(70.0, fov(camera));
        useOnClient(world, ModItems.AK47);
        assertEquals(70.0, fov(camera));
        assertTrue(hud(world).drawn.isEmpty());
        world.mc.f_91074_.m_5810_();

        useOnClient(world, ModItems.AWP);
        // The AWP brings the base 70 down to 7, a tenth of it, compared within 1.0E-9.
        assertEquals(7.0, fov(camera), 1.0E-9);
        GuiGraphics scope = hud(world);
        assertEquals(new ResourceLocation("textures/misc/spyglass_scope.png"), scope.drawn.get(0).subject());
        // Besides the spyglass texture, four opaque black fills are counted.
        assertEquals(4, scope.drawn.stream().filter(d -> d.kind().equals("fill") && d.color() == 0xFF000000).count());
        // In third person nothing is drawn, and the camera goes back to first person at the end.
        world.mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        assertTrue(hud(world).drawn.isEmpty());
        world.mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
    }

    /**
     * Clears TEXTS, checks that the AFTER_SKY stage draws no numbers, then captures the
     * AFTER_ENTITIES stage; the copy keeps the result intact when a later call clears TEXTS.
     */
    private static List<DebugRenderer.FloatingText> numbers() {
        DebugRenderer.TEXTS.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, new PoseStack()));
        assertTrue(DebugRenderer.TEXTS.isEmpty());
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        return List.copyOf(DebugRenderer.TEXTS);
    }

    @Test
    void damageNumbersRiseAndFadeAboveTheEntityAndAreGoneAfterThirtyTicks() {
        TestWorld world = new TestWorld();
        Zombie zombie = world.zombie(0, 0, 5);
        // Two hits on the same zombie: the one flagged true is drawn red (0xFFFF3333) and the one
        // flagged false white, in the order sent.
        ModNetwork.sendToPlayer(new HitDamagePacket(zombie.m_19879_(), 7.5F, true), world.player);
        ModNetwork.sendToPlayer(new HitDamagePacket(zombie.m_19879_(), 4.0F, false), world.player);
        List<DebugRenderer.FloatingText> fresh = numbers();
        // 7.5 prints as "7.5" but 4.0 as "4", so whole amounts lose their decimal.
        assertEquals("7.5", fresh.get(0).text());
        assertEquals(0xFFFF3333, fresh.get(0).color());
        assertEquals(2.3, fresh.get(0).y(), 1.0E-6);
        assertEquals(5.0, fresh.get(0).z());
        assertEquals("4", fresh.get(1).text());
        assertEquals(0xFFFFFFFF, fresh.get(1).color());
        // The second number starts 0.22 above the first, 2.52 against 2.3, so numbers for the same
        // entity stack rather than overlap.
        assertEquals(2.52, fresh.get(1).y(), 1.0E-6);
        for (int i = 0; i < 15; i++) world.mc.m_91398_();
        DebugRenderer.FloatingText older = numbers().get(0);
        // After 15 client ticks the first number has risen 0.9, which is 0.06 per tick, and its
        // alpha is down to 127.
        assertEquals(2.3 + 0.9, older.y(), 1.0E-6);
        assertEquals(127, older.color() >>> 24);
        // Fourteen more ticks make 29 in all and both numbers remain; the 30th tick removes them.
        for (int i = 0; i < 14; i++) world.mc.m_91398_();
        assertEquals(2, numbers().size());
        world.mc.m_91398_();
        assertTrue(numbers().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    void theRenderersRegisteredAtClientSetupDrawEachEntity() {
        TestWorld world = new TestWorld();
        Map<EntityType<?>, EntityRenderer<?>> renderers =
                EntityRenderers.m_174049_(new EntityRendererProvider.Context(new EntityRenderDispatcher()));
        assertInstanceOf(OrbRenderer.class, renderers.get(ModEntities.FORCE_OF_NATURE_ORB.get()));
        OrbRenderer orbs = (OrbRenderer) renderers.get(ModEntities.LIGHT_ORB.get());
        // Radius 0.05 gives 0.1, under the 0.2 floor, so the quad side is 0.2; radius 0.75 gives a
        // side of 1.5.
        for (float radius : new float[] {0.05F, 0.75F}) {
            LightOrbEntity orb = new LightOrbEntity(ModEntities.LIGHT_ORB.get(), world.level);
            // Color 0x33CCFF must reach the vertices as 51/255 = 0.2, 204/255 = 0.8 and 1.0, with
            // alpha 1.0.
            orb.configure(radius, 1.0F, 0x33CCFF, 10, null);
            BufferBuilder builder = new BufferBuilder(256);
            orbs.m_7392_(orb, 0, 0, new PoseStack(), MultiBufferSource.m_109898_(builder), 0);
            // One quad of four vertices; the side length is the distance between the first two.
            assertEquals(4, builder.vertices.size());
            BufferBuilder.Vertex corner = builder.vertices.get(0);
            assertEquals(Math.max(0.2F, radius * 2), corner.position.distance(builder.vertices.get(1).position), 1.0E-5);
            assertEquals(List.of(0.2F, 0.8F, 1.0F, 1.0F), List.of(corner.color[0], corner.color[1], corner.color[2], corner.color[3]));
            assertEquals(orbs.m_5478_(orb), corner.renderType.texture());
        }
        assertEquals(new ResourceLocation(GunsInBloxdMod.MOD_ID, "textures/entity/light_orb.png"), orbs.m_5478_(null));
        HomingArrowRenderer arrows = (HomingArrowRenderer) renderers.get(ModEntities.HOMING_ARROW.get());
        assertEquals(new ResourceLocation(GunsInBloxdMod.MOD_ID, "textures/entity/homing_arrow.png"), arrows.m_5478_(null));
        // The three projectile types draw their item at scale 1, while the loose cannonball uses
        // 5.
        for (EntityType<?> type : List.of(ModEntities.BULLET.get(), ModEntities.STICKY_BOMB.get(), ModEntities.GRENADE.get())) {
            assertEquals(1.0F, ((ThrownItemRenderer<?>) renderers.get(type)).scale);
        }
        assertEquals(5.0F, ((ThrownItemRenderer<?>) renderers.get(ModEntities.LOOSE_CANNONBALL.get())).scale);
    }

    private static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void dataGenerationWritesTheCommittedModelsBlockStatesAndRecipes(@TempDir Path out) throws Exception {
        // The TestWorld is built only for its setup; the data run needs the mod loaded.
        new TestWorld();
        ModLoader.runData(out, List.of(Path.of("src/main/resources")));
        Path committed = Path.of("src/generated/resources");
        List<Path> written;
        try (Stream<Path> files = Files.walk(out)) {
            written = files.filter(Files::isRegularFile).toList();
        }
        // Exactly 70 files must be written, and each must equal the committed copy under
        // src/generated/resources at the same relative path, so a change to a provider also needs
        // the committed tree updated or this fails.
        assertEquals(70, written.size());
        for (Path file : written) assertEquals(Files.readString(committed.resolve(out.relativize(file))), Files.readString(file), file.toString());

        Path data = out.resolve("data/" + GunsInBloxdMod.MOD_ID);
        JsonObject table = json(data.resolve("recipes/gun_crafting_table.json"));
        // Pattern rows are compared as JSON text, spaces included, with planks given as a tag and
        // gunpowder as an item.
        assertEquals("[\"P P\",\" G \",\"P P\"]", table.get("pattern").toString());
        assertEquals("minecraft:planks", table.getAsJsonObject("key").getAsJsonObject("P").get("tag").getAsString());
        assertEquals("minecraft:gunpowder", table.getAsJsonObject("key").getAsJsonObject("G").get("item").getAsString());
        JsonObject box = json(data.resolve("recipes/gun_resource_box.json"));
        assertEquals("[\"DDD\",\"GNG\",\"TTT\"]", box.get("pattern").toString());
        assertEquals("minecraft:ancient_debris", box.getAsJsonObject("key").getAsJsonObject("N").get("item").getAsString());
        // The resource box recipe's advancement must carry a has_diamond_block criterion.
        assertTrue(json(data.resolve("advancements/recipes/misc/gun_resource_box.json")).getAsJsonObject("criteria").has("has_diamond_block"));
        Path assets = out.resolve("assets/" + GunsInBloxdMod.MOD_ID);
        assertEquals("minecraft:block/cube_bottom_top", json(assets.resolve("models/block/gun_resource_box.json")).get("parent").getAsString());
        // Item models point layer0 at a texture of the same name in the mod's item folder.
        assertEquals(GunsInBloxdMod.MOD_ID + ":item/huntsman",
                json(assets.resolve("models/item/huntsman.json")).getAsJsonObject("textures").get("layer0").getAsString());
        assertTrue(Files.exists(assets.resolve("blockstates/gun_crafting_table.json")));
    }
}
