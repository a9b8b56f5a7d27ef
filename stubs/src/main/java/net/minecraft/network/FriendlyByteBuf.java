// Stand-in for Minecraft: a growable byte buffer that is written, then read back in the same order.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private int readIndex;

    private interface Read<T> {
        T read(DataInputStream in) throws IOException;
    }

    private <T> T read(Read<T> reader) {
        byte[] data = bytes.toByteArray();
        ByteArrayInputStream source = new ByteArrayInputStream(data, readIndex, data.length - readIndex);
        try {
            T value = reader.read(new DataInputStream(source));
            readIndex = data.length - source.available();
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private interface Write {
        void write(DataOutputStream out) throws IOException;
    }

    private void write(Write writer) {
        try {
            writer.write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeInt(int value) {
        write(o -> o.writeInt(value));
    }

    public int readInt() {
        return read(DataInputStream::readInt);
    }

    public void writeBoolean(boolean value) {
        write(o -> o.writeBoolean(value));
    }

    public boolean readBoolean() {
        return read(DataInputStream::readBoolean);
    }

    public FriendlyByteBuf m_130070_(String text) {
        // Writes Java's modified UTF-8 with a two-byte length, where the game writes a VarInt
        // length and caps text at 32767 characters.
        write(o -> o.writeUTF(text));
        return this;
    }

    public String m_130277_() {
        return read(i -> i.readUTF());
    }

    /** Writes the stack's id, count and, unless limitedTag is set, its tag. */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        CompoundTag saved = stack.save(new CompoundTag());
        if (limitedTag) {
            // Forge sends the item's share tag here, which by default is the whole tag; this stub
            // sends none.
            saved.m_128473_("tag");
        }
        write(o -> {
            o.writeByte(10);
            saved.write(o);
        });
        return this;
    }

    public ItemStack m_130267_() {
        return ItemStack.of((CompoundTag) read(i -> Tag.read(i.readByte(), i)));
    }
}
