/*
 * Drives a client-side screen and camera effect around an active imbuement altar. Every 20 world
 * ticks the client tick handler rescans for the nearest altar with progress. It then advances
 * shared static ritual state from that altar's progress: counting ritual ticks, easing an
 * intensity value, and, when progress returns to zero, either starting a fade-out if the centre
 * holds an item or resetting. The overlay handler turns this state into a black full-screen fill,
 * and the camera handler shakes the view by intensity scaled with distance.
 */
package me.bread.myth_wizardry.event.client_events;

import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "myth_wizardry", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientSkyEvent {

    // Состояния
    private static BlockPos altarPos = null;
    /**
     * Eased 0 to 1 value derived from progress and read only by the camera shake; it keeps its
     * last value once progress drops.
     */
    private static float intensity = 0f;
    /**
     * World time at which the next altar scan is due; starting at 0 forces a scan on the first
     * tick.
     */
    private static long nextSearchTick = 0;

    // Состояние ритуала
    private static int ritualTicks = 0;
    private static boolean ritualActive = false;
    private static boolean ritualCompleted = false;

    // Fade-out
    private static final int FADE_OUT_DELAY_TICKS = 1;
    /**
     * The fade lasts 100 client ticks; after the 1-tick delay the overlay fades from opaque over
     * the remaining 99.
     */
    private static final int FADE_OUT_MAX_TICKS = 100;
    private static int fadeOutTicks = 0;
    private static boolean fadeOutActive = false;
    /**
     * Set when a fade completes; it keeps the overlay and shake off until progress rises above
     * 0.01 again.
     */
    private static boolean fadeOutFinished = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so state advances once per client tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Level level = mc.f_91073_;
        long time = level.m_46467_();

        // --- Поиск алтаря ---
        if (time >= nextSearchTick) {
            // The scan of a 65-block cube runs once per 20 world ticks rather than every tick.
            nextSearchTick = time + 20;
            altarPos = findAltar(mc.f_91074_);
        }

        // While fading, ritual state is frozen even if the altar disappears; once fadeOutTicks
        // reaches 100 the fade ends, and later ticks check the altar again.
        if (fadeOutActive) {
            fadeOutTicks++;
            if (fadeOutTicks >= FADE_OUT_MAX_TICKS) {
                fadeOutFinished = true;
                fadeOutActive = false;
            }
            return; // заморозить ритуал
        }

        if (altarPos == null) {
            ritualTicks = 0;
            ritualActive = false;
            ritualCompleted = false;
            return;
        }

        BlockEntity be = level.m_7702_(altarPos);
        // The position from the last scan can be stale if the block there is no longer an altar;
        // state then resets until the next scan finds one.
        if (!(be instanceof MythicalImbuementAltarBlockEntity altar)) {
            altarPos = null;
            ritualTicks = 0;
            ritualActive = false;
            ritualCompleted = false;
            return;
        }

        // Progress is read as out of 200, so 110 gives 0.55, and raw values up to 2 do not pass
        // the 0.01 threshold below.
        float progress = altar.getProgress() / 200f;

        if (progress > 0.01f && fadeOutFinished) {
            // Полный сброс - новый ритуал
            fadeOutFinished = false;
            fadeOutActive = false;
            fadeOutTicks = 0;
            ritualCompleted = false;
            ritualTicks = 0;
            ritualActive = true;
        }

        if (progress > 0.01f) {
            ritualActive = true;

            if (!ritualCompleted) {
                // Ритуал в процессе
                ritualTicks++;
                // Keeps the counter bounded; the overlay reads it as time, so wrapping to 0 drops
                // it under 190 and clears the black screen.
                if (ritualTicks > 10000)
                    ritualTicks = 0;
            }

            // Сигмоидная интенсивность (неактивно при fadeOutActive)
            float t = Mth.m_14036_((progress - 0.55f) / 0.45f, 0f, 1f);
            // Smoothstep on t: progress of 0.55 or less gives 0 and 1.0 gives 1, while 0.775 gives
            // t = 0.5 and intensity 0.5.
            intensity = t * t * (3f - 2f * t);

        } else {
            // progress упал до нуля
            if (ritualActive && !ritualCompleted) {
                ItemStack centerStack = altar.getItem();

                if (!centerStack.m_41619_()) {
                    // Центр не пуст - ритуал завершён, запускаем fade-out
                    ritualCompleted = true;
                    fadeOutActive = true;
                    fadeOutTicks = 0;
                } else {
                    // Центр пуст - сброс ритуала
                    ritualActive = false;
                    ritualCompleted = false;
                    fadeOutActive = false;
                    fadeOutFinished = false;
                    fadeOutTicks = 0;
                }
            }
        }
    }


    @SubscribeEvent
    public static void onGuiRender(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics gui = event.getGuiGraphics();

        // Scaled GUI width and height, the coordinate space that the fill call uses.
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();

        float alpha = 0f;

        if (fadeOutActive) {
            if (fadeOutTicks < FADE_OUT_DELAY_TICKS) {
                alpha = 1f; // чёрный экран до задержки
            } else {
                // For example, at fadeOutTicks 50, t = 49 / 99 ≈ 0.495, so alpha ≈ 0.505.
                float t = (float) (fadeOutTicks - FADE_OUT_DELAY_TICKS) / (FADE_OUT_MAX_TICKS - FADE_OUT_DELAY_TICKS);
                t = Mth.m_14036_(t, 0f, 1f);
                alpha = 1f - t; // плавное затухание
            }
        } else if (fadeOutFinished) {
            alpha = 0f;
        } else if (ritualActive && !ritualCompleted) {
            // idle или в ходе ритуала
            float time = ritualTicks + mc.m_91296_();
            // Adding the partial tick smooths the ramp between ticks. The screen blackens between
            // 190 and 195 with a smoothstep ramp (192.5 gives alpha 0.5) and then stays fully
            // black.
            if (time < 190f) {
                alpha = 0f;
            } else if (time <= 195f) {
                float t = (time - 190f) / 5f;
                t = Mth.m_14036_(t, 0f, 1f);
                t = t * t * (3f - 2f * t);
                alpha = t;
            } else if (time <= 200f) {
                alpha = 1f;
            } else {
                alpha = 1f;
            }
        }

        // Alpha fills the top byte of an ARGB colour whose RGB is zero, so the fill is black;
        // alpha 0.5 gives 127, or 0x7F000000.
        int a = (int)(alpha * 255f);
        if (a > 0) {
            gui.m_280509_(0, 0, w, h, a << 24);
        }
    }

    @SubscribeEvent
    public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || altarPos == null) return;

        // No shake during or after a fade, or outside an active ritual.
        if (fadeOutActive || fadeOutFinished || !ritualActive) return;

        double distSqr = mc.f_91074_.m_20238_(Vec3.m_82512_(altarPos));
        // The factor falls linearly from 1 to 0 as sqrt(distSqr) goes from 0 to 24. A value of 12
        // gives 0.5.
        float distFactor = (float) Mth.m_14008_(1.0 - (Math.sqrt(distSqr) / 24.0), 0.0, 1.0);
        // At full intensity and the altar's centre, the shake peaks at 2 degrees.
        float strength = intensity * distFactor * 2.0f;

        long time = mc.f_91073_.m_46467_();

        // Sine and cosine at different rates give an uneven wobble; world time changes once per
        // tick, so the offset steps each tick.
        float yaw = (float) Math.sin(time * 1.3) * strength;
        float pitch = (float) Math.cos(time * 1.7) * strength;

        event.setYaw(event.getYaw() + yaw);
        event.setPitch(event.getPitch() + pitch);
    }

    /**
     * Returns the nearest altar with positive progress within 32 blocks on each axis, measured by
     * squared distance from the player's block position, or null if none is found.
     */
    private static BlockPos findAltar(Player player) {
        BlockPos p = player.m_20183_();
        Level level = player.m_9236_();
        int r = 32;

        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;

        for (BlockPos pos : BlockPos.m_121940_(
                p.m_7918_(-r, -r, -r), p.m_7918_(r, r, r))) {

            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MythicalImbuementAltarBlockEntity altar
                    && altar.getProgress() > 0) {

                double d = p.m_123331_(pos);
                if (d < bestDist) {
                    bestDist = d;
                    // The position is copied with the immutable call because the betweenClosed
                    // iteration reuses one mutable BlockPos.
                    best = pos.m_7949_();
                }
            }
        }
        return best;
    }
}
