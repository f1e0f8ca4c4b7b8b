// Stand-in for Minecraft 1.20.1: an entity (class_1297).
package net.minecraft;

public class class_1297 {
    @Override
    public String toString() {
        return "entity";
    }
}
