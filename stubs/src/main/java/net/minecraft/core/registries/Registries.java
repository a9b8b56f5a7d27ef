// Stand-in for Minecraft: keys of the vanilla registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class Registries {
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = ResourceKey.createRegistryKey(new ResourceLocation("sound_event"));
}
