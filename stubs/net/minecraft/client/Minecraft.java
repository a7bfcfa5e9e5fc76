// Stand-in for Minecraft 1.20.1's client (not the game): the one client of the integrated game, with
// its player, level, options, language, window, font and current screen. Nothing is drawn.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final LanguageManager languageManager = new LanguageManager("en_us");
    private final Window window = new Window(427, 240);
    @Nullable
    private MinecraftServer singleplayerServer;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** The client joins its integrated server as that player: its own level over the server's, its own player. */
    public void joinIntegratedServer(MinecraftServer server, ServerPlayer player) {
        singleplayerServer = server;
        f_91073_ = new ClientLevel((ServerLevel) player.m_9236_());
        f_91074_ = new LocalPlayer(f_91073_, player.m_36316_());
        f_91073_.m_7967_(f_91074_);
        m_91152_(null);
    }

    /** The client's own player, when the client plays as this server player; else null. */
    @Nullable
    public LocalPlayer playerOf(ServerPlayer player) {
        return f_91074_ != null && f_91074_.m_20148_().equals(player.m_20148_()) ? f_91074_ : null;
    }

    @Nullable
    public MinecraftServer m_91092_() {
        return singleplayerServer;
    }

    public void m_91152_(@Nullable Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public LanguageManager m_91102_() {
        return languageManager;
    }

    public Window m_91268_() {
        return window;
    }

    /** One client tick: the tick event's start, the client level's entities, the tick event's end. */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) f_91073_.m_104804_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
