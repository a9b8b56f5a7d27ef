/*
 * Registers the altar block entity type under the myth_wizardry namespace via a Forge deferred
 * register; entries exist only after it is attached to a mod event bus.
 */
package me.bread.myth_wizardry.registers;

import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "myth_wizardry");
    /**
     * The block lookup sits inside the supplier, so it resolves at registration rather than at
     * class load.
     */
    public static final RegistryObject<BlockEntityType<MythicalImbuementAltarBlockEntity>> MYTHICAL_IMBUEMENT_ALTAR = BLOCK_ENTITIES.register("mythical_imbuement_altar", () -> BlockEntityType.Builder.m_155273_(MythicalImbuementAltarBlockEntity::new, ModBlocks.MYTHICAL_IMBUEMENT_ALTAR.get()).m_58966_(null));
}
