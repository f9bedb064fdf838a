// Stand-in for Minecraft's ClientPlayerEntity (class_746), joined to its player on the in-process server.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 server;

    class_746(class_3222 server) {
        super(null);
        this.server = server;
    }
}
