// Stand-in for Minecraft 1.20.1: a screen (class_437). It keeps its widgets, closes on Esc, draws
// its widgets' labels and hands a mouse click to the widget under it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<Widget> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends Widget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25393() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Widget widget : widgets) {
            context.method_27534(field_22793, widget.message, widget.x + widget.width / 2,
                widget.y + (widget.height - 8) / 2, 0xFFFFFF);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Host side: a left click at x, y. */
    void mouseClicked(int x, int y) {
        for (Widget widget : widgets) {
            if (widget.contains(x, y)) {
                widget.onClick(x);
                return;
            }
        }
    }
}
