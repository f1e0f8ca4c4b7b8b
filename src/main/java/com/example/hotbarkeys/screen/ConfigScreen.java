/*
 * Builds a settings screen that edits the shared ModConfig from ConfigManager.getConfig() in
 * place. It holds a toggle, a delay slider, a config-key button and a three-column grid with a
 * click-type button and a key button for each hotbar slot. Clicking a key button or the config-key
 * button starts a capture state held in waitingForKey. The next key press then runs through
 * method_25404 and setKey, which either stores the key or starts a timed conflict message that
 * method_25393 counts down and the render method draws. Within this screen only the save-and-close
 * button calls ConfigManager.saveConfig before returning to the parent.
 */
package com.example.hotbarkeys.screen;

import com.example.hotbarkeys.config.ConfigManager;
import com.example.hotbarkeys.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Main configuration screen for the Hotbar Keys mod.
 * Provides interface for configuring key bindings and click behaviors.
 */
public class ConfigScreen extends class_437 {
    /**
     * Passed back to field_22787.method_1507 by method_25419, so closing returns to whichever
     * screen opened this one.
     */
    private final class_437 parent;
    
    /**
     * Indexed by slot 0–8, matching the slot captured in each button's lambda. keyButtons is
     * relabelled by updateButtonTexts after a capture ends, while slotButtons is relabelled only
     * by its own click handler.
     */
    private class_4185[] slotButtons = new class_4185[9];
    private class_4185[] keyButtons = new class_4185[9];
    private class_4185 configKeyButton;
    private class_4185 enabledButton;
    private class_357 delaySlider;
    /**
     * While this is anything but -1, the slot and key buttons ignore clicks, but the toggle and
     * slider still act.
     */
    private int waitingForKey = -1; // -1 = not waiting, -2 = waiting for config key, 0-8 = waiting for slot key
    
    // Conflict message display
    private boolean showingConflictMessage = false;
    private class_2561 conflictMessage = class_2561.method_43473();
    /**
     * Set to 60 by showConflictMessage and lowered by one on each method_25393 call. The message
     * hides once it reaches 0, and a new conflict restarts the full count.
     */
    private int conflictTimer = 0;
    
