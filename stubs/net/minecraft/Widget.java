// Stand-in for Minecraft 1.20.1: what a button and a slider share.
package net.minecraft;

public abstract class Widget {
    final int x;
    final int y;
    final int width;
    final int height;
    class_2561 message;

    Widget(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * Only bounds; the game's widgets must also be active, visible.
     */
    boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    abstract void onClick(int px);
}
