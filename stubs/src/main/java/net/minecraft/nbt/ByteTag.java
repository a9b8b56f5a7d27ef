// Stand-in for Minecraft: a byte value in saved data.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag implements Tag {
    private final byte value;

    private ByteTag(byte value) {
        this.value = value;
    }

    public static ByteTag valueOf(byte value) {
        return new ByteTag(value);
    }

    public byte m_7063_() {
        return value;
    }

    @Override
    public byte getId() {
        return 1;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(value);
    }

    @Override
    public String getAsString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteTag other && other.value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
