// Stand-in for Minecraft: a render type, known by its name.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    /**
     * Ignores the width, which Minecraft's line strip type uses.
     */
    public static RenderType m_269399_(double width) {
        return new RenderType("debug_line_strip");
    }

    public static RenderType m_110502_() {
        return new RenderType("lightning");
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull(" + texture + ")");
    }

    @Override
    public String toString() {
        return name;
    }
}
