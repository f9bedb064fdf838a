// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public interface class_9135 {
    /**
     * Both codecs are empty bodies here, while Minecraft's read and write a string or float.
     */
    class_9139<class_9129, String> field_48554 = new class_9139<>() { };
    class_9139<class_9129, Float> field_48552 = new class_9139<>() { };
}
