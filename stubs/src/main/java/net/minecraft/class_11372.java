// Stand-in for Minecraft's WriteView (class_11372), writing into an NBT compound.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_11372 {
    private final class_2487 nbt;
    public class_11372(class_2487 nbt) { this.nbt = nbt; }
    public void method_71465(String key, int value) { nbt.method_10569(key, value); }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        codec.encodeStart(class_2509.field_11560, value).result().ifPresent(element -> nbt.method_10566(key, element));
    }
}
