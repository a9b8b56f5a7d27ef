// Stand-in for Minecraft: a float in saved data.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float value) {
        super(5, value, "f");
    }

    public static FloatTag valueOf(float value) {
        return new FloatTag(value);
    }

    public float m_7057_() {
        return value.floatValue();
    }
}
