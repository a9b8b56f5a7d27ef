// Stand-in for Minecraft: passes with the given chance, on the level's random.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemRandomChanceCondition {
    public static LootItemCondition m_81927_(float probability) {
        return context -> context.m_78952_().m_213780_().nextFloat() < probability;
    }
}
