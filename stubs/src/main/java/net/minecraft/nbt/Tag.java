// Stand-in for Minecraft: one value of an item's or a block entity's saved data, with a binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    Tag m_6426_();

    void write(DataOutput out) throws IOException;

    String getAsString();

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> ByteTag.valueOf(in.readByte());
            case 2 -> ShortTag.valueOf(in.readShort());
            case 3 -> IntTag.valueOf(in.readInt());
            case 4 -> LongTag.valueOf(in.readLong());
            case 5 -> FloatTag.valueOf(in.readFloat());
            case 6 -> DoubleTag.valueOf(in.readDouble());
            case 8 -> StringTag.valueOf(in.readUTF());
            case 10 -> CompoundTag.readBody(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
