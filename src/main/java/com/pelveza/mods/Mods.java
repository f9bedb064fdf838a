package com.pelveza.mods;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra inputs of the sprouting table. A key is "#namespace:tag" for an item tag or
 * "namespace:item" for one item; the value is how many of them make one bio material.
 */
public class Mods {
    public static final Map<String, Integer> DECOMPOSER_INGREDIENTS = new LinkedHashMap<>();

    static {
        DECOMPOSER_INGREDIENTS.put("#minecraft:leaves", 4);
        DECOMPOSER_INGREDIENTS.put("minecraft:wheat", 2);
    }
}
