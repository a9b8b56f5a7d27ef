// Stand-in for Minecraft: a value with a saved name (block state property values).
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
