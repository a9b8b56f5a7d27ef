/*
 * Tests MythicAltarRecipe as built by its serializer from JSON: the ingredient limit, a round trip
 * through a FriendlyByteBuf, matching against a container, NBT checks on the main item, and the
 * tag of the assembled result. recipe() wraps the given fields and ingredients around a fixed
 * diamond main ingredient and a two-emerald output. container() fills a nine-slot SimpleContainer
 * starting at slot 0.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.util.stream.Stream;

import me.bread.myth_wizardry.recipe.MythicAltarRecipe;

import net.minecraft.client.main.Main;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class MythicAltarRecipeTest {
    static final ResourceLocation ID = new ResourceLocation("myth_wizardry", "test");

    static MythicAltarRecipe recipe(String extra, String ingredients) {
        new Main();
        // extra is pasted right after the output object, so it must begin with its own comma; an
        // empty string adds nothing.
        return MythicAltarRecipe.Serializer.INSTANCE.m_6729_(ID, JsonParser.parseString("{\"main_ingredient\":{\"item\":\"minecraft:diamond\"},"
                + "\"ingredients\":[" + ingredients + "],\"output\":{\"item\":\"minecraft:emerald\",\"count\":2}" + extra + "}").getAsJsonObject());
    }

    static ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
    }

    static SimpleContainer container(ItemStack... stacks) {
        SimpleContainer container = new SimpleContainer(9);
        for (int i = 0; i < stacks.length; i++) {
            container.m_6836_(i, stacks[i]);
        }
        return container;
    }

    @Test
    void moreThanEightIngredientsAreRefused() {
        // Eight entries with trailing commas plus one without make nine valid array entries, one
        // over the limit of eight.
        String nine = "{\"item\":\"minecraft:stick\"},".repeat(8) + "{\"item\":\"minecraft:stick\"}";
        assertEquals("Too many ingredients! Maximum 8, got 9", assertThrows(IllegalStateException.class, () -> recipe("", nine)).getMessage());
    }

    @Test
    void networkRoundTripGivesAnEqualRecipe() {
        MythicAltarRecipe recipe = recipe(",\"copy_nbt\":true,\"required_nbt_checks\":{\"level\":3},\"set_nbt_output\":{\"a\":\"1.5\"}",
                "{\"item\":\"minecraft:stick\"},{\"item\":\"minecraft:coal\"}");
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        MythicAltarRecipe.Serializer.INSTANCE.m_6178_(buffer, recipe);
        MythicAltarRecipe read = MythicAltarRecipe.Serializer.INSTANCE.m_8005_(ID, buffer);
        // The ingredients are compared by their string forms, while the check and output maps are
        // compared with equals.
        assertEquals(recipe.getMainIngredient().toString(), read.getMainIngredient().toString());
        assertEquals(recipe.getSubIngredients().toString(), read.getSubIngredients().toString());
        assertEquals("2 minecraft:emerald", read.m_8043_(RegistryAccess.INSTANCE).toString());
        assertTrue(read.shouldCopyNbt());
        assertEquals(recipe.getRequiredNbtChecks(), read.getRequiredNbtChecks());
        assertEquals(recipe.getSetNbtOutput(), read.getSetNbtOutput());
    }

    @Test
    void matchingNeedsTheMainItemFirstAndEachIngredientOnce() {
        MythicAltarRecipe recipe = recipe("", "{\"item\":\"minecraft:stick\"},{\"item\":\"minecraft:coal\"}");
        // Empty slots are skipped, so a diamond in slot 1 still counts as first. The failing cases
        // show that a sub-ingredient placed before the main item breaks the match, as does a
        // repeated coal standing in for the stick, and as does one extra stick.
        assertTrue(recipe.m_5818_(container(ItemStack.f_41583_, stack("minecraft:diamond"), stack("minecraft:coal"), ItemStack.f_41583_, stack("minecraft:stick")), null));
        assertFalse(recipe.m_5818_(container(stack("minecraft:stick"), stack("minecraft:diamond"), stack("minecraft:coal")), null));
        assertFalse(recipe.m_5818_(container(stack("minecraft:diamond"), stack("minecraft:coal"), stack("minecraft:coal")), null));
        assertFalse(recipe.m_5818_(container(stack("minecraft:diamond"), stack("minecraft:coal"), stack("minecraft:stick"), stack("minecraft:stick")), null));
    }

    @Test
    void nbtChecksCompareByTagType() {
        MythicAltarRecipe recipe = recipe(",\"required_nbt_checks\":{\"i\":5,\"d\":2.5,\"f\":0.5,\"l\":9,\"b\":true,\"s\":3,\"t\":\"x\"}", "");
        ItemStack main = stack("minecraft:diamond");
        // A main item without any tag fails the checks.
        assertFalse(recipe.m_5818_(container(main), null));
        CompoundTag tag = main.m_41784_();
        tag.m_128405_("i", 5);
        // A double 0.0004 away from the wanted 2.5 still matches, while the later 2.502, 0.002
        // away, does not.
        tag.m_128347_("d", 2.5004);
        tag.m_128365_("f", FloatTag.valueOf(0.5f));
        tag.m_128356_("l", 9);
        // The expected value is read in the type of the stored tag. A short under b means "true"
        // has to parse as a short, which fails; the short 3 under s matches 3.
        tag.m_128365_("b", ShortTag.valueOf((short) 0));
        tag.m_128365_("s", ShortTag.valueOf((short) 3));
        tag.m_128359_("t", "x");
        assertFalse(recipe.m_5818_(container(main), null), "\"true\" does not parse as a short");
        tag.m_128359_("b", "true");
        assertTrue(recipe.m_5818_(container(main), null));
        tag.m_128347_("d", 2.502);
        assertFalse(recipe.m_5818_(container(main), null));
    }

    @Test
    void resultCopiesTheMainTagThenSetsTypedValues() {
        // Each set_nbt_output string becomes a typed tag, as the expected line shows. The quoted
        // "5" stays the string 5, TRUE becomes byte 1, 1.5 a double and 7 an int. 3000000000 is
        // past the int range and becomes a long, and 1e5 stays a string.
        MythicAltarRecipe recipe = recipe(",\"copy_nbt\":true,\"set_nbt_output\":{\"q\":\"\\\"5\\\"\",\"b\":\"TRUE\",\"d\":\"1.5\","
                + "\"i\":\"7\",\"l\":\"3000000000\",\"e\":\"1e5\",\"keep\":\"2\"}", "");
        ItemStack main = stack("minecraft:diamond");
        // With copy_nbt on, level 4 is copied from the main item, while keep's old string is
        // replaced by the int 2 from set_nbt_output.
        main.m_41784_().m_128405_("level", 4);
        main.m_41784_().m_128359_("keep", "old");
        CompoundTag tag = recipe.m_5874_(container(main), RegistryAccess.INSTANCE).m_41783_();
        assertEquals("4 2 \"5\" 1b 1.5d 7 3000000000L \"1e5\"",
                String.join(" ", Stream.of("level", "keep", "q", "b", "d", "i", "l", "e").map(key -> tag.m_128423_(key).toString()).toList()));
    }
}