    // Layout constants
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int KEY_BUTTON_WIDTH = 80;
    private static final int BUTTON_SPACING_X = 8;
    private static final int BUTTON_SPACING_Y = 8;
    /**
     * Slots fill row by row, so index i sits at row i / 3 and column i % 3; for example slot 5 is
     * at row 1, column 2.
     */
    private static final int GRID_COLS = 3; // 3 columns for horizontal expansion
    
    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("text.config.hotbarkeys.title"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Enabled toggle button
        enabledButton = class_4185.method_46430(
            getEnabledButtonText(),
            button -> {
                // Flips the flag directly on the shared config object, and the change stays in
                // memory until saveConfig runs.
                ModConfig config = ConfigManager.getConfig();
                config.setModEnabled(!config.isModEnabled());
                // Rebuilds the label through getEnabledButtonText so it matches the value just
                // stored.
                button.method_25355(getEnabledButtonText());
            }
        ).method_46434(field_22789 / 2 - 100, 50, 200, BUTTON_HEIGHT).method_46431();
        this.method_37063(enabledButton);
        
        // Click delay slider
        delaySlider = new class_357(
            field_22789 / 2 - 100, 80, 200, BUTTON_HEIGHT,
            getDelayText(ConfigManager.getConfig().getClickDelay()),
            ConfigManager.getConfig().getClickDelay() / 20.0 // Convert ticks to seconds
        ) {
            @Override
            protected void method_25346() {
                // This is the inverse of the scaling used for the starting value. A stored delay
                // of 10 starts the slider at 0.5, and a slider value of 0.537 gives (int)10.74 =
                // 10, because the cast truncates.
                int delay = (int)(field_22753 * 20); // Convert seconds to ticks
                ConfigManager.getConfig().setClickDelay(delay);
                method_25355(getDelayText(delay));
            }
            
            @Override
            protected void method_25344() {
                // Runs the same update as method_25346, so the config and the label are written on
                // both calls.
                method_25346();
            }
        };
        this.method_37063(delaySlider);
        
        // Config key button
        configKeyButton = class_4185.method_46430(
            getConfigKeyButtonText(),
            button -> {
                // Ignores the click if another capture is already active, so only one target waits
                // for a key at a time.
                if (waitingForKey == -1) {
                    // The value -2 tells setKey and getConfigKeyButtonText that the config key,
                    // not a slot, is being captured.
                    waitingForKey = -2; // Special code for config key
                    button.method_25355(class_2561.method_43471("text.config.hotbarkeys.button.pressKey"));
                }
            }
        ).method_46434(field_22789 / 2 - 100, 110, 200, BUTTON_HEIGHT).method_46431();
        this.method_37063(configKeyButton);
        
        // Calculate positioning for centered 3-column layout
        int totalWidth = GRID_COLS * (BUTTON_WIDTH + KEY_BUTTON_WIDTH + BUTTON_SPACING_X) - BUTTON_SPACING_X;
        // With these constants totalWidth is 3 × (100 + 80 + 8) − 8 = 556, so a screen width of
        // 856 gives startX = 150.
        int startX = (field_22789 - totalWidth) / 2;
        int startY = 150;
        
        // Create slot configuration buttons in 3x3 grid layout
        for (int i = 0; i < 9; i++) {
            // Copied into a final local so each lambda keeps its own slot index rather than the
            // changing loop variable.
            final int slot = i;
            int row = i / GRID_COLS;
            int col = i % GRID_COLS;
            
            // Each slot takes up BUTTON_WIDTH + KEY_BUTTON_WIDTH + spacing
            int slotButtonX = startX + col * (BUTTON_WIDTH + KEY_BUTTON_WIDTH + BUTTON_SPACING_X);
            int keyButtonX = slotButtonX + BUTTON_WIDTH + BUTTON_SPACING_X;
            // Rows are 20 + 8 + 30 = 58 apart, so they sit at y 150, 208 and 266. For example,
            // slot 4 (row 1, column 1) with startX 150 gets its click-type button at x 338 and its
            // key button at x 446, both at y 208.
            int buttonY = startY + row * (BUTTON_HEIGHT + BUTTON_SPACING_Y + 30); // Extra spacing for labels
            
            // Click type button
            slotButtons[i] = class_4185.method_46430(
                getSlotButtonText(slot),
                button -> {
                    // Like the key buttons, the click-type button does nothing while a key capture
                    // is pending.
                    if (waitingForKey == -1) {
                        ModConfig config = ConfigManager.getConfig();
                        ModConfig.ClickType currentType = config.getClickType(slot);
                        // Advances DISABLED → LEFT_CLICK → RIGHT_CLICK → DISABLED and writes the
                        // result straight into the config.
                        ModConfig.ClickType nextType = getNextClickType(currentType);
                        config.setClickType(slot, nextType);
                        button.method_25355(getSlotButtonText(slot));
                    }
                }
            ).method_46434(slotButtonX, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
            this.method_37063(slotButtons[i]);
            
            // Key binding button
            keyButtons[i] = class_4185.method_46430(
                getKeyButtonText(slot),
                button -> {
                    if (waitingForKey == -1) {
                        // Records which slot is capturing. getKeyButtonText compares against this
                        // value, so only this button shows the prompt after updateButtonTexts
                        // runs.
                        waitingForKey = slot;
                        button.method_25355(class_2561.method_43471("text.config.hotbarkeys.button.pressKey"));
                    }
                }
            ).method_46434(keyButtonX, buttonY, KEY_BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
            this.method_37063(keyButtons[i]);
        }
        
        // Save and close button (centered at the bottom)
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("text.config.hotbarkeys.button.saveAndClose"),
            button -> {
                // Saves before leaving, because method_25419 itself does not call saveConfig.
                ConfigManager.saveConfig();
                method_25419();
            }
        ).method_46434(field_22789 / 2 - 50, field_22790 - 50, 100, BUTTON_HEIGHT).method_46431());
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While a capture is pending, every key press is consumed by returning true and never
        // reaches the superclass handler.
        if (waitingForKey != -1) {
            // Escape cancels the capture instead of being bound, so it is never stored as a slot
            // key or config key here.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) { // Cancel
                cancelKeyBinding();
                return true;
            }
            
            // Try to set the key
            if (setKey(keyCode)) {
                // Capture ends only on success. After a conflict waitingForKey keeps its value, so
                // the prompt stays up and another key can be pressed.
                waitingForKey = -1;
                updateButtonTexts();
            }
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    /**
     * Returns true when the key was stored. On a conflict it returns false, leaves the config
     * unchanged and calls showConflictMessage.
     */
    private boolean setKey(int keyCode) {
        ModConfig config = ConfigManager.getConfig();
        
        if (waitingForKey == -2) {
            // Setting config key
            // Check for conflicts with slot keys
            for (int i = 0; i < 9; i++) {
                // A config key matching any of the nine slot keys is refused. The message numbers
                // slots from 1, so a clash with index 3 reads as slot 4.
                if (config.getSlotKey(i) == keyCode) {
                    showConflictMessage(class_2561.method_43469("text.config.hotbarkeys.error.conflictWithSlot", i + 1));
                    return false;
                }
            }
            config.setConfigKey(keyCode);
        } else {
            // Setting slot key
            if (config.hasKeyConflict(keyCode, waitingForKey)) {
                // The slot-side check is handed to config.hasKeyConflict together with the slot
                // being bound, so its rules live in ModConfig.
                showConflictMessage(class_2561.method_43471("text.config.hotbarkeys.error.keyAlreadyUsed"));
                return false;
            }
            config.setSlotKey(waitingForKey, keyCode);
        }
        return true;
    }
    
    /**
     * Leaves the config untouched and only restores the labels from the stored keys.
     */
    private void cancelKeyBinding() {
        waitingForKey = -1;
        updateButtonTexts();
    }
    
    /**
     * Refreshes only the config-key button and the nine key buttons, the labels a capture changes.
     * The toggle, slider and click-type buttons relabel themselves in their own handlers.
     */
    private void updateButtonTexts() {
        configKeyButton.method_25355(getConfigKeyButtonText());
        for (int i = 0; i < 9; i++) {
            keyButtons[i].method_25355(getKeyButtonText(i));
        }
    }
    
    private void showConflictMessage(class_2561 message) {
        conflictMessage = message;
        showingConflictMessage = true;
        conflictTimer = 60; // Show for 3 seconds (60 ticks)
    }
    
    @Override
    public void method_25393() {
        super.method_25393();
        
        // Counts down only while a message is showing, so conflictTimer rests at 0 or below
        // between messages.
        if (showingConflictMessage) {
            conflictTimer--;
            if (conflictTimer <= 0) {
                showingConflictMessage = false;
            }
        }
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render solid background
        this.method_25420(context);
        
        // Render widgets
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Title
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        
        // Labels
        ModConfig config = ConfigManager.getConfig();
        
        // Show current config key
        class_2561 configKeyText = class_2561.method_43469("text.config.hotbarkeys.info.configKey", 
            config.getKeyName(config.getConfigKey()));
        context.method_27534(field_22793, configKeyText, field_22789 / 2, 135, 0xAAAAAA);
        
        // Column headers for the centered layout
        int totalWidth = GRID_COLS * (BUTTON_WIDTH + KEY_BUTTON_WIDTH + BUTTON_SPACING_X) - BUTTON_SPACING_X;
        // Repeats the centring arithmetic from method_25426, so the headers line up with the
        // button grid at any screen width.
        int startX = (field_22789 - totalWidth) / 2;
        
        class_2561 actionHeader = class_2561.method_43471("text.config.hotbarkeys.header.action");
        class_2561 keyHeader = class_2561.method_43471("text.config.hotbarkeys.header.key");
        
        // Position headers centered over their respective columns
        context.method_27535(field_22793, actionHeader, 
            startX + BUTTON_WIDTH / 2 - field_22793.method_27525(actionHeader) / 2, 135, 0xFFFFFF);
        // Both headers sit over the first column only. The action header is centred at startX + 50
        // and the key header at startX + 100 + 8 + 40 = startX + 148, each shifted left by half
        // its text width.
        context.method_27535(field_22793, keyHeader, 
            startX + BUTTON_WIDTH + BUTTON_SPACING_X + KEY_BUTTON_WIDTH / 2 - field_22793.method_27525(keyHeader) / 2, 135, 0xFFFFFF);
        
        // Show conflict message
        if (showingConflictMessage) {
            // Drawn at field_22790 - 80, between the capture instruction at - 100 and the save
            // button at - 50. It is visible only until conflictTimer runs out.
            context.method_27534(field_22793, conflictMessage, field_22789 / 2, field_22790 - 80, 0xFF5555);
        }
        
        // Instructions
        if (waitingForKey != -1) {
            // Shown for the whole capture, whether a slot key or the config key is being set.
            class_2561 instruction = class_2561.method_43471("text.config.hotbarkeys.instruction.pressEscToCancel");
            context.method_27534(field_22793, instruction, 
                field_22789 / 2, field_22790 - 100, 0x0AAAAA);
        }
    }
    
    public void method_25420(class_332 context) {
        // Render a solid dark background
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
    }
    
    @Override
    public void method_25419() {
        // Switches to the stored parent without saving, so unsaved edits remain only in the
        // in-memory config.
        field_22787.method_1507(parent);
    }
    
    // Helper methods for button text
    private class_2561 getEnabledButtonText() {
        boolean enabled = ConfigManager.getConfig().isModEnabled();
        if (enabled) {
            return class_2561.method_43471("text.config.hotbarkeys.status.enabled");
        } else {
            return class_2561.method_43471("text.config.hotbarkeys.status.disabled");
        }
    }
    
    private class_2561 getDelayText(int delay) {
        // Shows the delay number exactly as passed in from the slider or the config, with no
        // conversion.
        return class_2561.method_43469("text.config.hotbarkeys.option.clickDelay.value", delay);
    }
    
    private class_2561 getConfigKeyButtonText() {
        // While the config key is being captured, the button shows the press-key prompt in place
        // of the key name.
        if (waitingForKey == -2) {
            return class_2561.method_43471("text.config.hotbarkeys.button.pressKey");
        } else {
            ModConfig config = ConfigManager.getConfig();
            class_2561 keyName = config.getKeyName(config.getConfigKey());
            return class_2561.method_43469("text.config.hotbarkeys.option.configKey.value", keyName);
        }
    }
    
    private class_2561 getSlotButtonText(int slot) {
        ModConfig.ClickType type = ConfigManager.getConfig().getClickType(slot);
        return class_2561.method_43469("text.config.hotbarkeys.option.slotAction", 
            slot + 1, type.getDisplayName());
    }
    
    private class_2561 getKeyButtonText(int slot) {
        // Only the slot being captured shows the prompt, since the values -1 and -2 never match a
        // slot from 0 to 8.
        if (waitingForKey == slot) {
            return class_2561.method_43471("text.config.hotbarkeys.button.pressKey");
        } else {
            ModConfig config = ConfigManager.getConfig();
            return config.getKeyName(config.getSlotKey(slot));
        }
    }
    
    private ModConfig.ClickType getNextClickType(ModConfig.ClickType current) {
        return switch (current) {
            case DISABLED -> ModConfig.ClickType.LEFT_CLICK;
            case LEFT_CLICK -> ModConfig.ClickType.RIGHT_CLICK;
            case RIGHT_CLICK -> ModConfig.ClickType.DISABLED;
            // Any other ClickType constant falls back to DISABLED, so the cycle restarts from
            // there.
            default -> ModConfig.ClickType.DISABLED;
        };
    }
}
