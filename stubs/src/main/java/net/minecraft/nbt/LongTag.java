// Stand-in for Minecraft: a long value in saved data.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag implements Tag {
    private final long value;

    private LongTag(long value) {
        this.value = value;
    }

    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    public long m_7046_() {
        return value;
    }

    @Override
    public byte getId() {
        return 4;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeLong(value);
    }

    @Override
    public String getAsString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongTag other && other.value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
