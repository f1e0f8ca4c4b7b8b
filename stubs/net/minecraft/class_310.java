// Stand-in for Minecraft 1.20.1: the game client (class_310). Not the game: it holds what the mod
// reads, and its host side (below) lets the example and the tests play the game's part.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    /** The world: the mod only checks it for null. */
    public Object field_1687;
    public class_636 field_1761;
    public class_239 field_1765;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private class_634 networkHandler;
    private final class_1041 window = new class_1041();

    /** Host side: what the game received (packets, attacks, uses, swings), in order. */
    public final List<String> received = new ArrayList<>();
    /** Host side: also print each received line as it happens. */
    public boolean echo;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.width, window.height);
        }
    }

    // Host side

    /** Puts a player in a world on hotbar slot 0, connected, looking at nothing. */
    public void joinWorld() {
        field_1724 = new class_746();
        field_1687 = new Object();
        field_1761 = new class_636();
        networkHandler = new class_634();
        field_1765 = null;
        received.clear();
    }

    public void leaveWorld() {
        field_1724 = null;
        field_1687 = null;
        field_1761 = null;
        networkHandler = null;
    }

    void record(String what) {
        received.add(what);
        if (echo) {
            System.out.println(what);
        }
    }

    /** One client tick: the open screen's tick, then END_CLIENT_TICK. */
    public void tick() {
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void pressKey(int key) {
        window.keysDown.add(key);
        if (field_1755 != null) {
            field_1755.method_25404(key, 0, 0);
        }
    }

    public void releaseKey(int key) {
        window.keysDown.remove(key);
    }

    /** Each text that the open screen draws, as "x,y #colour text". */
    public List<String> screenTexts() {
        class_332 context = new class_332();
        field_1755.method_25394(context, 0, 0, 0);
        return context.texts;
    }

    public void click(int x, int y) {
        if (field_1755 != null) {
            field_1755.mouseClicked(x, y);
        }
    }
}
