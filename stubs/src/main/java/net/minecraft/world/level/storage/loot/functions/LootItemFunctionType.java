// Stand-in for Minecraft: a kind of loot function.
package net.minecraft.world.level.storage.loot.functions;

public class LootItemFunctionType {
}
