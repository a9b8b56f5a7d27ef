// Stand-in for EB Wizardry: its runestones and runestone pedestals of the seven elements, and the receptacles.
package com.binaris.wizardry.setup.registries;

import com.binaris.wizardry.content.block.ReceptacleBlock;
import com.binaris.wizardry.content.block.WallReceptacleBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EBBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ebwizardry");

    public static final RegistryObject<Block> FIRE_RUNESTONE = stone("fire_runestone");
    public static final RegistryObject<Block> ICE_RUNESTONE = stone("ice_runestone");
    public static final RegistryObject<Block> LIGHTNING_RUNESTONE = stone("lightning_runestone");
    public static final RegistryObject<Block> NECROMANCY_RUNESTONE = stone("necromancy_runestone");
    public static final RegistryObject<Block> EARTH_RUNESTONE = stone("earth_runestone");
    public static final RegistryObject<Block> SORCERY_RUNESTONE = stone("sorcery_runestone");
    public static final RegistryObject<Block> HEALING_RUNESTONE = stone("healing_runestone");
    public static final RegistryObject<Block> FIRE_RUNESTONE_PEDESTAL = stone("fire_runestone_pedestal");
    public static final RegistryObject<Block> ICE_RUNESTONE_PEDESTAL = stone("ice_runestone_pedestal");
    public static final RegistryObject<Block> LIGHTNING_RUNESTONE_PEDESTAL = stone("lightning_runestone_pedestal");
    public static final RegistryObject<Block> NECROMANCY_RUNESTONE_PEDESTAL = stone("necromancy_runestone_pedestal");
    public static final RegistryObject<Block> EARTH_RUNESTONE_PEDESTAL = stone("earth_runestone_pedestal");
    public static final RegistryObject<Block> SORCERY_RUNESTONE_PEDESTAL = stone("sorcery_runestone_pedestal");
    public static final RegistryObject<Block> HEALING_RUNESTONE_PEDESTAL = stone("healing_runestone_pedestal");
    public static final RegistryObject<Block> RECEPTACLE = BLOCKS.register("receptacle", ReceptacleBlock::new);
    public static final RegistryObject<Block> WALL_RECEPTACLE = BLOCKS.register("wall_receptacle", WallReceptacleBlock::new);

    private static RegistryObject<Block> stone(String name) {
        return BLOCKS.register(name, () -> new Block(Block.Properties.m_60926_(Blocks.f_50069_)));
    }
}
