// Stand-in for Minecraft: a byte in saved data.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte value) {
        super(1, value, "b");
    }

    public static ByteTag valueOf(byte value) {
        return new ByteTag(value);
    }

    public byte m_7063_() {
        return value.byteValue();
    }
}
