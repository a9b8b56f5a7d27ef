// Stand-in for Minecraft: the registered block entity renderers, by block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The renderer for the type, made on first use; null if none was registered. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> get(BlockEntityType<?> type) {
        return (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(type, t ->
                PROVIDERS.containsKey(t) ? PROVIDERS.get(t).create(new BlockEntityRendererProvider.Context()) : null);
    }
}
