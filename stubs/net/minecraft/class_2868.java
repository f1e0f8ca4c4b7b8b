// Stand-in for Minecraft 1.20.1: the packet that selects a hotbar slot (class_2868).
package net.minecraft;

public record class_2868(int slot) {
}
