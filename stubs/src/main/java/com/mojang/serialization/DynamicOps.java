// Stand-in for DataFixerUpper's DynamicOps; the stand-in's only format is NBT.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
