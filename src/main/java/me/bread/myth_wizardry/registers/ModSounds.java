/*
 * Registers the viocant block's five sound events in the myth_wizardry namespace, each through one
 * helper that builds its identifier from the same name.
 */
package me.bread.myth_wizardry.registers;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.f_256840_, "myth_wizardry");

    public static final RegistryObject<SoundEvent> VIOCANT_BLOCK_BREAK = registerSound("block.viocant_block.break");
    public static final RegistryObject<SoundEvent> VIOCANT_BLOCK_STEP = registerSound("block.viocant_block.step");
    public static final RegistryObject<SoundEvent> VIOCANT_BLOCK_PLACE = registerSound("block.viocant_block.place");
    public static final RegistryObject<SoundEvent> VIOCANT_BLOCK_HIT = registerSound("block.viocant_block.hit");
    public static final RegistryObject<SoundEvent> VIOCANT_BLOCK_FALL = registerSound("block.viocant_block.fall");

    /**
     * Registers name as the entry path and builds a sound event for myth_wizardry plus that name,
     * so block.viocant_block.break becomes myth_wizardry:block.viocant_block.break for both the
     * entry and the sound.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("myth_wizardry", name)));
    }
}
