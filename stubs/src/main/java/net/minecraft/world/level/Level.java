// Stand-in for Minecraft: a world of block states and block entities by position (no chunks, no entities).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public RandomSource random = new RandomSource(System.nanoTime());
    public final List<ItemStack> droppedItems = new ArrayList<>();
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected long gameTime;
    private final RecipeManager recipeManager;

    protected Level(boolean isClientSide, RecipeManager recipeManager) {
        this.f_46443_ = isClientSide;
        this.recipeManager = recipeManager;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // There is no build height here, so every unset position reads as air's default state,
        // where vanilla gives void air outside the height limits.
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public List<BlockEntity> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.invalidateCaps();
        }
    }

    /**
     * Replaces the state at pos. On the server the old block's onRemove runs; a block entity of the same block
     * keeps its data and gets the new state, an entity block without one gets a new block entity.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored: unlike vanilla, no neighbour updates, light changes or onPlace of
        // the new state happen.
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        } else if (old.m_60734_() != state.m_60734_()) {
            removeBlockEntity(pos);
        }
        if (state.m_60734_() == Blocks.AIR) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.m_60734_() instanceof BaseEntityBlock entityBlock) {
            blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
                blockEntity.onLoad();
            }
        }
        return true;
    }

    /**
     * Empty in this stub, whereas vanilla sends the block change to clients and schedules render
     * updates.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void dropItem(BlockPos pos, ItemStack stack) {
        droppedItems.add(stack);
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.INSTANCE;
    }

    public long m_46467_() {
        return gameTime;
    }

    public RandomSource m_213780_() {
        return random;
    }
}
