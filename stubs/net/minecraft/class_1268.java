// Stand-in for Minecraft 1.20.1: a hand (class_1268).
package net.minecraft;

public enum class_1268 {
    field_5808;

    @Override
    public String toString() {
        return "main hand";
    }
}
