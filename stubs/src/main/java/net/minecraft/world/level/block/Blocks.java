// Stand-in for Minecraft: the vanilla blocks the mod and the stand-in use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(Block.Properties.of());
    public static final Block f_50069_ = new Block(Block.Properties.of().m_60913_(1.5F, 6.0F));
}
