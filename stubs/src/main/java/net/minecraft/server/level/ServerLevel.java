// Stand-in for Minecraft: the server's world, which ticks, feeds the client level and loads loot tables.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class ServerLevel extends Level {
    private final ClientLevel client;
    private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();

    public ServerLevel(RecipeManager recipeManager, ClientLevel client) {
        super(false, recipeManager);
        this.client = client;
    }

    /** One game tick: the time advances and every ticker that getTicker hands out runs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        client.setGameTime(gameTime);
        for (BlockEntity blockEntity : blockEntities()) {
            BlockState state = blockEntity.m_58900_();
            if (m_7702_(blockEntity.m_58899_()) == blockEntity && state.m_60734_() instanceof BaseEntityBlock block) {
                // The ticker is looked up again on every tick, while the game fetches it once when
                // the block entity is placed or loaded.
                BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        boolean changed = super.m_7731_(pos, state, flags);
        if (changed && (flags & 2) != 0) {
            client.m_7731_(pos, state, flags);
        }
        return changed;
    }

    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        Packet<?> packet = blockEntity == null ? null : blockEntity.m_58483_();
        if (packet instanceof ClientboundBlockEntityDataPacket data) {
            // The client level gets the data within this call, with no network connection between
            // the two levels.
            client.handleBlockEntityData(pos, data);
        }
    }

    /** A table starts with no pools; LootTableLoadEvent is posted the first time it is loaded. */
    public LootTable getLootTable(ResourceLocation id) {
        return lootTables.computeIfAbsent(id, name -> {
            LootTable table = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, table));
            return table;
        });
    }
}
