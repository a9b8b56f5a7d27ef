// Stand-in for Minecraft: a short value in saved data.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortTag implements Tag {
    private final short value;

    private ShortTag(short value) {
        this.value = value;
    }

    public static ShortTag valueOf(short value) {
        return new ShortTag(value);
    }

    public short m_7053_() {
        return value;
    }

    @Override
    public byte getId() {
        return 2;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(value);
    }

    @Override
    public String getAsString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShortTag other && other.value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "s";
    }
}
