/*
 * Client-side mana controls beside the inventory screen. Each time an inventory screen is set up,
 * a mode button and two toggle buttons are made and placed to its right. Their state lives in
 * static fields, so it outlasts the screen being closed and reopened. Every click resends the
 * whole state, both flags and the mode, to the server in one PacketUpdateWidgetStates. Other
 * client code can read the state and set the mode through the public accessors, then call
 * updateModeButtonTexture to refresh the button.
 */
package me.bread.myth_wizardry.gui;

import me.bread.myth_wizardry.packets.NetworkHandler;
import me.bread.myth_wizardry.packets.PacketUpdateWidgetStates;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mana widget beside the player's inventory: a mode button whose texture shows the mana mode, and two toggles
 * for the manaFirst and manaSecond fallbacks. Each change is sent to the server. The mode key shares this state.
 */
@Mod.EventBusSubscriber(modid = "myth_wizardry", value = Dist.CLIENT)
public class InventoryWidget {
    /**
     * Indexed by currentMode, so its length of three must match the modulus in the mode button's
     * cycle.
     */
    private static final ResourceLocation[] MODE_TEXTURES = {
            new ResourceLocation("myth_wizardry", "textures/gui/mana_mode_0.png"),
            new ResourceLocation("myth_wizardry", "textures/gui/mana_mode_1.png"),
            new ResourceLocation("myth_wizardry", "textures/gui/mana_mode_2.png")
    };
    /**
     * Starts at mode 0 with both toggles off. It reaches the server only through sendToServer,
     * which runs only from the click handlers here.
     */
    private static int currentMode = 0;
    private static boolean manaFirstEnabled = false;
    private static boolean manaSecondEnabled = false;
    /**
     * Null until the first inventory screen opens; each new screen replaces it with a fresh
     * button.
     */
    private static ModeButton modeButton;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Other screens get no widget; the pattern match also gives the screen's size.
        if (!(event.getScreen() instanceof InventoryScreen screen)) return;

        // Right of the 176 x 166 inventory panel.
        int x = (screen.width + 176) / 2 + 4;
        // This is the top edge of the centred panel. For example, a 427 x 240 screen gives x = 603
        // / 2 + 4 = 305 and y = 37, with the toggles at 61 and 85.
        int y = (screen.height - 166) / 2;
        modeButton = new ModeButton(x, y);
        // The new button starts with mode 0's texture and label, so this makes it show the
        // remembered mode.
        updateModeButtonTexture();
        event.addListener(modeButton);
        // Each toggle flips its flag, relabels itself and sends the full state. Its first label is
        // built from the kept flag, so a reopened screen shows the right value.
        event.addListener(Button.m_253074_(toggleText("mana_first", manaFirstEnabled), button -> {
            manaFirstEnabled = !manaFirstEnabled;
            button.setMessage(toggleText("mana_first", manaFirstEnabled));
            sendToServer();
        }).m_252987_(x, y + 24, 80, 20).m_253136_());
        event.addListener(Button.m_253074_(toggleText("mana_second", manaSecondEnabled), button -> {
            manaSecondEnabled = !manaSecondEnabled;
            button.setMessage(toggleText("mana_second", manaSecondEnabled));
            sendToServer();
        }).m_252987_(x, y + 48, 80, 20).m_253136_());
    }

    private static Component toggleText(String flag, boolean enabled) {
        // Builds the key gui.myth_wizardry.<flag> followed by the literal ": ON" or ": OFF".
        return Component.m_237115_("gui.myth_wizardry." + flag).m_7220_(Component.m_237113_(enabled ? ": ON" : ": OFF"));
    }

    private static void sendToServer() {
        // All three values go together, so each click overwrites the server's copy as a whole.
        NetworkHandler.INSTANCE.sendToServer(new PacketUpdateWidgetStates(manaFirstEnabled, manaSecondEnabled, currentMode));
    }

    public static int getCurrentMode() {
        return currentMode;
    }

    public static void setCurrentMode(int mode) {
        // Only stores the value and neither sends it nor refreshes the button. The value indexes
        // MODE_TEXTURES, so it must be 0, 1 or 2.
        currentMode = mode;
    }

    public static boolean isManaFirstEnabled() {
        return manaFirstEnabled;
    }

    public static boolean isManaSecondEnabled() {
        return manaSecondEnabled;
    }

    /**
     * Shows the current mode on the mode button, when the inventory has been opened.
     */
    public static void updateModeButtonTexture() {
        // Skipped before any inventory screen has opened, while there is no button yet.
        if (modeButton != null) {
            modeButton.texture = MODE_TEXTURES[currentMode];
            // The label comes from tooltip.myth_wizardry.mode_<n>; for example, mode 2 reads
            // mode_2.
            modeButton.setMessage(Component.m_237115_("tooltip.myth_wizardry.mode_" + currentMode));
        }
    }

    private static class ModeButton extends Button {
        /**
         * Matches the mode 0 label set in the constructor until updateModeButtonTexture changes
         * both.
         */
        private ResourceLocation texture = MODE_TEXTURES[0];

        ModeButton(int x, int y) {
            super(x, y, 20, 20, Component.m_237115_("tooltip.myth_wizardry.mode_0"), button -> {
                // The same cycle as the mode key: 0, 1, 2, then back to 0.
                currentMode = (currentMode + 1) % 3;
                updateModeButtonTexture();
                sendToServer();
            });
        }

        @Override
        public void renderWidget(GuiGraphics graphics) {
            // Draws the texture from uv 0,0 over the button's whole area instead of the default
            // button look.
            graphics.blit(texture, x, y, 0, 0, width, height);
        }
    }
}
