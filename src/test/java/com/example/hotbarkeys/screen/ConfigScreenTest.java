/*
 * Opens the config screen with the H key before each test, then clicks at fixed points, taps keys
 * and reads the drawn texts and the config. A slot or config key button listens for the next key.
 * A taken key is refused with a red message while listening goes on, and Esc ends the listening.
 * Leaving by Esc writes nothing, and the save button writes the file.
 */
package com.example.hotbarkeys.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hotbarkeys.GameTestBase;
import com.example.hotbarkeys.config.ModConfig.ClickType;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * The screen as the config key opens it on the 854 x 480 window; the clicks hit the buttons that
 * the README's walk through names.
 */
class ConfigScreenTest extends GameTestBase {
    private static final String KEY_IN_USE = "#FF5555 This key is already in use";

    /**
     * JUnit runs GameTestBase's reset first, so the screen opens on the default config.
     */
    @BeforeEach
    void openScreen() {
        tap(GLFW.GLFW_KEY_H);
    }

    private static boolean shows(String text) {
        // Each drawn line begins with its position and colour, so labels are matched at the end,
        // with the space that follows the colour.
        return client.screenTexts().stream().anyMatch(line -> line.endsWith(text));
    }

    @Test
    void everyLabelIsReadableEnglish() {
        // Starts listening for the key of slot index 0, then taps H; H is the config key, so the
        // refusal message is drawn too.
        client.click(297, 160);
        tap(GLFW.GLFW_KEY_H);
        List<String> texts = client.screenTexts();
        assertTrue(texts.stream().noneMatch(line -> line.contains("text.config.hotbarkeys.")), texts::toString);
        assertTrue(shows(" Slot 1: Disabled") && shows(KEY_IN_USE) && shows(" Press Esc to cancel"), texts::toString);
    }

    @Test
    void buttonsAndSliderChangeTheConfigAndTheirLabels() {
        client.click(427, 60);
        assertFalse(config().isModEnabled());
        assertTrue(shows(" Hotbar Keys: OFF"));

        client.click(477, 90);
        assertEquals(15, config().getClickDelay());
        assertTrue(shows(" Click Delay: 15 ticks"));

        String[] labels = {"Left Click", "Right Click", "Disabled"};
        ClickType[] types = {ClickType.LEFT_CLICK, ClickType.RIGHT_CLICK, ClickType.DISABLED};
        for (int i = 0; i < 3; i++) {
            // Each click moves slot index 0 on one type, from the default Disabled through Left
            // and Right and back to Disabled.
            client.click(199, 160);
            assertEquals(types[i], config().getClickType(0));
            assertTrue(shows(" Slot 1: " + labels[i]));
        }
    }

    @Test
    void slotKeyButtonBindsAFreeKeyAndRefusesATakenOne() {
        client.click(297, 160);
        tap(GLFW.GLFW_KEY_1);
        assertEquals(GLFW.GLFW_KEY_1, config().getSlotKey(0));

        client.click(485, 160);
        tap(GLFW.GLFW_KEY_1);
        // H, the config key, is refused with no tick in between. The message runs 60 ticks from
        // this latest refusal, so it is still drawn after 59 more ticks and gone after the 60th.
        client.pressKey(GLFW.GLFW_KEY_H);
        client.releaseKey(GLFW.GLFW_KEY_H);
        assertEquals(-1, config().getSlotKey(1));
        ticks(59);
        assertTrue(shows(KEY_IN_USE));
        client.tick();
        assertFalse(shows(KEY_IN_USE));

        // Esc ends the listening without binding; the screen stays open, and a later 2 is not
        // taken as this slot's key.
        tap(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(-1, config().getSlotKey(1));
        assertTrue(shows(" Not bound"));
        tap(GLFW.GLFW_KEY_2);
        assertEquals(-1, config().getSlotKey(1));
    }

    @Test
    void configKeyButtonRefusesAKeyThatASlotHolds() {
        config().setSlotKey(0, GLFW.GLFW_KEY_1);
        client.click(427, 120);
        tap(GLFW.GLFW_KEY_1);
        assertEquals(GLFW.GLFW_KEY_H, config().getConfigKey());
        // Slots are shown counting from 1, so slot index 0 is named as slot 1.
        assertTrue(shows("#FF5555 This key is already used by slot 1"));

        // A refused key leaves the button listening, so the next free key is bound.
        tap(GLFW.GLFW_KEY_G);
        assertEquals(GLFW.GLFW_KEY_G, config().getConfigKey());
        assertTrue(shows(" Config Key: G"));
    }

    @Test
    void saveAndCloseWritesTheFileAndEscLeavesWithoutWriting() throws IOException {
        ConfigScreen parent = new ConfigScreen(null);
        client.method_1507(new ConfigScreen(parent));
        // The file is deleted first, so its absence proves that Esc wrote nothing.
        Files.delete(configFile);
        tap(GLFW.GLFW_KEY_ESCAPE);
        assertSame(parent, client.field_1755);
        assertFalse(Files.exists(configFile));

        client.click(199, 160);
        // The shown screen is now parent, whose own parent is null, so save and close leaves no
        // screen open.
        client.click(427, 440);
        assertNull(client.field_1755);
        assertTrue(Files.readString(configFile).contains("\"LEFT_CLICK\""));
    }
}
