// Stand-in for Minecraft 1.20.1: the network handler (class_634); each packet sent is recorded.
package net.minecraft;

public class class_634 {
    public void method_2883(Object packet) {
        class_310.method_1551().record("packet " + packet);
    }
}
