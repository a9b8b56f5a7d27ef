/*
 * Draws a receptacle's stored item as a half-size spinning item. For a WallReceptacleBlock the
 * item is moved out from the block centre along a direction taken from FACING, then spun about
 * that direction's angle. For any other block it spins above a fixed point in the middle of the
 * block.
 */
package me.bread.myth_wizardry.block.receptacle;

import com.binaris.wizardry.content.block.WallReceptacleBlock;
import com.binaris.wizardry.content.blockentity.ReceptacleBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ReceptacleBlockEntityRender implements BlockEntityRenderer<ReceptacleBlockEntity> {
    private final ItemRenderer itemRenderer;
    /**
     * Distance of 3/16 of a block that a wall-mounted item is pushed along the facing direction.
     */
    private static final double WALL_ITEM_OFFSET = 0.1875;

    public ReceptacleBlockEntityRender(BlockEntityRendererProvider.Context context) {
        // The provider context is ignored; the item renderer comes from the client once, here, and
        // is reused for every draw.
        itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_6922_(ReceptacleBlockEntity receptacle, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        ItemStack stack = receptacle.getStack();

        // An empty stack skips all pose work, so an empty receptacle draws nothing.
        if (!stack.m_41619_()) {
            BlockState state = receptacle.m_58900_();
            Block block = state.m_60734_();

            matrixStack.m_85836_();
            if (block instanceof WallReceptacleBlock) {
                // The FACING value passes through m_122424_ before use, so this is the direction
                // the offsets and first rotation follow.
                Direction facing = state.m_61143_(WallReceptacleBlock.FACING).m_122424_();

                Vec3 center = receptacle.m_58899_().m_252807_();
                center = center.m_82549_(new Vec3(facing.m_253071_()).m_82490_(WALL_ITEM_OFFSET)).m_82520_(0, 0.125, 0);

                Vec3 toCorner = new Vec3(facing.m_253071_()).m_82490_(-0.0125);
                // Subtracting the block coordinates turns the world-space point into an offset
                // inside the block. Example for a facing vector of (1,0,0): x moves 0.1875 −
                // 0.0125 = 0.175 along the facing, and y rises 0.125 + 0.05 = 0.175 above the
                // centre point.
                matrixStack.m_85837_(center.f_82479_ - receptacle.m_58899_().m_123341_() + toCorner.f_82479_,
                        center.f_82480_ - receptacle.m_58899_().m_123342_() + 0.05,
                        center.f_82481_ - receptacle.m_58899_().m_123343_() + toCorner.f_82481_);

                matrixStack.m_252781_(Axis.f_252436_.m_252977_(facing.m_122435_()));
                // The angle is twice the m_46467_ value plus partialTicks, so the spin moves
                // smoothly between ticks; both branches use the same rate.
                float rotation = (receptacle.m_58904_().m_46467_() + partialTicks) * 2F;
                matrixStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
            } else {
                matrixStack.m_85837_(0.5, 0.63, 0.5);
                float rotation = (receptacle.m_58904_().m_46467_() + partialTicks) * 2F;
                matrixStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
            }
            // Scaling comes after the translations, so the offsets above keep full size while the
            // item is halved.
            matrixStack.m_85841_(0.5F, 0.5F, 0.5F);
            // A fixed overlay value is passed instead of combinedOverlay, but the block's combined
            // light is kept.
            itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, combinedLight, OverlayTexture.f_118083_, matrixStack, buffer, receptacle.m_58904_(), 0);
            matrixStack.m_85849_();
        }
    }
}
