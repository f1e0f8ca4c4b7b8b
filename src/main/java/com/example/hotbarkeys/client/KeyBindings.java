package com.example.hotbarkeys.client;

import com.example.hotbarkeys.HotbarKeysMod;
import com.example.hotbarkeys.config.ConfigManager;
import com.example.hotbarkeys.config.ModConfig;
import com.example.hotbarkeys.screen.ConfigScreen;
import com.example.hotbarkeys.util.HotbarManager;

import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Turns the keys stored in ModConfig into slot actions and opens the config screen. The keys are
 * read from the config every tick, so a key changed on the screen counts at once; they are not in
 * the game's Controls menu.
 */
public class KeyBindings {
    /**
     * Whether each key was down at the last tick: slots 0-8, then the config key at index 9.
     */
    private static final boolean[] wasPressed = new boolean[10];
    private static final int CONFIG_KEY_INDEX = 9;
    
    public static void registerKeyBindings() {
        // Клавиши хранятся в конфигурации мода, в меню управления игры ничего не регистрируется
        HotbarKeysMod.LOGGER.info("Клавиши Hotbar Keys читаются из конфигурации");
    }
    
    /**
     * Fires on a key going down only, and never while a screen is open: there the keys are typed
     * into the screen. The state is still tracked, so a key pressed in a screen doesn't fire later.
     */
    public static void handleKeyPresses() {
        class_310 client = class_310.method_1551();
        ModConfig config = ConfigManager.getConfig();
        long window = client.method_22683().method_4490();
        boolean inScreen = client.field_1755 != null;
        
        for (int slot = 0; slot < 9; slot++) {
            if (wentDown(slot, isDown(window, config.getSlotKey(slot), config.isSlotMouseButton(slot))) && !inScreen) {
                HotbarManager.handleSlotPress(slot);
            }
        }
        
        if (wentDown(CONFIG_KEY_INDEX, isDown(window, config.getConfigKey(), config.isConfigMouseButton())) && !inScreen) {
            client.method_1507(new ConfigScreen(null));
        }
    }
    
    /**
     * True when the key was up at the last tick and is down now; remembers the state for the next.
     */
    private static boolean wentDown(int index, boolean down) {
        boolean wasDown = wasPressed[index];
        wasPressed[index] = down;
        return down && !wasDown;
    }
    
    private static boolean isDown(long window, int key, boolean isMouseButton) {
        if (key == -1) return false; // Не привязана
        if (isMouseButton) {
            return GLFW.glfwGetMouseButton(window, key) == GLFW.GLFW_PRESS;
        }
        return class_3675.method_15987(window, key);
    }
}
