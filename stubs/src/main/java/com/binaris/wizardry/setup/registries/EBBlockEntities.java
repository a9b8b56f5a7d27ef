// Stand-in for EB Wizardry: the receptacle block entity type, shared by both receptacles.
package com.binaris.wizardry.setup.registries;

import com.binaris.wizardry.content.blockentity.ReceptacleBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EBBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ebwizardry");

    public static final RegistryObject<BlockEntityType<ReceptacleBlockEntity>> RECEPTACLE = BLOCK_ENTITIES.register("receptacle",
            () -> BlockEntityType.Builder.m_155273_(ReceptacleBlockEntity::new, EBBlocks.RECEPTACLE.get(), EBBlocks.WALL_RECEPTACLE.get()).m_58966_(null));
}
