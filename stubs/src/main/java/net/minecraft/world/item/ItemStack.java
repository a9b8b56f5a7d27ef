// Stand-in for Minecraft: a count of one item, with its saved data.
package net.minecraft.world.item;

import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        // An empty stack gives null here, while the game returns the air item.
        return m_41619_() ? null : item;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public void grow(int amount) {
        count += amount;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        ItemStack part = m_41777_();
        int taken = Math.min(amount, getCount());
        part.m_41764_(taken);
        m_41774_(taken);
        return part;
    }

    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.isEmpty();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public Rarity getRarity() {
        return m_41619_() ? Rarity.COMMON : item.m_41460_(this);
    }

    public ResourceLocation getId() {
        return m_41619_() ? new ResourceLocation("air") : ForgeRegistries.ITEMS.getKey(item);
    }

    /** The item's name in brackets: its en_us text where there is one, else its id. */
    public Component m_41611_() {
        ResourceLocation id = getId();
        String key = "item." + id.getNamespace() + "." + id.getPath();
        Language language = Language.getInstance();
        String name = language.has(key) ? language.getOrDefault(key) : id.toString();
        return Component.m_237113_("[" + name + "]");
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.m_41782_() ? a.tag : null, b.m_41782_() ? b.tag : null);
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128359_("id", getId().toString());
        // Count is saved as an int here, while the game stores it as a byte.
        out.m_128405_("Count", getCount());
        if (m_41782_()) {
            out.m_128365_("tag", tag.m_6426_());
        }
        return out;
    }

    public static ItemStack of(CompoundTag saved) {
        Item item = saved.m_128451_("Count") <= 0 ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) {
            stack.tag = saved.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : getCount() + " " + getId() + (m_41782_() ? " " + tag : "");
    }
}
