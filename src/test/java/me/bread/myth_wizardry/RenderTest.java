/*
 * Reads the scripted frame text, which lists each drawn item with its display context, position
 * and scale and counts vertices per render type. It uses this to check the altar in its idle and
 * ritual phases, items on receptacles, and CubeRender's lines and cubes.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import me.bread.myth_wizardry.utils.CubeRender;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RecordingBuffers;
import net.minecraft.client.renderer.RenderType;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest {
    @Test
    void altarDrawsItsItemWhenIdleAndTheRitualByPhase() {
        Main game = new Main();
        game.run("/buildaltar fire");
        game.run("hold minecraft:diamond");
        game.run("use 0 1 0");
        assertTrue(game.run("frame").startsWith("item minecraft:diamond (FIXED) at 0.50 2.40 0.50, scale 0.50\n"));

        RitualTest.fill(game);
        // In this sequence the progress named in the messages is the ticks minus 19: 85 gives 66,
        // 119 gives 100, 120 gives 101 and 152 gives 133. Up to 100 the 16-vertex beam strip is
        // drawn, at 100 the ring items are pulled in, and after that the item rises without lines.
        game.run("tick 85");
        String beam = game.run("frame");
        assertTrue(beam.contains("item ebwizardry:spectral_dust (FIXED) at -2.50 "), "progress 66: the ring items stay");
        assertTrue(beam.contains("debug_line_strip: 16 vertices"));
        game.run("tick 34");
        String pull = game.run("frame");
        assertTrue(pull.contains("item minecraft:gold_ingot (FIXED) at 0.50 2.7"), "progress 100: pulled in");
        assertTrue(pull.contains("debug_line_strip: 16 vertices"));
        game.run("tick 1");
        assertFalse(game.run("frame").contains("debug_line_strip"), "progress 101: rising, no lines");
        game.run("tick 32");
        String rise = game.run("frame");
        assertTrue(rise.contains("item minecraft:diamond (FIXED) at 0.50 5.7") && !rise.contains("lightning"), "progress 133");
        game.run("tick 1");
        String finish = game.run("frame");
        // One tick past 133, the finish frame draws a 24-vertex textured sphere together with 84
        // lightning vertices.
        assertTrue(finish.contains("entity_cutout_no_cull(myth_wizardry:textures/entity/sphere.png): 24 vertices\nlightning: 84 vertices"));
    }

    @Test
    void receptaclesSpinTheirItemInsideTheBlock() {
        Main game = new Main();
        game.run("setblock 0 5 0 ebwizardry:receptacle");
        game.run("setblock 4 5 0 ebwizardry:wall_receptacle facing=east");
        game.run("hold minecraft:diamond 2");
        game.run("use 0 5 0");
        game.run("use 4 5 0");
        // The floor receptacle's item sits on the block's centre column, 0.63 up. The east-facing
        // wall receptacle's item is shifted 0.18 west of x 4.5 and sits 0.68 up. Camera lines are
        // cut so that only item lines are compared.
        assertEquals("""
                item minecraft:diamond (GROUND) at 0.50 5.63 0.50, scale 0.50
                item minecraft:diamond (GROUND) at 4.32 5.68 0.50, scale 0.50
                """, game.run("frame").replaceAll("camera.*\n", ""));
    }

    @Test
    void cubeRenderDrawsLinesAndCubes() {
        RecordingBuffers buffers = new RecordingBuffers();
        PoseStack pose = new PoseStack();
        CubeRender.renderLine(pose, buffers.m_6299_(RenderType.m_269399_(3)), 0, 0, 0, 2, 4, 6, 0.5f, 1, 0, 0, 0.5f);
        List<RecordingBuffers.Vertex> line = buffers.vertices.get("debug_line_strip");
        // The strip's second vertex lies at (1, 2, 3), the midpoint of the ends (0, 0, 0) and (2,
        // 4, 6), and carries the alpha of 0.5.
        assertEquals(new Vector3f(1, 2, 3), line.get(1).position());
        assertEquals(0.5f, line.get(1).a());

        CubeRender.renderColoredCube(pose, buffers.m_6299_(RenderType.m_110502_()), 2, 1, 0, 0, 1, 0xF000F0, true);
        CubeRender.renderColoredCube(pose, buffers.m_6299_(RenderType.m_110458_(null)), 1, 0, 0, 0, 0, 0, false);
        List<RecordingBuffers.Vertex> colored = buffers.vertices.get("lightning");
        assertEquals(24, colored.size());
        // Each cube gives 24 vertices, four for each of six faces. The cube drawn with 2 puts
        // every corner at x ±1, and its vertices are plain red with no uv, overlay, light or
        // normal.
        assertTrue(colored.stream().allMatch(v -> v.elements().isEmpty() && v.r() == 1 && Math.abs(v.position().x()) == 1));
        List<RecordingBuffers.Vertex> textured = buffers.vertices.get("entity_cutout_no_cull(null)");
        assertEquals(24, textured.size());
        // The cube drawn with 1 puts every corner at y ±0.5, and its vertices carry uv, overlay,
        // light and normal.
        assertTrue(textured.stream().allMatch(v -> v.elements().equals("uv overlay light normal") && Math.abs(v.position().y()) == 0.5f));
    }
}
