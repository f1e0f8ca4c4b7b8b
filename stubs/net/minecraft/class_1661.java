// Stand-in for Minecraft 1.20.1: the player's inventory (class_1661).
package net.minecraft;

public class class_1661 {
    /** The selected hotbar slot, 0-8. */
    public int field_7545;
}
