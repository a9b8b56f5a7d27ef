/*
 * Adds extra pools to chest loot tables as they load. Five vanilla chest tables, matched by name,
 * each gain a one-roll pool that can yield spectral dust. When ConfigHelper.isMageHeartEnabled()
 * is true, two tables named by BuiltInLootTables constants each gain a mage heart pool. That
 * pool's anonymous loot function replaces the rolled item with a heart that
 * MageHeartItem.createHeart builds from a randomly chosen tier. The setting is read inside the
 * load handler, so it decides which tables carry the heart pool at the moment each one loads, not
 * when loot is later rolled.
 */
package me.bread.myth_wizardry.event.server_events;

import com.binaris.wizardry.setup.registries.EBItems;

import me.bread.myth_wizardry.items.mage.MageHeartItem;
import me.bread.myth_wizardry.registers.ModItems;
import me.bread.myth_wizardry.utils.ConfigHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus argument is given, so the class listens on the default Forge event bus, where
 * LootTableLoadEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "myth_wizardry")
public class LootTableEvent {
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation name = event.getName();

        // The name is compared with each location in turn. A table matching any of the five gets
        // the same pool, and every other table goes straight to the mage heart checks.
        if (name.equals(ResourceLocation.parse("minecraft:chests/simple_dungeon")) ||
                name.equals(ResourceLocation.parse("minecraft:chests/abandoned_mineshaft")) ||
                name.equals(ResourceLocation.parse("minecraft:chests/stronghold_corridor")) ||
                name.equals(ResourceLocation.parse("minecraft:chests/desert_pyramid")) ||
                name.equals(ResourceLocation.parse("minecraft:chests/jungle_temple"))) {
            // The pool uses a constant of 1.0 and a single entry guarded by a 0.3
            // LootItemRandomChanceCondition, so each time a matching table is rolled there is
            // about a 30% chance of one spectral dust on top of the normal loot.
            LootPool spectralDustPool = LootPool.m_79043_()
                    .name("spectral_dust_pool")
                    .m_165133_(ConstantValue.m_165692_(1.0F))
                    .m_79076_(LootItem.m_79579_(EBItems.SPECTRAL_DUST.get())
                            .m_79080_(LootItemRandomChanceCondition.m_81927_(0.3f))
                            .m_79707_(1))
                    .m_79082_();

            event.getTable().addPool(spectralDustPool);
        }

