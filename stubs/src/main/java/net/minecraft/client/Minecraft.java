// Stand-in for Minecraft: the client, with the integrated server's player beside it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public ServerPlayer serverPlayer;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public Screen screen;
    public float partialTick;
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public float m_91296_() {
        return partialTick;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public void setScreen(Screen screen) {
        // Only stores it and posts Init.Post; Minecraft also removes the old screen and inits the
        // new one, posting Init.Pre before.
        this.screen = screen;
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }
}
