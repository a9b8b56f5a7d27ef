/*
 * Pairs the viocant block with its five registered sounds.
 */
package me.bread.myth_wizardry.registers;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public class ModSoundTypes {
    /**
     * Volume 0.8, pitch 1.0; get() runs at class initialization, so this class must load after the
     * sounds are registered.
     */
    public static final SoundType VIOCANT_BLOCK = new SoundType(
            0.8f,
            1.0f,
            ModSounds.VIOCANT_BLOCK_BREAK.get(),
            ModSounds.VIOCANT_BLOCK_STEP.get(),
            ModSounds.VIOCANT_BLOCK_PLACE.get(),
            ModSounds.VIOCANT_BLOCK_HIT.get(),
            ModSounds.VIOCANT_BLOCK_FALL.get()
    );
}
