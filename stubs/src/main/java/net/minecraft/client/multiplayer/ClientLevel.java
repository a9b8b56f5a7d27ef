// Stand-in for Minecraft: the client's copy of the world, fed by the server level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) {
        super(true, recipeManager);
    }

    /** The client's copy of the block entity there loads the tag the packet carries. */
    public void handleBlockEntityData(BlockPos pos, ClientboundBlockEntityDataPacket packet) {
        BlockEntity blockEntity = m_7702_(pos);
        if (blockEntity != null && packet.getTag() != null) {
            blockEntity.m_142466_(packet.getTag());
        }
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}
