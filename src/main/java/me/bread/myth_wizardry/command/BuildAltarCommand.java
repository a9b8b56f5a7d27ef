/*
 * Registers an operator command that builds a fixed multi-block altar around the calling player
 * for one of seven elements. The typed element is lowercased and mapped to a runestone block and a
 * pedestal block. If either lookup fails, nothing is placed and the command reports an unknown
 * element. Otherwise it places a runestone floor, eight pedestals, a receptacle on each pedestal
 * and finally the altar block, overwriting whatever stood there.
 */
package me.bread.myth_wizardry.command;

import com.binaris.wizardry.setup.registries.EBBlocks;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import me.bread.myth_wizardry.registers.ModBlocks;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "myth_wizardry")
public class BuildAltarCommand {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The suggestions are only hints. Any string reaches executes, and unlisted values are
        // rejected later by the lookups.
        dispatcher.register(Commands.m_82127_("buildaltar")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("element", StringArgumentType.string())
                        .suggests((context, builder) -> {
                            builder.suggest("fire");
                            builder.suggest("ice");
                            builder.suggest("lightning");
                            builder.suggest("necromancy");
                            builder.suggest("earth");
                            builder.suggest("sorcery");
                            builder.suggest("healing");
                            return builder.buildFuture();
                        })
                        .executes(context -> {
                            String element = StringArgumentType.getString(context, "element");
                            // A source without a player has no position to build at, so the
                            // command returns 0 before touching the world.
                            if (context.getSource().m_230896_() == null) {
                                context.getSource().m_81352_(Component.m_237113_("Only players can use this command!"));
                                return 0;
                            }
                            BlockPos playerPos = context.getSource().m_230896_().m_20183_();
                            // Only the lookup is lowercased; the messages echo the text as typed,
                            // so "FIRE" builds a fire altar and reports "FIRE".
                            if (!buildAltar(context.getSource().m_81372_(), playerPos, element.toLowerCase())) {
                                context.getSource().m_81352_(Component.m_237113_("Unknown element: " + element));
                                return 0;
                            }
                            context.getSource().m_288197_(() -> Component.m_237113_("Altar built with element: " + element), true);
                            return 1;
                        })));
    }

    private static boolean buildAltar(ServerLevel level, BlockPos playerPos, String element) {
        // The altar block goes at this position, found from the player's position through m_7494_;
        // every layer is offset from it.
        BlockPos altarPos = playerPos.m_7494_();

        Block runestone = getRunestone(element);
        Block pedestal = getPedestal(element);

        // Both blocks are checked before any placement, so an unknown element leaves the world
        // unchanged rather than half-built.
        if (runestone == null || pedestal == null) {
            return false;
        }

        // Layers go bottom-up, each with flag 3 on m_7731_. The altar block comes last at
        // altarPos, which the floor layer does not touch because the floor is one step lower.
        buildFirstLayer(level, altarPos, runestone);

        buildSecondLayer(level, altarPos, pedestal);

        buildThirdLayer(level, altarPos);

        level.m_7731_(altarPos, ModBlocks.MYTHICAL_IMBUEMENT_ALTAR.get().m_49966_(), 3);
        return true;
    }

    private static void buildFirstLayer(ServerLevel level, BlockPos altarPos, Block runestone) {
        BlockPos groundPos = altarPos.m_7495_();

        // x and z each run from −3 to 3, giving 49 positions; skipping the 4 corners leaves 45
        // runestones, including the one under the altar.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // 7x7 floor with the four corners left out
                if ((x == -3 && z == -3) || (x == -3 && z == 3) ||
                        (x == 3 && z == -3) || (x == 3 && z == 3)) {
                    continue;
                }

                BlockPos pos = groundPos.m_7918_(x, 0, z);
                level.m_7731_(pos, runestone.m_49966_(), 3);
            }
        }
    }

    private static void buildSecondLayer(ServerLevel level, BlockPos altarPos, Block pedestal) {
        // Eight pedestal spots at the altar's own height: four at distance 3 on the axes and four
        // at (±2, ±2). Each lies over a floor tile, since none is a skipped corner.
        int[][] positions = {
                {-3, 0}, {-2, -2}, {-2, 2}, {0, -3},
                {0, 3}, {2, -2}, {2, 2}, {3, 0}
        };

        for (int[] pos : positions) {
            BlockPos blockPos = altarPos.m_7918_(pos[0], 0, pos[1]);
            level.m_7731_(blockPos, pedestal.m_49966_(), 3);
        }
    }

    private static void buildThirdLayer(ServerLevel level, BlockPos altarPos) {
        // Must match the pedestal list exactly, because each receptacle is placed one step above a
        // pedestal. Editing one array without the other leaves receptacles floating or pedestals
        // bare.
        int[][] positions = {
                {-3, 0}, {-2, -2}, {-2, 2}, {0, -3},
                {0, 3}, {2, -2}, {2, 2}, {3, 0}
        };

        for (int[] pos : positions) {
            BlockPos blockPos = altarPos.m_7918_(pos[0], 1, pos[1]);
            level.m_7731_(blockPos, EBBlocks.RECEPTACLE.get().m_49966_(), 3);
        }
    }

    /**
     * Returns null for anything outside the seven names, and buildAltar treats that as an unknown
     * element. A new element needs a case here, one in getPedestal and a suggestion.
     */
    private static Block getRunestone(String element) {
        return switch (element) {
            case "fire" -> EBBlocks.FIRE_RUNESTONE.get();
            case "ice" -> EBBlocks.ICE_RUNESTONE.get();
            case "lightning" -> EBBlocks.LIGHTNING_RUNESTONE.get();
            case "necromancy" -> EBBlocks.NECROMANCY_RUNESTONE.get();
            case "earth" -> EBBlocks.EARTH_RUNESTONE.get();
            case "sorcery" -> EBBlocks.SORCERY_RUNESTONE.get();
            case "healing" -> EBBlocks.HEALING_RUNESTONE.get();
            default -> null;
        };
    }

    /**
     * Uses the same keys as getRunestone. A key present in only one switch is still rejected,
     * because buildAltar needs both results to be non-null.
     */
    private static Block getPedestal(String element) {
        return switch (element) {
            case "fire" -> EBBlocks.FIRE_RUNESTONE_PEDESTAL.get();
            case "ice" -> EBBlocks.ICE_RUNESTONE_PEDESTAL.get();
            case "lightning" -> EBBlocks.LIGHTNING_RUNESTONE_PEDESTAL.get();
            case "necromancy" -> EBBlocks.NECROMANCY_RUNESTONE_PEDESTAL.get();
            case "earth" -> EBBlocks.EARTH_RUNESTONE_PEDESTAL.get();
            case "sorcery" -> EBBlocks.SORCERY_RUNESTONE_PEDESTAL.get();
            case "healing" -> EBBlocks.HEALING_RUNESTONE_PEDESTAL.get();
            default -> null;
        };
    }
}
