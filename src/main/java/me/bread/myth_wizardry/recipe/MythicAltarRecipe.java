/*
 * Defines an altar recipe made of one main ingredient plus a list of side ingredients, with
 * optional conditions on the main item's NBT and optional NBT written onto the result. m_5818_
 * decides whether a container's stacks fit the recipe, and m_5874_ builds the result from a copy
 * of the output. The Serializer builds instances from JSON, where the side list is capped at 8,
 * and from a network buffer. Its writer and buffer reader must handle the fields in the same
 * order.
 */
package me.bread.myth_wizardry.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class MythicAltarRecipe implements Recipe<Container> {
    private final Ingredient mainIngredient;
    private final NonNullList<Ingredient> subIngredients;
    private final ItemStack output;
    private final ResourceLocation id;
    /**
     * When true, m_5874_ copies the NBT of the container stack that matches the main ingredient
     * onto the result.
     */
    private final boolean copyNbt;
    /**
     * Maps an NBT key to the text form of the value the main stack must carry.
     */
    private final Map<String, String> requiredNbtChecks;
    /**
     * Maps an NBT key to a text value. m_5874_ infers the tag type from that text.
     */
    private final Map<String, String> setNbtOutput;

    public MythicAltarRecipe(Ingredient mainIngredient,
                             NonNullList<Ingredient> subIngredients,
                             ItemStack output,
                             ResourceLocation id,
                             boolean copyNbt,
                             Map<String, String> requiredNbtChecks,
                             Map<String, String> setNbtOutput) {
        this.mainIngredient = mainIngredient;
        this.subIngredients = subIngredients;
        this.output = output;
        this.id = id;
        this.copyNbt = copyNbt;
        // Null maps become empty maps, so the serializer writer can iterate them without a null
        // check.
        this.requiredNbtChecks = requiredNbtChecks != null ? requiredNbtChecks : new HashMap<>();
        this.setNbtOutput = setNbtOutput != null ? setNbtOutput : new HashMap<>();
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Collects, in slot order, only the stacks for which m_41619_ is false. Gaps between
        // stacks therefore do not matter, but the order does.
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                items.add(stack);
            }
        }

        // One main stack plus one stack per side ingredient. For example, 4 side ingredients need
        // exactly 5 collected stacks, no more and no fewer.
        int expectedSize = 1 + subIngredients.size();
        if (items.size() != expectedSize) {
            return false;
        }

        // The collected stack from the lowest slot index is taken as the main item.
        ItemStack mainStack = items.get(0);
        if (!mainIngredient.test(mainStack)) {
            return false;
        }

        if (requiredNbtChecks != null && !requiredNbtChecks.isEmpty()) {
            // Any NBT requirement at all needs the main stack to pass m_41782_ before its tag is
            // read.
            if (!mainStack.m_41782_()) {
                return false;
            }

            CompoundTag tag = mainStack.m_41783_();
            for (Map.Entry<String, String> entry : requiredNbtChecks.entrySet()) {
                String key = entry.getKey();
                String requiredValue = entry.getValue();

                // A required key must be present, whatever value is expected.
                if (!tag.m_128441_(key)) {
                    return false;
                }

                // The stored tag's type decides how the required text is parsed. A text that
                // cannot be parsed for that type counts as a mismatch and does not throw.
                Tag nbtTag = tag.m_128423_(key);

                if (nbtTag instanceof IntTag intTag) {
                    try {
                        int expected = Integer.parseInt(requiredValue);
                        if (intTag.m_7047_() != expected) {
                            return false;
                        }
                        continue;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }

                if (nbtTag instanceof DoubleTag doubleTag) {
                    try {
                        double expected = Double.parseDouble(requiredValue);
                        // Decimal tags match within a 0.001 tolerance. For example, "1.5" matches
                        // a stored 1.5004 but not a stored 1.502.
                        if (Math.abs(doubleTag.m_7061_() - expected) > 0.001) {
                            return false;
                        }
                        continue;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }

                if (nbtTag instanceof FloatTag floatTag) {
                    try {
                        float expected = Float.parseFloat(requiredValue);
                        if (Math.abs(floatTag.m_7057_() - expected) > 0.001) {
                            return false;
                        }
                        continue;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }

                if (nbtTag instanceof LongTag longTag) {
                    try {
                        long expected = Long.parseLong(requiredValue);
                        if (longTag.m_7046_() != expected) {
                            return false;
                        }
                        continue;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }

                if (nbtTag instanceof ByteTag byteTag) {
                    try {
                        // Byte tags accept "true" and "false" in any case as 1 and 0. Any other
                        // text is parsed as a byte number.
                        byte expected = requiredValue.equalsIgnoreCase("true") ? 1 : requiredValue.equalsIgnoreCase("false") ? 0 : Byte.parseByte(requiredValue);
                        if (byteTag.m_7063_() != expected) {
                            return false;
                        }
                        continue;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }

                if (nbtTag instanceof ShortTag shortTag) {
                    try {
                        short expected = Short.parseShort(requiredValue);
                        if (shortTag.m_7053_() != expected) {
                            return false;
                        }
                        continue;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }

                // Tags of any other type are compared as the text returned by m_128461_, with
                // exact and case-sensitive equality.
                String actualValue = tag.m_128461_(key);
                if (!actualValue.equals(requiredValue)) {
                    return false;
                }
            }
        }

        // Works on a copy so the recipe's own list is never changed.
        List<Ingredient> remaining = new ArrayList<>(subIngredients);

        // Each remaining stack uses up the first unused ingredient it passes (first fit, no
        // backtracking), so which ingredient a stack takes depends on list order.
        for (int i = 1; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            boolean found = false;

            for (Iterator<Ingredient> iterator = remaining.iterator(); iterator.hasNext(); ) {
                Ingredient ingredient = iterator.next();
                if (ingredient.test(stack)) {
                    iterator.remove();
                    found = true;
                    break;
                }
            }

            if (!found) {
                return false;
            }
        }

        // The count check above means that when every stack uses up one ingredient, this list is
        // empty.
        return remaining.isEmpty();
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess pRegistryAccess) {
        // Starts from a copy so the stored output is never changed.
        ItemStack result = this.output.m_41777_();

        if (copyNbt) {
            // The source stack is the first one, in slot order, that passes the m_41619_ check and
            // the main ingredient test. The scan stops there even when that stack has no tag, in
            // which case nothing is copied.
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_() && this.mainIngredient.test(stack)) {
                    if (stack.m_41782_()) {
                        result.m_41751_(stack.m_41783_().m_6426_());
                    }
                    break;
                }
            }
        }

        // This step runs after the NBT copy, so its entries are written onto the tag of the result
        // that is already built.
        if (setNbtOutput != null && !setNbtOutput.isEmpty()) {
            CompoundTag tag = result.m_41784_();
            for (Map.Entry<String, String> entry : setNbtOutput.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                try {
                    // The type is inferred from the text. A value wrapped in double quotes is
                    // stored without them: "\"abc\"" becomes abc.
                    if (value.startsWith("\"") && value.endsWith("\"")) {
                        tag.m_128359_(key, value.substring(1, value.length() - 1));
                    }
                    else if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                        tag.m_128379_(key, Boolean.parseBoolean(value));
                    }
                    else if (value.contains(".")) {
                        try {
                            tag.m_128347_(key, Double.parseDouble(value));
                        } catch (NumberFormatException e) {
                            tag.m_128359_(key, value);
                        }
                    }
                    else {
                        try {
                            // Plain text is tried as an int and then as a long, so "3000000000"
                            // overflows int and is stored as a long. Text such as "abc" fails both
                            // and is stored unchanged.
                            tag.m_128405_(key, Integer.parseInt(value));
                        } catch (NumberFormatException e) {
                            try {
                                tag.m_128356_(key, Long.parseLong(value));
                            } catch (NumberFormatException e2) {
                                tag.m_128359_(key, value);
                            }
                        }
                    }
                } catch (Exception e) {
                    tag.m_128359_(key, value);
                }
            }
        }

        return result;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // The recipe accepts any width and height.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        // Returns only a copy of the plain output, without the NBT steps of m_5874_. The Patchouli
        // page shows this form.
        return this.output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public Ingredient getMainIngredient() {
        return this.mainIngredient;
    }

    public NonNullList<Ingredient> getSubIngredients() {
        return this.subIngredients;
    }

    public boolean shouldCopyNbt() {
        return this.copyNbt;
    }

    public Map<String, String> getRequiredNbtChecks() {
        return this.requiredNbtChecks;
    }

    public Map<String, String> getSetNbtOutput() {
        return this.setNbtOutput;
    }

    public static class Type implements RecipeType<MythicAltarRecipe> {
        public static final Type INSTANCE = new Type();
        /**
         * The name constant for this recipe type. The singleton INSTANCE is what m_6671_ returns.
         */
        public static final String ID = "mythical_altar";
    }

    public static class Serializer implements RecipeSerializer<MythicAltarRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("myth_wizardry", "mythical_altar");

        @Override
        public MythicAltarRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // "main_ingredient" must be a JSON object, read through m_13930_ before it is parsed
            // as an Ingredient.
            JsonElement mainIngredientJson = GsonHelper.m_13930_(pSerializedRecipe, "main_ingredient");
            Ingredient mainIngredient = Ingredient.m_43917_(mainIngredientJson);

            JsonArray ingredientsArray = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");

            // The cap counts side ingredients only. For example, 9 entries throw, while 0 entries
            // give a recipe with just the main item.
            if (ingredientsArray.size() > 8) {
                throw new IllegalStateException("Too many ingredients! Maximum 8, got " + ingredientsArray.size());
            }

            // The list is filled with Ingredient.f_43901_ only so that it has the right size. Each
            // slot is then replaced in the loop.
            NonNullList<Ingredient> subIngredients = NonNullList.m_122780_(ingredientsArray.size(), Ingredient.f_43901_);

            for (int i = 0; i < ingredientsArray.size(); i++) {
                subIngredients.set(i, Ingredient.m_43917_(ingredientsArray.get(i)));
            }

            ItemStack output = ShapedRecipe.m_151274_(
                    GsonHelper.m_13930_(pSerializedRecipe, "output")
            );

            // "copy_nbt" is optional and defaults to false.
            boolean copyNbt = GsonHelper.m_13855_(pSerializedRecipe, "copy_nbt", false);

            Map<String, String> requiredNbtChecks = new HashMap<>();
            if (pSerializedRecipe.has("required_nbt_checks")) {
                JsonObject checksObject = GsonHelper.m_13930_(pSerializedRecipe, "required_nbt_checks");
                for (Map.Entry<String, JsonElement> entry : checksObject.entrySet()) {
                    // getAsString turns JSON scalars into text, so a JSON 5 is stored as "5" and a
                    // JSON true as "true". m_5818_ and m_5874_ later parse that text.
                    requiredNbtChecks.put(entry.getKey(), entry.getValue().getAsString());
                }
            }

            Map<String, String> setNbtOutput = new HashMap<>();
            if (pSerializedRecipe.has("set_nbt_output")) {
                JsonObject setObject = GsonHelper.m_13930_(pSerializedRecipe, "set_nbt_output");
                for (Map.Entry<String, JsonElement> entry : setObject.entrySet()) {
                    // A JSON string "5" is written as an int by m_5874_. A string tag needs
                    // embedded quotes, as in "\"5\"".
                    setNbtOutput.put(entry.getKey(), entry.getValue().getAsString());
                }
            }

            return new MythicAltarRecipe(mainIngredient, subIngredients, output,
                    pRecipeId, copyNbt, requiredNbtChecks, setNbtOutput);
        }

        @Override
        public MythicAltarRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            Ingredient mainIngredient = Ingredient.m_43940_(pBuffer);

            // The count comes from the buffer as written by m_6178_, so the 8-item JSON cap is not
            // checked again here.
            int size = pBuffer.readInt();
            NonNullList<Ingredient> subIngredients = NonNullList.m_122780_(size, Ingredient.f_43901_);

            for (int i = 0; i < size; i++) {
                subIngredients.set(i, Ingredient.m_43940_(pBuffer));
            }

            // From here on, every field is read in the exact order m_6178_ writes it. Any change
            // to one method must be copied into the other.
            ItemStack output = pBuffer.m_130267_();
            boolean copyNbt = pBuffer.readBoolean();

            int checksSize = pBuffer.readInt();
            Map<String, String> requiredNbtChecks = new HashMap<>();
            for (int i = 0; i < checksSize; i++) {
                String key = pBuffer.m_130277_();
                String value = pBuffer.m_130277_();
                requiredNbtChecks.put(key, value);
            }

            int setSize = pBuffer.readInt();
            Map<String, String> setNbtOutput = new HashMap<>();
            for (int i = 0; i < setSize; i++) {
                String key = pBuffer.m_130277_();
                String value = pBuffer.m_130277_();
                setNbtOutput.put(key, value);
            }

            return new MythicAltarRecipe(mainIngredient, subIngredients, output,
                    pRecipeId, copyNbt, requiredNbtChecks, setNbtOutput);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, MythicAltarRecipe pRecipe) {
            pRecipe.mainIngredient.m_43923_(pBuffer);

            // Writes the count before the ingredients, because the reader needs it to size its
            // list.
            pBuffer.writeInt(pRecipe.subIngredients.size());
            for (Ingredient ingredient : pRecipe.subIngredients) {
                ingredient.m_43923_(pBuffer);
            }

            pBuffer.writeItemStack(pRecipe.output, false);
            pBuffer.writeBoolean(pRecipe.copyNbt);

            // Each map is written as its size followed by key and value pairs. The reader relies
            // on the size to know how many pairs to read.
            pBuffer.writeInt(pRecipe.requiredNbtChecks.size());
            for (Map.Entry<String, String> entry : pRecipe.requiredNbtChecks.entrySet()) {
                pBuffer.m_130070_(entry.getKey());
                pBuffer.m_130070_(entry.getValue());
            }

            pBuffer.writeInt(pRecipe.setNbtOutput.size());
            for (Map.Entry<String, String> entry : pRecipe.setNbtOutput.entrySet()) {
                pBuffer.m_130070_(entry.getKey());
                pBuffer.m_130070_(entry.getValue());
            }
        }
    }
}
