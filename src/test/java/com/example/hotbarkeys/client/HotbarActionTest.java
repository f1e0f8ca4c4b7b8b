/*
 * Each test binds slot index 1 to the 2 key, presses it through the shared client and reads
 * client.received. There an action shows as a switch packet to slot 1, the click, then a packet
 * back to slot 0. The inputs are the crosshair target, the click type and the delay. The tests
 * check which click each target gives and when each record comes. They also check that nothing is
 * sent for a disabled slot, a switched-off mod, an open screen or a player who left the world.
 */
package com.example.hotbarkeys.client;

import static com.example.hotbarkeys.config.ModConfig.ClickType.LEFT_CLICK;
import static com.example.hotbarkeys.config.ModConfig.ClickType.RIGHT_CLICK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.hotbarkeys.GameTestBase;
import com.example.hotbarkeys.config.ModConfig;
import com.example.hotbarkeys.screen.ConfigScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.BlockPos;
import net.minecraft.Direction;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HotbarActionTest extends GameTestBase {
    private static final int KEY_2 = GLFW.GLFW_KEY_2;
    private static final String TO_SLOT_1 = "packet class_2868[slot=1]";
    private static final String BACK_TO_SLOT_0 = "packet class_2868[slot=0]";
    private static final class_3965 BLOCK = new class_3965(new BlockPos(1, 64, 2), Direction.NORTH);
    private static final class_3966 ENTITY = new class_3966(new class_1297());
    private static final class_239 MISS = new class_239(class_239.class_240.field_1333);

    private static void bindSlot1(ModConfig.ClickType type) {
        config().setSlotKey(1, KEY_2);
        config().setClickType(1, type);
    }

    /** Runs slot 1's action on a target and returns what it did between the two slot packets. */
    private static String clickOn(class_239 target) {
        client.field_1765 = target;
        // Cleared so that indexes 0 to 2 hold only this call's records; each call ends back on
        // slot 0, so a test can call it again at once.
        client.received.clear();
        tap(KEY_2);
        // Delay 0 still waits one tick: the click on the press's tick, the switch back on tick 3.
        assertEquals(2, client.received.size(), client.received::toString);
        client.tick();
        assertEquals(3, client.received.size(), client.received::toString);
        assertEquals(List.of(TO_SLOT_1, BACK_TO_SLOT_0), List.of(client.received.get(0), client.received.get(2)));
        return client.received.get(1);
    }

    @Test
    void heldKeyRunsItsSlotOnceOnTheDelaysTicks() {
        bindSlot1(LEFT_CLICK);
        // With delay 5 the click comes on tick 5 and the switch back two ticks later, as with
        // delay 0 (ticks 1 and 3); holding the key for all 20 ticks brings no second action.
        config().setClickDelay(5);
        client.field_1765 = BLOCK;
        client.pressKey(KEY_2);
        List<String> byTick = new ArrayList<>();
        for (int tick = 1; tick <= 20; tick++) {
            client.tick();
            for (int i = byTick.size(); i < client.received.size(); i++) {
                byTick.add(tick + ": " + client.received.get(i));
            }
        }
        assertEquals(List.of("1: " + TO_SLOT_1, "5: attack block BlockPos[x=1, y=64, z=2] NORTH", "7: " + BACK_TO_SLOT_0), byTick);
        assertEquals(0, client.field_1724.method_31548().field_7545);

        // A release and a fresh press start a new action, so its switch packet is the fourth
        // record.
        client.releaseKey(KEY_2);
        client.tick();
        client.pressKey(KEY_2);
        client.tick();
        assertEquals(TO_SLOT_1, client.received.get(3));
        client.releaseKey(KEY_2);
    }

    @Test
    void leftClickAttacksWhatTheCrosshairPointsAt() {
        bindSlot1(LEFT_CLICK);
        assertEquals("attack block BlockPos[x=1, y=64, z=2] NORTH", clickOn(BLOCK));
        assertEquals("attack entity by player", clickOn(ENTITY));
        // A miss and no target at all both give only a swing.
        assertEquals("swing main hand", clickOn(MISS));
        assertEquals("swing main hand", clickOn(null));
    }

    @Test
    void rightClickUsesTheItemOnWhatTheCrosshairPointsAt() {
        bindSlot1(RIGHT_CLICK);
        assertEquals("use main hand on block BlockPos[x=1, y=64, z=2] NORTH by player", clickOn(BLOCK));
        assertEquals("use main hand on entity by player", clickOn(ENTITY));
        assertEquals("use main hand by player", clickOn(MISS));
        assertEquals("use main hand by player", clickOn(null));
    }

    @Test
    void disabledSlotSwitchedOffModAndPressDuringAnActionDoNothing() {
        // The default click type leaves the slot disabled, so not even the switch packet is sent.
        config().setSlotKey(1, KEY_2);
        tap(KEY_2);
        assertEquals(List.of(), client.received);

        bindSlot1(LEFT_CLICK);
        config().setModEnabled(false);
        tap(KEY_2);
        assertEquals(List.of(), client.received);

        config().setModEnabled(true);
        config().setClickDelay(5);
        config().setSlotKey(2, GLFW.GLFW_KEY_3);
        config().setClickType(2, RIGHT_CLICK);
        // Slot 1's action runs until tick 7, so the 3 key pressed on tick 3 falls inside it and is
        // dropped; the 14 ticks cover the whole action, and it swings because joinWorld left
        // nothing targeted.
        tap(KEY_2);
        tap(GLFW.GLFW_KEY_3);
        ticks(10);
        assertEquals(List.of(TO_SLOT_1, "swing main hand", BACK_TO_SLOT_0), client.received);
    }

    @Test
    void leavingTheWorldMidActionStopsItAndClearsTheState() {
        bindSlot1(LEFT_CLICK);
        config().setClickDelay(5);
        tap(KEY_2);
        // The tick out of the world must cope with a null player; joinWorld then clears received,
        // so the empty list covers only the ten ticks after it, and the later clickOn shows no
        // action was left pending.
        client.leaveWorld();
        client.tick();
        client.joinWorld();
        ticks(10);
        assertEquals(List.of(), client.received);
        config().setClickDelay(0);
        assertEquals("swing main hand", clickOn(null));
    }

    @Test
    void configKeyOpensTheScreenWhereSlotKeysDoNotFire() {
        bindSlot1(LEFT_CLICK);
        tap(GLFW.GLFW_KEY_H);
        assertInstanceOf(ConfigScreen.class, client.field_1755);

        // Key 2 goes down while the screen is open and is still down on the tick after Esc closes
        // it, so only the tracked key state keeps it from firing then.
        client.pressKey(KEY_2);
        client.tick();
        tap(GLFW.GLFW_KEY_ESCAPE);
        assertNull(client.field_1755);
        client.releaseKey(KEY_2);
        ticks(5);
        assertEquals(List.of(), client.received);
    }
}
