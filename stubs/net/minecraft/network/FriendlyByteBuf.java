// Stand-in for Minecraft 1.20.1 (host): typed reads and writes over netty bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() {
        return BlockPos.m_122022_(source.readLong());
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Plain int length; Minecraft writes a VarInt and caps the length.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        source.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            // By name, int count, no NBT; Minecraft sends numeric id, byte count and tag.
            m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            source.writeInt(stack.m_41613_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean()) return ItemStack.f_41583_;
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_())), source.readInt());
    }
}
