// Stand-in for Minecraft: a number in saved data, the base of the six numeric tags.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Unlike the game's NumericTag, this base declares no getAsInt-style conversions, so each subclass
 * reads back only its own type.
 */
public abstract class NumericTag implements Tag {
    protected final Number value;
    private final byte id;
    private final String suffix;

    protected NumericTag(int id, Number value, String suffix) {
        this.id = (byte) id;
        this.value = value;
        this.suffix = suffix;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte(value.byteValue());
            case 2 -> out.writeShort(value.shortValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override
    public String getAsString() {
        return value.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag other && other.id == id && other.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value + suffix;
    }
}
