// Stand-in for Minecraft's RegistryWrapper.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_7225 {
    // With no data-driven registries, the stand-in's registry ops are the plain ones
    interface class_7874 {
        default <T> DynamicOps<T> method_57093(DynamicOps<T> ops) { return ops; }
    }
}
