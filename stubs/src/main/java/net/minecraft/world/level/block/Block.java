// Stand-in for Minecraft: a block type with its states.
package net.minecraft.world.level.block;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private final Properties properties;
    private BlockState defaultState;

    public Block(Properties properties) {
        this.properties = properties;
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.build();
        this.defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public int getLightEmission(BlockState state) {
        return properties.lightLevel.applyAsInt(state);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return 0;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** Called when the state at pos is replaced; removes the block entity when the block itself changes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) {
            level.removeBlockEntity(pos);
        }
    }

    /**
     * Vanilla spawns an item entity, only on the server and only when the block-drop game rule
     * allows it; here any non-empty stack is appended to Level.droppedItems, client side too.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!stack.m_41619_()) {
            level.dropItem(pos, stack);
        }
    }

    public static class Properties {
        private ToIntFunction<BlockState> lightLevel = state -> 0;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Only the light level is copied here, whereas vanilla copies every property.
         */
        public static Properties m_60926_(Block block) {
            Properties copy = new Properties();
            copy.lightLevel = block.properties.lightLevel;
            return copy;
        }

        /**
         * Hardness and resistance are dropped here, as is the sound type below, while vanilla
         * keeps them.
         */
        public Properties m_60913_(float hardness, float resistance) {
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            return this;
        }
    }
}