        if (ConfigHelper.isMageHeartEnabled()) {
            // Each mage heart table is checked separately, so each pool is added only to its own
            // table. The 0.1 chance condition lets this pool give a heart on about one roll in
            // ten.
            if (name.equals(BuiltInLootTables.f_230876_)) {
                LootPool.Builder pool = LootPool.m_79043_()
                        .m_79076_(LootItem.m_79579_(ModItems.MAGE_HEART.get())
                                .m_79707_(1)
                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.1f))
                                .m_79078_(new LootItemConditionalFunction.Builder() {

                                    @Override
                                    protected LootItemConditionalFunction.Builder m_6477_() {
                                        return this;
                                    }

                                    @Override
                                    public LootItemFunction m_7453_() {
                                        // The returned function passes this builder's m_80699_()
                                        // to its superclass. Its m_7372_ ignores the incoming
                                        // stack and returns the stack made by createHeart instead.
                                        return new LootItemConditionalFunction(this.m_80699_()) {
                                            @Override
                                            protected ItemStack m_7372_(ItemStack stack, LootContext context) {
                                                RandomSource random = context.m_78952_().m_213780_();
                                                // The value of chance picks one tier by cumulative
                                                // thresholds, with band widths of 0.30, 0.20, 0.15,
                                                // 0.13, 0.10, 0.07 and 0.04; everything from 0.99 up
                                                // falls to the last tier. A chance of 0.6 lands in
                                                // the third band and yields createHeart(500, 2,
                                                // UNCOMMON).
                                                double chance = random.m_188500_();

                                                if (chance < 0.3) {
                                                    return MageHeartItem.createHeart(250, 1, Rarity.COMMON);
                                                } else if (chance < 0.5) {
                                                    return MageHeartItem.createHeart(250, 2, Rarity.COMMON);
                                                } else if (chance < 0.65) {
                                                    return MageHeartItem.createHeart(500, 2, Rarity.UNCOMMON);
                                                } else if (chance < 0.78) {
                                                    return MageHeartItem.createHeart(500, 3, Rarity.UNCOMMON);
                                                } else if (chance < 0.88) {
                                                    return MageHeartItem.createHeart(850, 3, Rarity.RARE);
                                                } else if (chance < 0.95) {
                                                    return MageHeartItem.createHeart(850, 4, Rarity.RARE);
                                                } else if (chance < 0.99) {
                                                    return MageHeartItem.createHeart(1000, 4, Rarity.EPIC);
                                                } else {
                                                    // This final else also takes every value not caught
                                                    // by the thresholds above, so the function always
                                                    // returns some heart.
                                                    return MageHeartItem.createHeart(1000, 5, Rarity.EPIC);
                                                }
                                            }

                                            @Override
                                            public LootItemFunctionType m_7162_() {
                                                return LootItemFunctions.f_80739_;
                                            }
                                        };
                                    }
                                })
                        );
                // The built pool is appended with addPool, leaving the table's existing pools in
                // place.
                event.getTable().addPool(pool.m_79082_());
            }
            // This pool is built the same way as the one above, but with a 0.15 chance condition
            // and tier bands that put more weight on the higher hearts.
            if (name.equals(BuiltInLootTables.f_78741_)) {
                LootPool.Builder pool = LootPool.m_79043_()
                        .m_79076_(LootItem.m_79579_(ModItems.MAGE_HEART.get())
                                .m_79707_(1)
                                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.15f))
                                .m_79078_(new LootItemConditionalFunction.Builder() {

                                    @Override
                                    protected LootItemConditionalFunction.Builder m_6477_() {
                                        return this;
                                    }

                                    @Override
                                    public LootItemFunction m_7453_() {
                                        return new LootItemConditionalFunction(this.m_80699_()) {
                                            @Override
                                            protected ItemStack m_7372_(ItemStack stack, LootContext context) {
                                                RandomSource random = context.m_78952_().m_213780_();
                                                // The band widths here are 0.20, 0.20, 0.15, 0.15,
                                                // 0.12, 0.10 and 0.06, leaving 0.98 and up for the
                                                // top tier. A chance of 0.85 falls between 0.82 and
                                                // 0.92 and yields createHeart(850, 4, RARE).
                                                double chance = random.m_188500_();

                                                if (chance < 0.2) {
                                                    return MageHeartItem.createHeart(250, 1, Rarity.COMMON);
                                                } else if (chance < 0.4) {
                                                    return MageHeartItem.createHeart(250, 2, Rarity.COMMON);
                                                } else if (chance < 0.55) {
                                                    return MageHeartItem.createHeart(500, 2, Rarity.UNCOMMON);
                                                } else if (chance < 0.7) {
                                                    return MageHeartItem.createHeart(500, 3, Rarity.UNCOMMON);
                                                } else if (chance < 0.82) {
                                                    return MageHeartItem.createHeart(850, 3, Rarity.RARE);
                                                } else if (chance < 0.92) {
                                                    return MageHeartItem.createHeart(850, 4, Rarity.RARE);
                                                } else if (chance < 0.98) {
                                                    return MageHeartItem.createHeart(1000, 4, Rarity.EPIC);
                                                } else {
                                                    // Compared with the first table, the top tier's
                                                    // share doubles, from above 0.99 to above 0.98.
                                                    return MageHeartItem.createHeart(1000, 5, Rarity.EPIC);
                                                }
                                            }

                                            @Override
                                            public LootItemFunctionType m_7162_() {
                                                return LootItemFunctions.f_80739_;
                                            }
                                        };
                                    }
                                })
                        );
                event.getTable().addPool(pool.m_79082_());
            }
        }
    }
}
