// Stand-in for EB Wizardry: the receptacle's block entity, holding one stack that it sends to clients.
package com.binaris.wizardry.content.blockentity;

import com.binaris.wizardry.setup.registries.EBBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ReceptacleBlockEntity extends BlockEntity {
    private ItemStack stack = ItemStack.f_41583_;

    public ReceptacleBlockEntity(BlockPos pos, BlockState state) {
        super(EBBlockEntities.RECEPTACLE.get(), pos, state);
    }

    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128365_("stack", stack.save(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        stack = ItemStack.of(tag.m_128469_("stack"));
    }

    @Override
    public CompoundTag m_5995_() {
        return saveWithoutMetadata();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
