// Stand-in for Minecraft 1.20.1: input helpers (class_3675), answered from the stand-in window.
package net.minecraft;

public class class_3675 {
    public static boolean method_15987(long window, int key) {
        class_1041 gameWindow = class_310.method_1551().method_22683();
        return gameWindow.method_4490() == window && gameWindow.keysDown.contains(key);
    }
}
