// Stand-in for Minecraft: a short in saved data.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private ShortTag(short value) {
        super(2, value, "s");
    }

    public static ShortTag valueOf(short value) {
        return new ShortTag(value);
    }

    public short m_7053_() {
        return value.shortValue();
    }
}
