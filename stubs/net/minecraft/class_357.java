// Stand-in for Minecraft 1.20.1: a slider (class_357). A click sets its value from the click's x,
// 0 at its left edge and 1 at its right.
package net.minecraft;

public abstract class class_357 extends Widget {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void onClick(int px) {
        field_22753 = Math.max(0.0, Math.min(1.0, (px - x) / (double) width));
        method_25344();
        method_25346();
    }
}
