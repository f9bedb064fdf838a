/*
 * Holds an initialize hook whose body is empty, so it registers nothing.
 */
package com.pelveza.decocraft_nature.common;

public class ModuleSounds {
    public static void initialize() {
    }
}
