/*
 * Round-trips the live config through hotbarkeys.json and checks both fallbacks of loadConfig.
 */
package com.example.hotbarkeys.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hotbarkeys.GameTestBase;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ConfigManagerTest extends GameTestBase {
    @Test
    void everyKindOfSettingOutlivesSaveAndLoad() {
        ModConfig saved = config();
        saved.setClickType(4, ModConfig.ClickType.RIGHT_CLICK);
        saved.setModEnabled(false);
        saved.setClickDelay(7);
        saved.setSlotKey(8, GLFW.GLFW_MOUSE_BUTTON_4, true);
        saved.setConfigKey(GLFW.GLFW_KEY_K);
        ConfigManager.saveConfig();
        ConfigManager.loadConfig();

        ModConfig loaded = config();
        // loadConfig replaces the object rather than filling the old one, so a reference held from
        // before goes stale.
        assertNotSame(saved, loaded);
        assertEquals(ModConfig.ClickType.RIGHT_CLICK, loaded.getClickType(4));
        assertFalse(loaded.isModEnabled());
        assertEquals(7, loaded.getClickDelay());
        assertEquals(GLFW.GLFW_MOUSE_BUTTON_4, loaded.getSlotKey(8));
        assertTrue(loaded.isSlotMouseButton(8));
        assertEquals(GLFW.GLFW_KEY_K, loaded.getConfigKey());
    }

    @Test
    void missingFileIsWrittenAndMalformedOneGivesDefaults() throws IOException {
        // Removing the file that resetGame wrote makes loading take the no-file branch, which
        // writes the current settings, the defaults from "{}".
        Files.delete(configFile);
        ConfigManager.loadConfig();
        assertTrue(Files.readString(configFile).contains("\"clickDelay\": 0"));

        config().setClickDelay(9);
        // Truncated JSON can't be parsed, so the 9 held in memory is dropped for the default 0.
        Files.writeString(configFile, "{ \"clickDelay\": ");
        ConfigManager.loadConfig();
        assertEquals(0, config().getClickDelay());
    }
}
