// Stand-in for Forge: the vanilla registries the mod uses. Ids of the minecraft namespace make plain items on first use.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("block"), id -> null);
    /**
     * Any minecraft id but air gets a new plain Item on lookup, unlike Forge's real vanilla items.
     */
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"),
            id -> id.getNamespace().equals("minecraft") && !id.getPath().equals("air") ? new Item(new Item.Properties()) : null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(new ResourceLocation("block_entity_type"), id -> null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>(new ResourceLocation("recipe_serializer"), id -> null);
}
