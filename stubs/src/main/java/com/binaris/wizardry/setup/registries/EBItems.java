// Stand-in for EB Wizardry: spectral dust and a wand.
package com.binaris.wizardry.setup.registries;

import com.binaris.wizardry.content.item.WandItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EBItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ebwizardry");

    public static final RegistryObject<Item> SPECTRAL_DUST = ITEMS.register("spectral_dust", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WAND = ITEMS.register("wand", WandItem::new);
}
