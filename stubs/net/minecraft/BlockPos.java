// Stand-in for Minecraft 1.20.1: a block position.
package net.minecraft;

public record BlockPos(int x, int y, int z) {
}
