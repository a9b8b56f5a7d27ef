// Stand-in for EB Wizardry: the receptacle. Right-click puts one held item in, or with an empty hand takes it out.
package com.binaris.wizardry.content.block;

import com.binaris.wizardry.content.blockentity.ReceptacleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ReceptacleBlock extends BaseEntityBlock {
    public ReceptacleBlock() {
        super(Properties.of());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ReceptacleBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof ReceptacleBlockEntity receptacle)) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        if (receptacle.getStack().m_41619_() && !held.m_41619_()) {
            receptacle.setStack(held.m_41620_(1));
        } else if (!receptacle.getStack().m_41619_() && held.m_41619_()) {
            player.setItemInHand(hand, receptacle.getStack());
            receptacle.setStack(ItemStack.f_41583_);
        } else {
            return InteractionResult.PASS;
        }
        level.m_7260_(pos, state, state, 3);
        return InteractionResult.SUCCESS;
    }
}
