// Stand-in for Minecraft: records what the screen would draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** Each fill as "x1 y1 x2 y2 #aarrggbb". */
    public final List<String> fills = new ArrayList<>();
    /** Each drawn texture as "texture at x y". */
    public final List<String> blits = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(x1 + " " + y1 + " " + x2 + " " + y2 + " #" + String.format("%08x", color));
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(texture + " at " + x + " " + y);
    }
}
