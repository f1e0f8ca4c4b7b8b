// Stand-in for Minecraft 1.20.1: the game window (class_1041), 854 x 480, with no real window.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    final int width = 854;
    final int height = 480;
    /** The GLFW key codes held down now. */
    final Set<Integer> keysDown = new HashSet<>();

    public long method_4490() {
        return 1L;
    }
}
