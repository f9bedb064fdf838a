/*
 * Parses JSON resources from the classpath with Gson; load reads the block catalogue into a list
 * of entries. read turns a missing resource, an empty document or an I/O or parse failure into a
 * DecoException.
 */
package com.pelveza.decocraft_nature.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelveza.decocraft_nature.DecoException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JsonContainer {
    public static final String CATALOGUE = "/assets/decocraft_nature/decoblocks.json";

    /**
     * One entry per catalogue block, in file order; ModuleBlocks registers them in this order.
     */
    public List<Entry> blocks = new ArrayList<>();

    public static class Entry {
        public String name;
        public String group;
        // block, animated, storage, bed or seat
        public String type = "block";
        // Bio material the nature bench takes to make one, and the sprouting table gives back
        public int material;
        // Name of a .bbmodel file beside the catalogue, or null
        public String model;
        public boolean transparency;
        public float scale;
    }

    public static JsonContainer load(String resource) {
        return read(resource, JsonContainer.class);
    }

    public static <T> T read(String resource, Class<T> type) {
        InputStream in = JsonContainer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new DecoException("missing " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            T value = new Gson().fromJson(reader, type);
            // Gson returns null for an empty document, so that case is reported instead of
            // returned.
            if (value == null) {
                throw new DecoException("empty " + resource);
            }
            return value;
        } catch (IOException | JsonParseException e) {
            throw new DecoException("cannot read " + resource, e);
        }
    }
}
