/*
 * Defines the altar block, whose state carries ACTIVE and P_ELEMENT, starting as false and MAGIC,
 * which AltarMultiBlock rewrites as the structure changes. It creates a
 * MythicalImbuementAltarBlockEntity for its position and attaches a ticker that calls that
 * entity's tick only while the level's f_46443_ flag is clear. Through use, a player places one
 * item on an empty altar or takes the held item back. When the position changes to a different
 * block, the entity's drops run before the superclass removal.
 */
package me.bread.myth_wizardry.block.mythical_altar;

import me.bread.myth_wizardry.registers.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MythicalImbuementAltarBlock extends BaseEntityBlock {
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");
    public static final EnumProperty<ELEMENT> P_ELEMENT = EnumProperty.m_61587_("element", ELEMENT.class);

    /**
     * Covers the full block width and depth but only 0.75 of its height.
     */
    private static final VoxelShape AABB = Shapes.m_83048_(
            0.0, 0.0, 0.0,
            1.0, 0.75, 1.0
    );

    public MythicalImbuementAltarBlock() {
        super(Properties.m_60926_(Blocks.f_50069_)
                .m_60913_(-1.0F, 6000000.0F).m_60953_(state -> state.m_61143_(ACTIVE) ? 15 : 1)
                .m_60918_(SoundType.f_56742_));
        // Setting these defaults works only because m_7926_ registers both ACTIVE and P_ELEMENT in
        // the state definition.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(ACTIVE, false)
                .m_61124_(P_ELEMENT, ELEMENT.MAGIC)
        );
    }

    @Override
    @NotNull
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos,
                              @NotNull CollisionContext context) {
        return AABB;
    }

    @Override
    @NotNull
    public RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ACTIVE, P_ELEMENT);
    }

    @Override
    public int m_7753_(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        // Returns 0 while the altar is inactive, otherwise the superclass value for that state.
        return state.m_61143_(ACTIVE) ? super.m_7753_(state, level, pos) : 0;
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MythicalImbuementAltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        if (level.f_46443_) return null;

        // m_152132_ yields a ticker only when the requested type is the registered altar type, so
        // the lambda always receives an altar block entity.
        return m_152132_(type, ModBlockEntities.MYTHICAL_IMBUEMENT_ALTAR.get(),
                (lvl, pos, st, blockEntity) -> blockEntity.tick());
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof MythicalImbuementAltarBlockEntity altar) {
                ItemStack heldItem = player.m_21120_(hand);

                // With an empty hand, the stored item is given back; with an empty hand and an
                // empty altar, nothing happens.
                if (heldItem.m_41619_()) {
                    ItemStack altarItem = altar.getItem();
                    if (!altarItem.m_41619_()) {
                        // If m_36054_ reports failure, the stack is passed to m_36176_ instead.
                        if (!player.m_150109_().m_36054_(altarItem)) {
                            player.m_36176_(altarItem, false);
                        }
                        altar.removeItem();
                        return InteractionResult.CONSUME;
                    }
                } else {
                    // A held stack is only accepted while the altar is empty; a filled altar
                    // ignores it and falls through to SUCCESS.
                    if (!altar.hasItem()) {
                        ItemStack toInsert;
                        // With the f_35937_ ability flag set, a one-item copy is inserted and the
                        // held stack is untouched. Otherwise m_41620_(1) splits one item off, so a
                        // stack of 5 becomes 4.
                        if (player.m_150110_().f_35937_) {
                            toInsert = heldItem.m_41777_();
                            toInsert.m_41764_(1);
                        } else {
                            toInsert = heldItem.m_41620_(1);
                        }
                        altar.setItem(toInsert);
                        return InteractionResult.CONSUME;
                    }
                }
            }
        }

        // Reached when the level's f_46443_ flag is set, when the entity is missing, when the hand
        // and altar are both empty, or when the hand holds an item while the altar is already
        // filled.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean isMoving) {
        // Same-block state changes, such as the ACTIVE and P_ELEMENT writes from AltarMultiBlock,
        // skip both drops and the superclass call, so the stored item stays in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof MythicalImbuementAltarBlockEntity altar) {
                altar.drops();
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    /**
     * Each constant carries a lowercase name that both m_7912_ and toString return. MAGIC is the
     * fallback element for altars with no runestone below.
     */
    public enum ELEMENT implements StringRepresentable {
        MAGIC("magic"),
        FIRE("fire"),
        LIGHTNING("lightning"),
        NECROMANCY("necromancy"),
        EARTH("earth"),
        SORCERY("sorcery"),
        HEALING("healing"),
        ICE("ice");

        private final String name;

        ELEMENT(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
