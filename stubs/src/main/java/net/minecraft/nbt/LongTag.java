// Stand-in for Minecraft: a long in saved data.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private LongTag(long value) {
        super(4, value, "L");
    }

    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    public long m_7046_() {
        return value.longValue();
    }
}
