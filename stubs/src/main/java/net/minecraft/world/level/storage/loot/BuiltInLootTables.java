// Stand-in for Minecraft: ids of vanilla loot tables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_230876_ = new ResourceLocation("chests/ancient_city");
    public static final ResourceLocation f_78741_ = new ResourceLocation("chests/woodland_mansion");
}
