// Stand-in for Minecraft's ReadView (class_11368), reading an NBT compound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public class class_11368 {
    private final class_2487 nbt;
    public class_11368(class_2487 nbt) { this.nbt = nbt; }

    public int method_71424(String key, int fallback) {
        // Only an NbtInt counts, while the game's view also reads other numeric tags.
        return nbt.method_10580(key) instanceof class_2497 value ? value.value() : fallback;
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        class_2520 element = nbt.method_10580(key);
        return element == null ? Optional.empty() : codec.parse(class_2509.field_11560, element).result();
    }
}
