// Stand-in for Minecraft's CompressedStreamTools (see README): gzipped binary NBT files
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    // the file is one named compound tag: type byte 10, the (ignored) name, then the compound
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            if (data.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            data.readUTF();
            NBTTagCompound root = new NBTTagCompound();
            root.read(data, 0);
            return root;
        }
    }

    public static void func_74799_a(NBTTagCompound root, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
            data.writeByte(10);
            data.writeUTF("");
            root.write(data);
        }
    }
}
