// Stand-in for Minecraft 1.20.1: the face of a block.
package net.minecraft;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
