/*
 * Deferred register for this mod's blocks in the myth_wizardry namespace. Entries are created only
 * after BLOCKS is put on the mod bus, and get() on them works only once registration has run.
 */
package me.bread.myth_wizardry.registers;

import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "myth_wizardry");

    public static final RegistryObject<Block> MYTHICAL_IMBUEMENT_ALTAR = BLOCKS.register("mythical_imbuement_altar", MythicalImbuementAltarBlock::new);
}
