/*
 * Handles key input on the client. When the mana-mode key is pressed, it advances the mode held in
 * InventoryWidget and refreshes its button texture. It then sends both mana enable flags and the
 * new mode to the server, and shows the mode's name in the action bar.
 */
package me.bread.myth_wizardry.event.client_events;

import me.bread.myth_wizardry.gui.InventoryWidget;
import me.bread.myth_wizardry.packets.NetworkHandler;
import me.bread.myth_wizardry.packets.PacketUpdateWidgetStates;
import me.bread.myth_wizardry.registers.ModKeyBindings;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "myth_wizardry", value = Dist.CLIENT)
public class ClientKeysEvents {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        // With no local player there is nothing to update or message, so key presses are ignored.
        if (mc.f_91074_ == null) return;

        // Cycle through the three mana modes and sync the choice to the server
        if (ModKeyBindings.manaModeKey.m_90859_()) {
            int currentMode = InventoryWidget.getCurrentMode();
            // Modes run 0, 1, 2 and wrap: from mode 2, (2 + 1) % 3 gives 0.
            int newMode = (currentMode + 1) % 3;
            InventoryWidget.setCurrentMode(newMode);
            InventoryWidget.updateModeButtonTexture();
            NetworkHandler.INSTANCE.sendToServer(new PacketUpdateWidgetStates(InventoryWidget.isManaFirstEnabled(), InventoryWidget.isManaSecondEnabled(), newMode));
            // The true flag sends the message to the action bar, appending the mode_0, mode_1 or
            // mode_2 text to the prefix key.
            mc.f_91074_.m_5661_(
                    Component.m_237115_("tooltip.myth_wizardry.chat")
                            .m_7220_(Component.m_237115_("tooltip.myth_wizardry.mode_" + newMode)),
                    true);
        }
    }

}
