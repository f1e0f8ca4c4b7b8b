// Stand-in for Minecraft 1.20.1: what a screen draws with (class_332). Nothing is rendered: each
// text is recorded, and a filled rectangle draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** Host side: each text drawn, as "x,y #colour text". */
    public final List<String> texts = new ArrayList<>();

    public void method_27534(class_327 renderer, class_2561 text, int centreX, int y, int colour) {
        method_27535(renderer, text, centreX - renderer.method_27525(text) / 2, y, colour);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int colour) {
        texts.add(String.format("%d,%d #%06X %s", x, y, colour, text.getString()));
        return x + renderer.method_27525(text);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
    }
}
