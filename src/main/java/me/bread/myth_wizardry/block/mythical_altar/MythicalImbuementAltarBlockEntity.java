/*
 * Runs server-side crafting for an altar block. Every 20 ticks it checks the surrounding
 * multiblock and mirrors the items of eight receptacles, one block up around it, into slots 1 to
 * 8, while slot 0 holds the centre item. When the nine slots match an altar recipe and the block
 * state's ACTIVE property is set, it empties the receptacles once, counts progress each tick up to
 * maxProgress, then writes the recipe result into slot 0. Losing the match or ACTIVE, or setting a
 * new centre item, resets progress and returns any mirrored stacks to their receptacles. The block
 * below picks a tint colour.
 */
package me.bread.myth_wizardry.block.mythical_altar;

import com.binaris.wizardry.content.blockentity.ReceptacleBlockEntity;
import com.binaris.wizardry.setup.registries.EBBlocks;

import java.awt.Color;
import java.util.Optional;

import me.bread.myth_wizardry.recipe.MythicAltarRecipe;
import me.bread.myth_wizardry.registers.ModBlockEntities;
import me.bread.myth_wizardry.utils.ReceptacleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MythicalImbuementAltarBlockEntity extends BlockEntity {
    /**
     * Counts server ticks up to CHECK_INTERVAL, so the multiblock check and receptacle scan run
     * once per 20 ticks rather than every tick.
     */
    private int tickCounter = 0;
    private static final int CHECK_INTERVAL = 20;
    /**
     * Slot 0 holds the centre item and later the result. Slot i+1 mirrors the receptacle at offsets[i],
     * so there are 8 receptacle slots.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(9) {
        // Hoppers reach slot 0 alone: slots 1 to 8 are copies of the receptacles' items.
        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            return slot == 0 ? super.insertItem(slot, stack, simulate) : stack;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return slot == 0 ? super.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
        }
    };
    /**
     * True once the receptacles have been emptied for a run; while set, the scan leaves slots 1 to
     * 8 alone and resetProgress uses them to refill the receptacles.
     */
    private boolean craftingStarted = false;
    /**
     * Stays empty until onLoad, so getCapability hands out an empty optional before the block
     * entity is loaded.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 200; // Duración de la fabricación

    public MythicalImbuementAltarBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.MYTHICAL_IMBUEMENT_ALTAR.get(), pos, blockState);
        // Index 0 reads and writes progress and index 1 reads and writes maxProgress; other
        // indices read as 0 and ignore writes, and the reported count is 2.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> MythicalImbuementAltarBlockEntity.this.progress;
                    case 1 -> MythicalImbuementAltarBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> MythicalImbuementAltarBlockEntity.this.progress = pValue;
                    case 1 -> MythicalImbuementAltarBlockEntity.this.maxProgress = pValue;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    public void tick() {
        if (this.f_58857_ == null) return;

        // Everything below is skipped when f_58857_.f_46443_ is set, the same guard m_6596_ uses
        // before syncing.
        if (!this.f_58857_.f_46443_) {
            tickCounter++;
            if (tickCounter >= CHECK_INTERVAL) {
                tickCounter = 0;
                AltarMultiBlock.checkMultiblockFromTick(this.f_58857_, this.f_58858_);

                // Llama al método para recolectar ítems de las Receptacles
                collectItemsFromReceptacles();
            }

            // The match is tested every tick against the current slots, but slots 1 to 8 are only
            // refreshed by the scan above, so a run can start up to CHECK_INTERVAL ticks after the
            // last item is placed.
            if (hasRecipe() && this.m_58900_().m_61143_(MythicalImbuementAltarBlock.ACTIVE)) {
                // The receptacles are emptied only on the first matching tick; the copies in slots
                // 1 to 8 stay so that the recipe keeps matching on later ticks.
                if (!craftingStarted) {
                    craftingStarted = true;

                    // Clear the receptacles once crafting starts
                    for (int i = 0; i < 8; i++) {
                        setItemReceptacle(i, ItemStack.f_41583_);
                    }
                }

                // One step per tick, so with maxProgress 200 the result appears after 200 matching
                // ticks, about 10 seconds at 20 ticks per second.
                increaseCraftingProgress();
                // The override of m_6596_ below also sends a block update, so clients see progress
                // on every crafting tick.
                this.m_6596_();
                if (hasProgressFinished()) {
                    // craftItem clears slots 1 to 8 and its setItem call already resets progress,
                    // so the resetProgress that follows finds nothing to return to the
                    // receptacles.
                    craftItem();
                    resetProgress();
                }
            } else {
                // A tick without a match or without ACTIVE sets progress back to 0; if a run had
                // started, the mirrored stacks go back to their receptacles first.
                resetProgress();
            }
        }
    }

    private boolean hasRecipe() {
        return getCurrentRecipe().isPresent();
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item handler is offered, for every side; the handler overrides let outside
        // access insert into and extract from slot 0 only.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }


    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Only the inventory and progress are written; craftingStarted, tickCounter and
        // maxProgress are not, so after loading the flag is false and maxProgress is 200.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        pTag.m_128405_("progress", progress);

        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
        progress = pTag.m_128451_("progress");
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // The client update tag reuses the save format, so clients get the inventory and progress.
        this.m_183515_(tag); // Guarda datos adicionales
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this); // Genera el paquete para sincronizar el BlockEntity con el cliente
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3); // Sincroniza con el cliente
        }
    }


    private void craftItem() {
        Optional<MythicAltarRecipe> recipe = getCurrentRecipe();
        if (recipe.isEmpty()) return;

        // Crear un nuevo SimpleContainer con el mismo tamaño que itemHandler
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        // Recipe lookup works on a Container, so all nine handler slots are placed into a
        // SimpleContainer of the same size first.
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        ItemStack result = recipe.get().m_5874_(inventory, f_58857_.m_9598_());

        // Clears the receptacle slots; the receptacles were emptied when crafting started
        for (int i = 0; i < 8; i++) {
            // Slot i + 1 belongs to receptacle i, matching the offsets table.
            itemHandler.setStackInSlot(i + 1, ItemStack.f_41583_);
        }

        // Coloca el resultado en el altar (slot 0)
        setItem(result);
    }


    private Optional<MythicAltarRecipe> getCurrentRecipe() {
        SimpleContainer inventory = new SimpleContainer(this.itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, this.itemHandler.getStackInSlot(i));
        }

        // Returns the first altar recipe that accepts the nine-slot container; it reads f_58857_
        // without a null check, so it needs a level, which tick guarantees.
        return this.f_58857_.m_7465_().m_44015_(MythicAltarRecipe.Type.INSTANCE, inventory, this.f_58857_);
    }

    private boolean hasProgressFinished() {
        // Uses >= so a loaded progress above maxProgress finishes on the next crafting tick.
        return this.progress >= this.maxProgress;
    }

    private void increaseCraftingProgress() {
        this.progress++;
    }

    private void resetProgress() {
        // Without a started run, slots 1 to 8 are plain mirrors and the next scan refreshes them,
        // so nothing is returned.
        if (craftingStarted) {
            for (int i = 0; i < 8; i++) {
                // Empty slots are skipped so that a receptacle is not overwritten with nothing.
                if (!itemHandler.getStackInSlot(i + 1).m_41619_()) setItemReceptacle(i, itemHandler.getStackInSlot(i + 1));
            }
        }
        this.progress = 0;
        craftingStarted = false; // Reset the flag
    }

    public int getProgress() {
        // Reads through data index 0, which is progress.
        return this.data.m_6413_(0);
    }

    public void drops() {
        // Only slot 0 is dropped. Slots 1 to 8 go back to the receptacles if crafting had started.
        resetProgress();
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        inventory.m_6836_(0, itemHandler.getStackInSlot(0));

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    private void collectItemsFromReceptacles() {
        // After a run starts, the receptacles are empty; scanning them now would wipe slots 1 to 8
        // and break the recipe match.
        if (craftingStarted) return;

        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            // Each pair is an x and z offset used with y + 1, for example {-3, 0} is three blocks
            // along -x and one up; setItemReceptacle repeats this table, and both must keep the
            // same order.
            int[][] offsets = {{-3, 0}, {-2, -2}, {-2, 2}, {0, -3}, {0, 3}, {2, -2}, {2, 2}, {3, 0}};
            boolean allPresent = true;

            // Verifica si hay ítems válidos en todas las Receptacles
            for (int i = 0; i < 8; i++) {
                // The check stops at the first position that has no receptacle or an empty one.
                BlockPos pos = this.f_58858_.m_7918_(offsets[i][0], 1, offsets[i][1]);
                BlockEntity be = f_58857_.m_7702_(pos);
                if (!(be instanceof ReceptacleBlockEntity receptacle)) {
                    allPresent = false;
                    break;
                }
                if (receptacle.getStack().m_41619_()) {
                    allPresent = false;
                    break;
                }
            }

            // If all eight receptacles hold items, every slot is overwritten. Otherwise each slot
            // follows its receptacle, and empties with it.
            if (allPresent) {
                // Si todas las Receptacles tienen ítems válidos, transfiérelos todos
                for (int i = 0; i < 8; i++) {
                    BlockPos pos = this.f_58858_.m_7918_(offsets[i][0], 1, offsets[i][1]);
                    BlockEntity be = f_58857_.m_7702_(pos);
                    if (be instanceof ReceptacleBlockEntity receptacle) {
                        // Slot 1 + i gets the m_41777_ result of the receptacle's stack, not the
                        // receptacle's own stack object.
                        this.itemHandler.setStackInSlot(1 + i, receptacle.getStack().m_41777_());
                    }
                }
            } else {
                // Si no todas las Receptacles tienen ítems, transfiere los ítems válidos
                for (int i = 0; i < 8; i++) {
                    BlockPos pos = this.f_58858_.m_7918_(offsets[i][0], 1, offsets[i][1]);
                    BlockEntity be = f_58857_.m_7702_(pos);
                    this.itemHandler.setStackInSlot(1 + i, be instanceof ReceptacleBlockEntity receptacle ? receptacle.getStack().m_41777_() : ItemStack.f_41583_);
                }
            }
        }
    }

    public int getColor() {
        // Obtén el nivel y el bloque por debajo del altar
        if (this.f_58857_ != null) {
            // Only the block directly below the altar sets the colour.
            BlockPos belowPos = this.m_58899_().m_7495_();
            Block belowBlock = this.f_58857_.m_8055_(belowPos).m_60734_();
            int baseColor = getColorFromBlock(belowBlock);
            return enhanceColor(baseColor, 1.5f, 1.3f);
        }
        return 0xFFFFFF;
    }

    private int getColorFromBlock(Block block) {
        // Runestones are tested in this order; any other block gives white, which enhanceColor
        // turns into 0xFFFFFFFF because white has saturation 0.
        if (block == EBBlocks.FIRE_RUNESTONE.get()) return 0xF42D00;
        if (block == EBBlocks.ICE_RUNESTONE.get()) return 0x68F8F5;
        if (block == EBBlocks.LIGHTNING_RUNESTONE.get()) return 0x00EEEE;
        if (block == EBBlocks.NECROMANCY_RUNESTONE.get()) return 0xC647F4;
        if (block == EBBlocks.EARTH_RUNESTONE.get()) return 0xA4FF12;
        if (block == EBBlocks.SORCERY_RUNESTONE.get()) return 0x03FF42;
        if (block == EBBlocks.HEALING_RUNESTONE.get()) return 0xECEE8F;
        return 0xFFFFFF; // Default color if the block isn't recognized
    }

    /**
     * brightnessScale scales brightness and saturationScale scales saturation, each capped at 1. For example, 0xF42D00
     * (244,45,0) has saturation 1.0 and brightness 0.957. This yields saturation 1 and brightness
     * 1, or about (255,47,0). HSBtoRGB also sets the alpha byte to 0xFF.
     */
    private int enhanceColor(int color, float brightnessScale, float saturationScale) {
        // Unpacks the red, green and blue bytes; any alpha bits in color are ignored.
        float[] hsb = Color.RGBtoHSB(color >> 16 & 255, color >> 8 & 255, color & 255, null);
        return Color.HSBtoRGB(hsb[0], Math.min(1.0F, hsb[1] * saturationScale), Math.min(1.0F, hsb[2] * brightnessScale));
    }

    public ItemStack getItem() {
        return this.itemHandler.getStackInSlot(0);
    }

    public ItemStack getItemInv(int slot) {
        // slot must be 0 to 8, the handler's size.
        return this.itemHandler.getStackInSlot(slot);
    }

    public void removeItem() {
        // Going through setItem means removing the centre item also resets progress and returns
        // mirrored stacks.
        this.setItem(ItemStack.f_41583_);
    }

    public void setItemReceptacle(int index, ItemStack stack) {
        int[][] offsets = {{-3,0},{-2,-2},{-2,2},{0,-3},{0,3},{2,-2},{2,2},{3,0}};
        // index must be 0 to 7; it selects the same receptacle that slot index + 1 mirrors.
        BlockPos pos = this.f_58858_.m_7918_(offsets[index][0], 1, offsets[index][1]);
        // A stack put back pushes out what was put on the receptacle meanwhile.
        if (!stack.m_41619_() && f_58857_.m_7702_(pos) instanceof ReceptacleBlockEntity receptacle) Block.m_49840_(f_58857_, pos, receptacle.getStack());
        // The given stack, empty included, is passed to ReceptacleUtil.updateReceptacle for that
        // position; the crafting loop passes the empty stack to clear each receptacle.
        ReceptacleUtil.updateReceptacle(pos, this.f_58857_, stack);
    }

    public boolean hasItem() {
        return (this.itemHandler.getStackInSlot(0) != ItemStack.f_41583_);
    }

    public void setItem(ItemStack item) {
        // Replacing slot 0 always resets progress, so a new centre item restarts at 0, and placing
        // a crafted result ends the run.
        this.itemHandler.setStackInSlot(0, item);
        this.resetProgress();
        this.m_6596_();
    }

    @Override
    public AABB getRenderBoundingBox() {
        // Rendering is not limited by a box around the block, so the altar is drawn whatever its
        // on-screen extent.
        return INFINITE_EXTENT_AABB;
    }
}
