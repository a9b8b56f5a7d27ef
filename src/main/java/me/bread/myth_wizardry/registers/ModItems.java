/*
 * Deferred register for items. createHeart builds stacks of MAGE_HEART, so ITEMS must be on the
 * mod bus and registered before any heart is made.
 */
package me.bread.myth_wizardry.registers;

import me.bread.myth_wizardry.items.mage.MageHeartItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "myth_wizardry");

    public static final RegistryObject<Item> MAGE_HEART = ITEMS.register("mage_heart", MageHeartItem::new);
}
