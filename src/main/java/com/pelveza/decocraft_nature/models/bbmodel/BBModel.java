/*
 * A model read from a .bbmodel JSON file in the mod's bbmodels assets, giving its name and the
 * from and to corners of each named element.
 */
package com.pelveza.decocraft_nature.models.bbmodel;

import com.pelveza.decocraft_nature.common.JsonContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1100;

public class BBModel implements class_1100 {
    public String name;
    public List<Element> elements = new ArrayList<>();

    public static class Element {
        public String name;
        public float[] from;
        public float[] to;
    }

    public static BBModel of(JsonContainer.Entry meta) {
        // An entry with no model name gets null.
        return meta.model == null ? null
            : JsonContainer.read("/assets/decocraft_nature/bbmodels/" + meta.model + ".bbmodel", BBModel.class);
    }
}
