// Stand-in for Minecraft 1.20.1: what the crosshair points at (class_239); a plain one is a miss.
package net.minecraft;

public class class_239 {
    public enum class_240 {
        field_1333, field_1332, field_1331
    }

    private final class_240 type;

    public class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }
}
