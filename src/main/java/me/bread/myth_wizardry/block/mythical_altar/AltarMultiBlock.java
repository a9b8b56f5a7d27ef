/*
 * Decides whether an altar stands on a finished three-layer structure and keeps two properties of
 * the altar's block state in step with the world. checkMultiblockFromTick is the entry point. It
 * runs isMultiblockComplete and stores the result in ACTIVE. It then copies the element of the
 * runestone under the altar into P_ELEMENT. The three layer checks are chained with &&, so the
 * first failing layer ends the scan. Each layer check reads the block directly below the altar,
 * and the base blocks and pedestals must be of that same runestone kind. Every helper compares
 * blocks by identity against EBBlocks registry entries.
 */
package me.bread.myth_wizardry.block.mythical_altar;

import com.binaris.wizardry.setup.registries.EBBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AltarMultiBlock {

    /**
     * Check multiblock completion from ticker
     */
    public static void checkMultiblockFromTick(Level level, BlockPos altarPos) {
        // Does nothing while the level's f_46443_ flag is set; the ticker built in
        // MythicalImbuementAltarBlock is likewise only created when that flag is clear.
        if (level.f_46443_) return;

        BlockState altarState = level.m_8055_(altarPos);
        // Guards against the position holding some other block, whose state would not carry the
        // ACTIVE and P_ELEMENT properties read below.
        if (!(altarState.m_60734_() instanceof MythicalImbuementAltarBlock)) return;

        // Check completion
        boolean isComplete = isMultiblockComplete(level, altarPos);

        // Update ACTIVE state only if changed
        boolean currentActive = altarState.m_61143_(MythicalImbuementAltarBlock.ACTIVE);
        // Writes only on a change, so a structure that stays complete (or incomplete) across ticks
        // causes no repeated state writes or block-entity notifications.
        if (isComplete != currentActive) {
            altarState = altarState.m_61124_(MythicalImbuementAltarBlock.ACTIVE, isComplete);
            level.m_7731_(altarPos, altarState, 3);

            // Update TileEntity rendering state
            BlockEntity blockEntity = level.m_7702_(altarPos);
            // The ACTIVE write above happens regardless; only the m_6596_ flag and the m_7260_
            // call depend on an altar block entity being present.
            if (blockEntity instanceof MythicalImbuementAltarBlockEntity be) {
                be.m_6596_();
                level.m_7260_(altarPos, altarState, altarState, 3);
            }
        }

        // IMPORTANT: Re-read state before ELEMENT updates!
        altarState = level.m_8055_(altarPos);

        // Update ELEMENT whenever a runestone sits below the altar
        BlockPos centerBase = altarPos.m_7495_();
        // The element follows only this one block and is updated whether or not the structure is
        // complete. For example, an ice runestone under an incomplete altar still switches
        // P_ELEMENT to ICE while ACTIVE stays false. If the block is not a runestone, P_ELEMENT
        // keeps its last value rather than returning to MAGIC.
        Block centerBlock = level.m_8055_(centerBase).m_60734_();

        if (isRunestone(centerBlock)) {
            BlockEntity blockEntity = level.m_7702_(altarPos);
            if (blockEntity instanceof MythicalImbuementAltarBlockEntity be) {
                // isRunestone has already passed, so this yields one of the seven runestone
                // elements here and never MAGIC.
                MythicalImbuementAltarBlock.ELEMENT newElement = getElementFromBlock(centerBlock);
                MythicalImbuementAltarBlock.ELEMENT currentElement = altarState.m_61143_(MythicalImbuementAltarBlock.P_ELEMENT);

                if (currentElement != newElement) {
                    BlockState newState = altarState.m_61124_(MythicalImbuementAltarBlock.P_ELEMENT, newElement);
                    // Unlike the ACTIVE branch, the element write itself only happens when the
                    // altar block entity is present.
                    level.m_7731_(altarPos, newState, 3);
                    be.m_6596_();
                    level.m_7260_(altarPos, altarState, newState, 3);
                }
            }
        }
    }

    /**
     * Check if the multiblock structure is complete
     */
    public static boolean isMultiblockComplete(Level level, BlockPos altarPos) {
        // Layer 0: 7x7 runestone base with corners cut
        // Layer 1: 8 matching runestone pedestals around the altar
        // Layer 2: 8 receptacles on top of the pedestals

        return checkFirstLayer(level, altarPos) &&
                checkSecondLayer(level, altarPos) &&
                checkThirdLayer(level, altarPos);
    }

    /**
     * Check first layer (base layer)
     * 7x7 minus corners with center runestone below altar
     */
    private static boolean checkFirstLayer(Level level, BlockPos altarPos) {
        // The base sits one block below the altar; layer0Pos is both the required center block and
        // the origin of the offsets.
        BlockPos layer0Pos = altarPos.m_7495_();
        Block centerBlock = level.m_8055_(layer0Pos).m_60734_();

        // Center must be runestone
        if (!isRunestone(centerBlock)) return false;

        // x and z each run from -3 to 3, giving 49 positions. Skipping the four corners leaves 45,
        // including the center (0,0), which is compared with itself and always passes.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // Skip corners
                if ((x == -3 && z == -3) || (x == -3 && z == 3) ||
                        (x == 3 && z == -3) || (x == 3 && z == 3)) {
                    continue;
                }

                // Any mismatch returns false at once, e.g. a single fire runestone in an ice base.
                BlockPos checkPos = layer0Pos.m_7918_(x, 0, z);
                if (!isValidBaseBlock(level, checkPos, centerBlock)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Check the second (pedestal) layer
     * 8 pedestals at altar height matching the center runestone
     */
    private static boolean checkSecondLayer(Level level, BlockPos altarPos) {
        BlockPos layer0Pos = altarPos.m_7495_();
        // Each layer check re-reads the center block itself instead of receiving it from
        // isMultiblockComplete.
        Block centerBlock = level.m_8055_(layer0Pos).m_60734_();

        if (!isRunestone(centerBlock)) return false;

        // Positions for 8 pedestals
        int[][] pedestals = {
                {-3, 0}, {-2, -2}, {-2, 2},
                {0, -3},           {0, 3},
                {2, -2},  {2, 2},  {3, 0}
        };

        for (int[] pos : pedestals) {
            // Pedestals are at the altar's own height, directly on top of base blocks. The offsets
            // lie 3 out on the axes and at (±2,±2) on the diagonals, all inside the cut 7x7 base.
            // For an altar at (10,64,10), offset {-3,0} checks (7,64,10).
            BlockPos checkPos = altarPos.m_7918_(pos[0], 0, pos[1]);
            if (!isValidPedestal(level, checkPos, centerBlock)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check the third layer (receptacles)
     * 8 receptacles one block above the pedestals
     */
    private static boolean checkThirdLayer(Level level, BlockPos altarPos) {
        BlockPos layer0Pos = altarPos.m_7495_();
        Block centerBlock = level.m_8055_(layer0Pos).m_60734_();

        // Receptacles are not tied to a runestone kind, so this check only fails when there is no
        // runestone at the center, a case checkFirstLayer already rejects first under the &&
        // chain.
        if (!isRunestone(centerBlock)) return false;


        int[][] receptacles = {
                {-3, 0},
                {-2, -2}, {-2, 2},
                {0, -3},           {0, 3},
                {2, -2},  {2, 2},
                {3, 0}
        };

        for (int[] pos : receptacles) {
            // Same offsets as the pedestals but one block higher, so each receptacle sits on a
            // pedestal. For an altar at (10,64,10), offset {2,-2} checks (12,65,8).
            BlockPos checkPos = altarPos.m_7918_(pos[0], 1, pos[1]);
            if (!isValidReceptacle(level, checkPos)) {
                return false;
            }
        }
        return true;
    }




    /**
     * Check if block is valid for base layer (layer 0)
     * Can be any runestone matching center block
     */
    private static boolean isValidBaseBlock(Level level, BlockPos pos, Block requiredBlock) {
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();

        // Callers pass a runestone as requiredBlock, so the identity check below alone decides the
        // result; this test only rejects early.
        if (!isRunestone(block)) return false;

        // Must match center block type
        return block == requiredBlock;
    }

    /**
     * Check if block is valid for pedestal layer (layer 1)
     */
    private static boolean isValidPedestal(Level level, BlockPos pos, Block requiredRunestone) {
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();

        if (!isRunestonePedestal(block)) {
            return false;
        }

        // The pedestal must be the pedestal of the same kind as the center runestone, not just any
        // runestone pedestal.
        return matchesRunestoneType(block, requiredRunestone);
    }

    /**
     * Check if block is valid for the receptacle layer (layer 2)
     */
    private static boolean isValidReceptacle(Level level, BlockPos pos) {
        Block block = level.m_8055_(pos).m_60734_();
        // A single receptacle block serves every element; any receptacle qualifies.
        return block == EBBlocks.RECEPTACLE.get();
    }

    /**
     * Helper: Check if block is a runestone
     */
    private static boolean isRunestone(Block block) {
        // Seven runestone kinds are accepted. Adding a kind means changing this method,
        // isRunestonePedestal, matchesRunestoneType, getElementFromBlock and the ELEMENT enum
        // together.
        return block == EBBlocks.FIRE_RUNESTONE.get() ||
                block == EBBlocks.ICE_RUNESTONE.get() ||
                block == EBBlocks.LIGHTNING_RUNESTONE.get() ||
                block == EBBlocks.NECROMANCY_RUNESTONE.get() ||
                block == EBBlocks.EARTH_RUNESTONE.get() ||
                block == EBBlocks.SORCERY_RUNESTONE.get() ||
                block == EBBlocks.HEALING_RUNESTONE.get();
    }

    /**
     * Helper: Check if block is a runestone pedestal
     */
    private static boolean isRunestonePedestal(Block block) {
        return block == EBBlocks.FIRE_RUNESTONE_PEDESTAL.get() ||
                block == EBBlocks.ICE_RUNESTONE_PEDESTAL.get() ||
                block == EBBlocks.LIGHTNING_RUNESTONE_PEDESTAL.get() ||
                block == EBBlocks.NECROMANCY_RUNESTONE_PEDESTAL.get() ||
                block == EBBlocks.EARTH_RUNESTONE_PEDESTAL.get() ||
                block == EBBlocks.SORCERY_RUNESTONE_PEDESTAL.get() ||
                block == EBBlocks.HEALING_RUNESTONE_PEDESTAL.get();
    }

    /**
     * Helper: Check if pedestal matches the runestone type
     */
    private static boolean matchesRunestoneType(Block pedestal, Block runestone) {
        // Each line pairs a runestone with its own pedestal. Any mixed pair, such as a fire
        // runestone with an ice pedestal, reaches the final false.
        if (runestone == EBBlocks.FIRE_RUNESTONE.get() && pedestal == EBBlocks.FIRE_RUNESTONE_PEDESTAL.get()) return true;
        if (runestone == EBBlocks.ICE_RUNESTONE.get() && pedestal == EBBlocks.ICE_RUNESTONE_PEDESTAL.get()) return true;
        if (runestone == EBBlocks.LIGHTNING_RUNESTONE.get() && pedestal == EBBlocks.LIGHTNING_RUNESTONE_PEDESTAL.get()) return true;
        if (runestone == EBBlocks.NECROMANCY_RUNESTONE.get() && pedestal == EBBlocks.NECROMANCY_RUNESTONE_PEDESTAL.get()) return true;
        if (runestone == EBBlocks.EARTH_RUNESTONE.get() && pedestal == EBBlocks.EARTH_RUNESTONE_PEDESTAL.get()) return true;
        if (runestone == EBBlocks.SORCERY_RUNESTONE.get() && pedestal == EBBlocks.SORCERY_RUNESTONE_PEDESTAL.get()) return true;
        if (runestone == EBBlocks.HEALING_RUNESTONE.get() && pedestal == EBBlocks.HEALING_RUNESTONE_PEDESTAL.get()) return true;
        return false;
    }

    /**
     * Get element type from runestone block
     */
    public static MythicalImbuementAltarBlock.ELEMENT getElementFromBlock(Block block) {
        if (block == EBBlocks.FIRE_RUNESTONE.get()) return MythicalImbuementAltarBlock.ELEMENT.FIRE;
        if (block == EBBlocks.ICE_RUNESTONE.get()) return MythicalImbuementAltarBlock.ELEMENT.ICE;
        if (block == EBBlocks.LIGHTNING_RUNESTONE.get()) return MythicalImbuementAltarBlock.ELEMENT.LIGHTNING;
        if (block == EBBlocks.NECROMANCY_RUNESTONE.get()) return MythicalImbuementAltarBlock.ELEMENT.NECROMANCY;
        if (block == EBBlocks.EARTH_RUNESTONE.get()) return MythicalImbuementAltarBlock.ELEMENT.EARTH;
        if (block == EBBlocks.SORCERY_RUNESTONE.get()) return MythicalImbuementAltarBlock.ELEMENT.SORCERY;
        if (block == EBBlocks.HEALING_RUNESTONE.get()) return MythicalImbuementAltarBlock.ELEMENT.HEALING;
        // MAGIC is returned for any non-runestone block and matches the default P_ELEMENT value
        // set in the block's constructor.
        return MythicalImbuementAltarBlock.ELEMENT.MAGIC;
    }
}
