/*
 * Checks ModConfig on its own, with no game started: key names, the delay range and key conflicts.
 */
package com.example.hotbarkeys.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModConfigTest {
    private final ModConfig config = new ModConfig();

    @Test
    void keyNames() {
        assertEquals("H", config.getKeyName(GLFW.GLFW_KEY_H).getString());
        assertEquals("Left Shift", config.getKeyName(GLFW.GLFW_KEY_LEFT_SHIFT).getString());
        // With true the code is a mouse button, and -1 reads as unbound there.
        assertEquals("Not bound", config.getKeyName(-1, true).getString());
        assertEquals("Side Button 5", config.getKeyName(7, true).getString());
        assertEquals("Mouse 9", config.getKeyName(9, true).getString());
    }

    @Test
    void delayIsClampedTo0To20() {
        config.setClickDelay(-5);
        assertEquals(0, config.getClickDelay());
        config.setClickDelay(35);
        assertEquals(20, config.getClickDelay());
    }

    @Test
    void keyConflictsTellKeyboardFromMouse() {
        // Slot 0 holds mouse button 2; the third argument names a slot to leave out of the check,
        // and -1 leaves none out.
        config.setSlotKey(0, 2, true);
        assertTrue(config.hasKeyConflict(2, true, -1));
        assertFalse(config.hasKeyConflict(2, false, -1));
        assertFalse(config.hasKeyConflict(2, true, 0));
        // H is the default config key, so it conflicts on the keyboard even with slot 3 left out;
        // -1 never conflicts.
        assertTrue(config.hasKeyConflict(GLFW.GLFW_KEY_H, false, 3));
        assertFalse(config.hasKeyConflict(GLFW.GLFW_KEY_H, true, 3));
        assertFalse(config.hasKeyConflict(-1, false, 3));
    }
}
