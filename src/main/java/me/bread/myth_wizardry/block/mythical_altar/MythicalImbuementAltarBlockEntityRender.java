/*
 * Draws the imbuement altar's items and ritual effects above the block: while idle it floats the
 * central item, and while a craft runs it animates the ritual in four stages. The main render call
 * offsets everything to (0.5, 1.4, 0.5) and hands off to renderCraft. renderCraft reads progress
 * and its maximum from data slots 0 and 1, splits the run at max/3, max/2 and 2*max/3, and places
 * the eight ring items and the centre item for the current stage. renderItem adds spin and bob to
 * every item, and renderCube and renderRays draw the growing cube and rotating light wedges of the
 * last stage. Each m_85836_ on the pose stack is paired with an m_85849_ in the same method, so
 * every helper leaves the stack as it received it.
 */
package me.bread.myth_wizardry.block.mythical_altar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import me.bread.myth_wizardry.utils.CubeRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class MythicalImbuementAltarBlockEntityRender implements BlockEntityRenderer<MythicalImbuementAltarBlockEntity> {

    public MythicalImbuementAltarBlockEntityRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(MythicalImbuementAltarBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack stack = blockEntity.getItem();
        //渲染物品
        if (!stack.m_41619_() && blockEntity.data.m_6413_(0) == 0) {
            poseStack.m_85836_();
            poseStack.m_252880_(0.5f, 1.4f, 0.5f);
            // World time plus partialTick gives a smooth, fractional tick count that drives spin
            // and bob between ticks.
            float t = blockEntity.m_58904_().m_46467_() + partialTick;
            renderItem(blockEntity.getItem(), blockEntity.m_58904_(), t, poseStack, bufferSource, packedLight, packedOverlay);
            poseStack.m_85849_();
        }

        //渲染从中心扩散的立方体和光网
        if (blockEntity.getProgress() > 0) {
            poseStack.m_85836_();
            poseStack.m_252880_(0.5f, 1.4f, 0.5f); // 同样的高度偏移

            renderCraft(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay);

            poseStack.m_85849_();
        }
    }

    /**
     * 渲染工作中的仪式
     *
     * @param blockEntity 方块
     * @param partialTick 插值
     * @param poseStack PoseStack变换矩阵
     */
     public void renderCraft(MythicalImbuementAltarBlockEntity blockEntity, float partialTick,PoseStack poseStack, MultiBufferSource bufferSource,int packedLight, int packedOverlay) {
        // Repeats the caller's check so the method can also be called on its own.
        if (blockEntity.getProgress() <= 0) return;

        // 外围八个物品相对中心的位置
        int[][] offsets = {{-3,0},{-2,-2},{-2,2},{0,-3},{0,3},{2,-2},{2,2},{3,0}};
         //==准备基础数据
         //当前进度
         int progress = blockEntity.data.m_6413_(0);
         //最大进度
         int max = blockEntity.data.m_6413_(1);
         //阶段节点
         int beamEnd = max / 3;
         // Integer division sets the stage bounds; for max = 300 they are 100, 150 and 200.
         int pullEnd = max / 2;
         int riseEnd = max * 2 / 3;
         // 颜色
         int color = blockEntity.getColor();
         // Unpacks a 0xRRGGBB colour into 0..1 floats, e.g. 0xFF8000 gives r = 1, g ≈ 0.502, b =
         // 0.
         float r = ((color >> 16) & 0xFF) / 255f;
         float g = ((color >> 8) & 0xFF) / 255f;
         float b = (color & 0xFF) / 255f;
         //==准备起始位置
         //时间
         float time = blockEntity.m_58904_().m_46467_() + partialTick;
         //基础Y坐标
         float baseY = 0.31f;
         //起始XZ坐标
         float centerX = 0f, centerZ = 0f;
         // 决定阶段
         boolean phaseBeam = progress <= beamEnd;
         // The four flags cover disjoint ranges, so exactly one is true for any progress value.
         boolean phasePull = progress > beamEnd && progress <= pullEnd;
         boolean phaseRise = progress > pullEnd && progress <= riseEnd;
         boolean phaseFinish = progress > riseEnd;



         //具体渲染中心物品和八个角的外围物品周围的光网，以及渲染一个在上层的中心立方体和旋转的射线
         if (phaseFinish){
             //立方体渐变出现
             float t = (float) (progress - riseEnd) / (max - riseEnd);
             // Clamps t to 0..1 before t*t*(3-2t) smooths it; with max 300 and progress 250, t =
             // 0.5 and size = 0.6.
             t = Mth.m_14036_(t, 0f, 1f);
             t = t * t * (3 - 2 * t);
             float size = 0.1f + t;
             // 在最后10 ticks 放大
             int collapseTicks = 10;
             // In the last 10 ticks the size is blended toward 10; at progress 295 of 300,
             // collapseT = 0.5 and size goes from about 1.09 to about 5.55.
             if (progress >= max - collapseTicks) {
                 float collapseT = (float) (progress - (max - collapseTicks)) / collapseTicks;
                 collapseT = Mth.m_14036_(collapseT, 0f, 1f);
                 collapseT = collapseT * collapseT * (3 - 2 * collapseT);
                 size = Mth.m_14179_(collapseT, size, 10f);
             }

             poseStack.m_85836_();
             // The cube sits at baseY + 3, the same height the items reach at the end of the rise
             // stage.
             poseStack.m_252880_(centerX, baseY + 3f, centerZ);
             renderCube(blockEntity, partialTick, poseStack, bufferSource, size);
             //射线
             renderRays(blockEntity, partialTick,poseStack,bufferSource, 15, size * 1.1f, size);
             poseStack.m_85849_();
         }

         // 物品
        for (int i = 0; i < 8; i++) {
            // Ring entry i draws inventory slot i + 1. offsets keeps the same order as those slots.
            ItemStack stack = blockEntity.getItemInv(i + 1);
            if (!stack.m_41619_()) {
                //默认的起始位置和最终位置
                float startX = offsets[i][0];
                float startZ = offsets[i][1];
                float x = startX;
                float y = baseY;
                float z = startZ;
                float tx = centerX;
                float ty = baseY;
                float tz = centerZ;
                if (phaseBeam) {
                    //保持在原位
                    x = startX;y=baseY;z = startZ;
                }else if(phasePull){
                    //牵引
                    float t = (float) (progress - beamEnd) / (pullEnd - beamEnd);
                    t = Mth.m_14036_(t, 0f, 1f);
                    t = t * t;  //中心加速
                    x = Mth.m_14179_(t, startX, tx);
                    z = Mth.m_14179_(t, startZ, tz);
                    //牵引连线
                    CubeRender.renderLine(poseStack,bufferSource.m_6299_(RenderType.m_269399_(3D)), tx, ty, tz, x, y, z, 1f, r, g, b, 0.6f);
                }else if(phaseRise){
                    //抬升
                    x = tx;z = tz;//相同水平位置
                    // Items are already at the centre here and lift 3 blocks with the same eased t
                    // the centre item uses, so all nine arrive together at riseEnd.
                    float t = (float) (progress - pullEnd) / (riseEnd - pullEnd);
                    t = Mth.m_14036_(t, 0f, 1f);
                    t = t * t;
                    y = baseY + t * 3f;
                }else{
                    //在顶空
                    x = tx;z = tz;
                    y = baseY + 3;
                }
                //向中心放射光柱
                if (phaseBeam){
                    // Smoothstepped beam value rises from 0 to 1 over the first stage; progress 50
                    // of beamEnd 100 gives 0.5. It goes where the pull stage passes 1f.
                    float beamT = (float) progress / beamEnd;
                    beamT = Mth.m_14036_(beamT, 0f, 1f);
                    beamT = beamT * beamT * (3 - 2 * beamT);
                    CubeRender.renderLine(poseStack,bufferSource.m_6299_(RenderType.m_269399_(3D)), 0f, baseY, 0f, x, baseY, z, beamT, r, g, b, 0.5f);
                }

                //x z y均已确定，渲染在目标位置
                poseStack.m_85836_();
                poseStack.m_252880_(x,y,z);
                // Combined with renderItem's own 0.5 scale, ring items draw at a quarter size.
                poseStack.m_85841_(0.5f, 0.5f, 0.5f);
                renderItem(stack, blockEntity.m_58904_(), time,poseStack,bufferSource,packedLight,packedOverlay);
                poseStack.m_85849_();
            }
        }


         //绘制中心物品
         ItemStack centerStack = blockEntity.getItem();
         if (!centerStack.m_41619_()) {
             //当前Y坐标
             float centerY = baseY;
             // The centre item stays at baseY through the beam and pull stages and only moves from
             // the rise stage on.
             if (phaseRise) {
                 float t = (float) (progress - pullEnd) / (riseEnd - pullEnd);
                 t = Mth.m_14036_(t, 0f, 1f);
                 t = t*t;  //加速
                 centerY = baseY + t * 3f;
             } else if (phaseFinish || progress > riseEnd) {
                 //在顶空
                 centerY = baseY + 3;
             }

             poseStack.m_85836_();
             poseStack.m_252880_(centerX, centerY, centerZ);
             // With renderItem's 0.5 scale the centre item draws at 0.3, a little larger than the
             // ring items.
             poseStack.m_85841_(0.6f, 0.6f, 0.6f);
             renderItem(centerStack , blockEntity.m_58904_(), time,poseStack,bufferSource,packedLight,packedOverlay);
             poseStack.m_85849_();
         }
    }

    /**
     * Shared by idle and ritual drawing, and takes the caller's translation as the item's resting
     * point.
     */
    private void renderItem(ItemStack stack, Level level, float t, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        //检测是否存在物品
        if (!stack.m_41619_()) {
            poseStack.m_85836_();

            //物品自转
            poseStack.m_252781_(Axis.f_252436_.m_252977_(t * 2.0f));

            //上下浮动
            float bob = Mth.m_14031_(t * 0.05f) * 0.05f;
            // A sine bob of height 0.05 that repeats about every 126 ticks.
            poseStack.m_252880_(0, bob, 0);

            //防止渲染的太大
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            //渲染物品
            Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, bufferSource, level, 0);
            poseStack.m_85849_();
        }
    }

    /**
     * 渲染旋转的射线
     *
     * @param blockEntity 方块实体
     * @param partialTick 插值
     * @param number 射线数量
     * @param scale 射线长度
     * @param speed 旋转速度
     */
     private void renderRays(MythicalImbuementAltarBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int number,float scale,float speed){
        // Rays are skipped when the centre item is empty, the same rule renderCube applies.
        if (blockEntity.getItem().m_41619_()) return;

        float t = (blockEntity.m_58904_().m_46467_() + partialTick) * speed;
        // A fresh Random seeded from the block's position gives the same m and n sequence every
        // frame, so each ray keeps its tilt instead of flickering.
        Random random = new Random(blockEntity.m_58899_().m_121878_());

        int colors = blockEntity.getColor();
        int r1 = colors >> 16 & 0xFF;
        int g1 = colors >> 8 & 0xFF;
        int b1 = colors & 0xFF;

        VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110502_());
        for (int j = 0; j < number; j++) {
            int m = random.nextInt(10);
            int n = random.nextInt(10);

            // Each wedge is 20 to 29 degrees wide.
            int sliceAngle = 20 + m;
            poseStack.m_85836_();

            //自转
            float rotationVariation = Mth.m_14031_((t + j * 10) * 0.001f) * 5f;
            // A tilt of 31 degrees per m or n step spreads the wedges in different directions; the
            // sine adds a wobble of at most 5 degrees.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(31 * m + rotationVariation));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(31 * n + rotationVariation));

            // Works out to about 1, so alpha1 is 255 and alpha2 is 200.
            float fade = (Math.min(1f, 1.9f) - 0.9f) * 10f;
            Matrix4f matrix = poseStack.m_85850_().m_252922_();

            // Ray j starts 40 degrees after ray j - 1 and moves with t; 0.017453292 converts
            // degrees to radians.
            float x1 = scale * (Mth.m_14031_((t + 40 * j) * 0.017453292F));//角度转弧度
            float z1 = scale * (Mth.m_14089_((t + 40 * j) * 0.017453292F));

            float x2 = scale * (Mth.m_14031_((t + 40 * j - sliceAngle) * 0.017453292F));
            float z2 = scale * (Mth.m_14089_((t + 40 * j - sliceAngle) * 0.017453292F));

            int alpha1 = (int)(255 * fade);
            int alpha2 = (int)(200 * fade);

            buffer.m_252986_(matrix, 0,0,0)
                    .m_6122_(r1, g1, b1, alpha1)
                    .m_5752_();

            // The origin is sent twice, so the four vertices describe a wedge with its tip at the
            // centre and its outer edge from (x1, z1) to (x2, z2).
            buffer.m_252986_(matrix, 0,0,0)
                    .m_6122_(r1, g1, b1, alpha1)
                    .m_5752_();

            buffer.m_252986_(matrix, x1, 0, z1)
                    .m_6122_(r1, g1, b1, alpha2)
                    .m_5752_();

            buffer.m_252986_(matrix, x2, 0, z2)
                    .m_6122_(r1, g1, b1, alpha2)
                    .m_5752_();
            poseStack.m_85849_();
        }
    }

    //渲染一个动态的中心立方体
     private void renderCube(MythicalImbuementAltarBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, float size) {
        // Like renderRays, the cube is drawn only while the centre item is present.
        if (blockEntity.getItem().m_41619_()) return;

        //中心立方体
        float t = blockEntity.m_58904_().m_46467_() + partialTick;
        int color = blockEntity.getColor();
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;
        ResourceLocation texture = new ResourceLocation("myth_wizardry", "textures/entity/sphere.png");

        // Seeded the same way as in renderRays, so this cube's extra tilt stays fixed for the
        // block.
        Random random = new Random(blockEntity.m_58899_().m_121878_());
        int m = random.nextInt(10);
        int n = random.nextInt(10);

        // Adds a wobble of up to 15 degrees on two of the axes.
        float rotationVariation = (Mth.m_14031_(t * 0.05f) * 15f);
        poseStack.m_85836_();
        //多轴自转产生观赏效果
        poseStack.m_252781_(Axis.f_252529_.m_252977_(t * 11.0F));     // X 轴
        poseStack.m_252781_(Axis.f_252436_.m_252977_(t * 10.0F));     // Y 轴
        poseStack.m_252781_(Axis.f_252403_.m_252977_(t * 9.0F));      // Z 轴
        poseStack.m_252781_(Axis.f_252529_.m_252977_(31 * m + rotationVariation));  // 随机旋转，有晃动
        poseStack.m_252781_(Axis.f_252436_.m_252977_(31 * n));  // 随机旋转
        poseStack.m_252781_(Axis.f_252403_.m_252977_(31 * n + rotationVariation));  // 随机旋转，有晃动
        // 脉动缩放
        float pulse = 1.0f + Mth.m_14031_(t * 0.1f) * 0.15f;

        // The coloured outer cube, 1.3 times larger, uses fixed packed light 0xF000F0 rather than
        // the packedLight argument.
        CubeRender.renderColoredCube(poseStack, bufferSource.m_6299_(RenderType.m_110502_()), size * 1.3f * pulse, r, g, b, 1.0f, 0xF000F0, true);
        // The inner textured cube gets zero colour and alpha and the false flag, unlike the outer
        // one.
        CubeRender.renderColoredCube(poseStack, bufferSource.m_6299_(RenderType.m_110458_(texture)), size, 0, 0, 0, 0, 0, false);

        poseStack.m_85849_();
    }

    public int m_142163_() {
        // Returns the largest int value.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean m_5932_(MythicalImbuementAltarBlockEntity p_112306_) {
        // Answers true for every altar whatever its state.
        return true;
    }

    @Override
    public boolean m_142756_(MythicalImbuementAltarBlockEntity p_173568_, Vec3 p_173569_) {
        // Answers true for any altar and any position passed in.
        return true;
    }
}
