/*
 * Defines the mana mode key mapping and hands it to the game when client key mappings are
 * registered.
 */
package me.bread.myth_wizardry.registers;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only and on the mod bus, where the key mapping registration event is posted.
 */
@Mod.EventBusSubscriber(modid = "myth_wizardry", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModKeyBindings {
    /**
     * Translation key shown as the category heading in the controls screen.
     */
    public static final String KEY_CATEGORY = "key.category.myth_wizardry";
    public static final String KEY_MANA_MODE = "key.myth_wizardry.mana_mode";

    // 77 is the GLFW key code for M
    public static KeyMapping manaModeKey = new KeyMapping(KEY_MANA_MODE, InputConstants.Type.KEYSYM, 77, KEY_CATEGORY);

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(manaModeKey);
    }
}
