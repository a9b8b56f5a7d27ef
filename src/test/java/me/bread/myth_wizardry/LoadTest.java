/*
 * One boot of the scripted game checks that the mod's load-time registrations took effect. It
 * covers the block, the block entity type, the item, the recipe serializer, five block sounds, two
 * elements with their colours, the mana mode key, two block entity renderers and the config flags
 * at their defaults. The ids all come from id(), which puts each path under the myth_wizardry
 * namespace.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.binaris.wizardry.api.content.spell.Element;
import com.binaris.wizardry.core.registry.EBRegistries;
import com.binaris.wizardry.setup.registries.EBBlockEntities;

import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlock;
import me.bread.myth_wizardry.block.mythical_altar.MythicalImbuementAltarBlockEntityRender;
import me.bread.myth_wizardry.block.receptacle.ReceptacleBlockEntityRender;
import me.bread.myth_wizardry.items.mage.MageHeartItem;
import me.bread.myth_wizardry.recipe.MythicAltarRecipe;
import me.bread.myth_wizardry.registers.ModBlockEntities;
import me.bread.myth_wizardry.utils.ConfigHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void bootRegistersEveryEntryOfTheMod() {
        Main game = new Main();
        assertInstanceOf(MythicalImbuementAltarBlock.class, ForgeRegistries.BLOCKS.getValue(id("mythical_imbuement_altar")));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("mythical_imbuement_altar")));
        assertInstanceOf(MageHeartItem.class, ForgeRegistries.ITEMS.getValue(id("mage_heart")));
        // The registered serializer must be the same object as Serializer.INSTANCE.
        assertEquals(MythicAltarRecipe.Serializer.INSTANCE, ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("mythical_altar")));
        for (String sound : new String[]{"break", "step", "place", "hit", "fall"}) {
            // Each sound is looked up as block.viocant_block.<sound> in the registry named by
            // Registries.f_256840_.
            assertTrue(ForgeRegistry.byName(Registries.f_256840_.location()).containsKey(id("block.viocant_block." + sound)));
        }
        // Elements come from the wizardry library's element registry, where the mod's wind and
        // aqua entries are expected.
        ForgeRegistry<Element> elements = ForgeRegistry.byName(EBRegistries.ELEMENT.location());
        assertEquals(ChatFormatting.GREEN, elements.getValue(id("wind")).getColor());
        // Besides its chat colour, wind carries three colours as RGB ints.
        assertArrayEquals(new int[]{0xA2FFA6, 0xB4FFC6, 0xC5FFEF}, elements.getValue(id("wind")).getColors());
        assertEquals(ChatFormatting.BLUE, elements.getValue(id("aqua")).getColor());
        // The mana mode key must default to key code 77.
        assertEquals(77, game.mc.keyMappings.stream().filter(k -> k.getName().equals("key.myth_wizardry.mana_mode")).findFirst().orElseThrow().getKeyCode());
        // Renderers are found after boot, which shows that the client subscriber in MythWizardry
        // ran.
        assertInstanceOf(MythicalImbuementAltarBlockEntityRender.class, BlockEntityRenderers.get(ModBlockEntities.MYTHICAL_IMBUEMENT_ALTAR.get()));
        assertInstanceOf(ReceptacleBlockEntityRender.class, BlockEntityRenderers.get(EBBlockEntities.RECEPTACLE.get()));
        // With no config file overriding them, both flags read their default, true.
        assertTrue(ConfigHelper.isManaSystemEnabled() && ConfigHelper.isMageHeartEnabled());
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("myth_wizardry", path);
    }
}
