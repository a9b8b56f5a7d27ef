// Stand-in for Minecraft: the vanilla loot function kinds the mod names.
package net.minecraft.world.level.storage.loot.functions;

public class LootItemFunctions {
    public static final LootItemFunctionType f_80739_ = new LootItemFunctionType();
}
