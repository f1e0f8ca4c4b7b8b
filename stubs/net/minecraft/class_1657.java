// Stand-in for Minecraft 1.20.1: a player (class_1657).
package net.minecraft;

public class class_1657 extends class_1297 {
    @Override
    public String toString() {
        return "player";
    }
}
