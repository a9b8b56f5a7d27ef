// Stand-in for EB Wizardry: the key of its element registry.
package com.binaris.wizardry.core.registry;

import com.binaris.wizardry.api.content.spell.Element;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class EBRegistries {
    public static final ResourceKey<Registry<Element>> ELEMENT = ResourceKey.createRegistryKey(new ResourceLocation("ebwizardry", "elements"));
}
