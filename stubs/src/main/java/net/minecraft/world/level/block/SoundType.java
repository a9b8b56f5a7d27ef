// Stand-in for Minecraft: the sounds a block makes (the stand-in plays no sound).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, stone("break"), stone("step"), stone("place"), stone("hit"), stone("fall"));

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
    }

    private static SoundEvent stone(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("block.stone." + name));
    }
}
