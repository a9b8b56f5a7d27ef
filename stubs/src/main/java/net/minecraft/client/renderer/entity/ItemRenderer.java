// Stand-in for Minecraft: records each item it is asked to draw and where the pose put it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class ItemRenderer {
    public record DrawnItem(ItemStack stack, ItemDisplayContext context, Vector3f position, float scale) {
    }

    public final List<DrawnItem> drawn = new ArrayList<>();

    /**
     * Records the stack and pose instead of drawing the item's model into the buffers, as
     * Minecraft does.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffers, Level level, int seed) {
        var matrix = poseStack.m_85850_().m_252922_();
        drawn.add(new DrawnItem(stack, context, matrix.transformPosition(new Vector3f()), matrix.getScale(new Vector3f()).x()));
    }
}
