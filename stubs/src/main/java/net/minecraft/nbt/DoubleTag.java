// Stand-in for Minecraft: a double in saved data.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private DoubleTag(double value) {
        super(6, value, "d");
    }

    public static DoubleTag valueOf(double value) {
        return new DoubleTag(value);
    }

    public double m_7061_() {
        return value.doubleValue();
    }
}
