// Stand-in for EB Wizardry: a receptacle hung on a wall, facing away from it.
package com.binaris.wizardry.content.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class WallReceptacleBlock extends ReceptacleBlock {
    public static final EnumProperty<Direction> FACING = EnumProperty.m_61587_("facing", Direction.class);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
