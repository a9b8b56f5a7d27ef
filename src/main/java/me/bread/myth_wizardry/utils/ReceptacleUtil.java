package me.bread.myth_wizardry.utils;

import com.binaris.wizardry.content.blockentity.ReceptacleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ReceptacleUtil {

    /**
     * Puts a copy of the stack into the receptacle at pos and sends it to clients. Does nothing where no
     * receptacle stands.
     */
    public static void updateReceptacle(BlockPos pos, Level level, ItemStack stack) {
        if (level != null && level.m_7702_(pos) instanceof ReceptacleBlockEntity receptacle) {
            receptacle.setStack(stack.m_41777_());
            receptacle.m_6596_();
            BlockState state = level.m_8055_(pos);
            level.m_7260_(pos, state, state, 3);
        }
    }
}
