// Stand-in for Minecraft: an int in saved data.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int value) {
        super(3, value, "");
    }

    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    public int m_7047_() {
        return value.intValue();
    }
}
