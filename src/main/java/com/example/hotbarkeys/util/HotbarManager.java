package com.example.hotbarkeys.util;

import com.example.hotbarkeys.config.ConfigManager;
import com.example.hotbarkeys.config.ModConfig;

import net.minecraft.class_1268;
import net.minecraft.class_2868;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Manages the hotbar slot switching and automated clicking functionality.
 * This class handles the core logic for temporarily switching slots and performing actions.
 */
public class HotbarManager {
    /**
     * All state is static, so the whole client runs one slot action at a time.
     */
    private static class_310 client = class_310.method_1551();
    private static int originalSlot = -1;
    private static int targetSlot = -1;
    /**
     * Non-null whenever isProcessing is true. performClick switches on it.
     */
    private static ModConfig.ClickType pendingClick = null;
    private static int ticksWaited = 0;
    private static boolean isProcessing = false;
    private static boolean hasPerformedClick = false;
    
    /**
     * Handles a hotbar slot key press.
     * Switches to the specified slot and schedules the configured action.
     * 
     * @param slot The target slot (0-8)
     */
    public static void handleSlotPress(int slot) {
        // The checks run in this order, and any failure leaves the state untouched.
        if (!ConfigManager.getConfig().isModEnabled()) return;
        if (client.field_1724 == null || client.field_1687 == null) return;
        
        ModConfig.ClickType clickType = ConfigManager.getConfig().getClickType(slot);
        if (clickType == ModConfig.ClickType.DISABLED) return;
        
        // Don't interrupt if already processing
        if (isProcessing) return;
        
        // Store original state
        originalSlot = client.field_1724.method_31548().field_7545;
        targetSlot = slot;
        pendingClick = clickType;
        ticksWaited = 0;
        isProcessing = true;
        hasPerformedClick = false;
        
        // Switch to target slot immediately
        switchToSlot(targetSlot);
    }
    
    /**
     * Called every client tick to handle delayed actions and cleanup.
     */
    public static void tick() {
        if (!isProcessing) return;
        
        ticksWaited++;
        
        // A delay of 0 still waits one tick. With a delay of 5, the click runs on tick 5 and the
        // switch back on tick 7.
        int delay = Math.max(1, ConfigManager.getConfig().getClickDelay()); // Ensure at least 1 tick
        
        // Perform the click after the configured delay (only once)
        if (!hasPerformedClick && ticksWaited >= delay) {
            performClick();
            hasPerformedClick = true;
        }
        
        // Switch back to original slot after click has been processed
        // Wait two more ticks so the click action is fully processed
        if (hasPerformedClick && ticksWaited >= delay + 2) {
            // If the player is gone, the switch back is skipped but the state is still reset.
            if (client.field_1724 != null && originalSlot >= 0 && originalSlot < 9) {
                switchToSlot(originalSlot);
            }
            resetState();
        }
    }
    
    /**
     * Switches the player's selected hotbar slot.
     * 
     * @param slot Target slot index (0-8)
     */
    private static void switchToSlot(int slot) {
        if (client.field_1724 == null || client.method_1562() == null) return;
        
        // The local selection and the class_2868 packet carry the same slot. Change them together
        // or they diverge.
        client.field_1724.method_31548().field_7545 = slot;
        client.method_1562().method_2883(new class_2868(slot));
    }
    
    /**
     * Performs the configured mouse click action.
     */
    private static void performClick() {
        if (client.field_1724 == null || client.field_1761 == null) return;
        
        switch (pendingClick) {
            case LEFT_CLICK -> {
                if (client.field_1765 != null) {
                    switch (client.field_1765.method_17783()) {
                        case field_1332 -> {
                            // The cast matches the hit type checked by this case.
                            class_3965 blockHit = (class_3965) client.field_1765;
                            client.field_1761.method_2910(blockHit.method_17777(), blockHit.method_17780());
                        }
                        case field_1331 -> {
                            class_3966 entityHit = (class_3966) client.field_1765;
                            client.field_1761.method_2918(client.field_1724, entityHit.method_17782());
                        }
                        default -> {
                            // If looking at nothing, still do the swing animation
                            client.field_1724.method_6104(class_1268.field_5808);
                        }
                    }
                } else {
                    // If the crosshair target is null, still do the swing animation
                    client.field_1724.method_6104(class_1268.field_5808);
                }
            }
            case RIGHT_CLICK -> {
                if (client.field_1765 != null) {
                    switch (client.field_1765.method_17783()) {
                        case field_1332 -> {
                            class_3965 blockHit = (class_3965) client.field_1765;
                            client.field_1761.method_2896(client.field_1724, class_1268.field_5808, blockHit);
                        }
                        case field_1331 -> {
                            class_3966 entityHit = (class_3966) client.field_1765;
                            client.field_1761.method_2905(client.field_1724, entityHit.method_17782(), class_1268.field_5808);
                        }
                        default -> {
                            // Runs when there is no block or entity target.
                            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
                        }
                    }
                } else {
                    client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
                }
            }
            // DISABLED never gets here, because handleSlotPress returns early for it.
            default -> {
            }
        }
    }
    
    /**
     * Resets all state variables after processing is complete.
     */
    private static void resetState() {
        // Restores the idle values that the getters document, including -1 for both slots.
        isProcessing = false;
        hasPerformedClick = false;
        originalSlot = -1;
        targetSlot = -1;
        pendingClick = null;
        ticksWaited = 0;
    }
    
    /**
     * Stops any pending action, restores the original slot and clears the state.
     */
    public static void stopProcessing() {
        // Switches back only if an action was in progress. Otherwise it just clears the state.
        if (isProcessing && client.field_1724 != null && originalSlot >= 0 && originalSlot < 9) {
            switchToSlot(originalSlot);
        }
        resetState();
    }
    
    /**
     * Checks if currently processing a slot switch.
     * 
     * @return true if processing, false otherwise
     */
    public static boolean isProcessing() {
        return isProcessing;
    }
    
    /**
     * Gets the current target slot being processed.
     * 
     * @return The target slot index, or -1 if not processing
     */
    public static int getTargetSlot() {
        return targetSlot;
    }
    
    /**
     * Gets the original slot that was selected before processing started.
     * 
     * @return The original slot index, or -1 if not processing
     */
    public static int getOriginalSlot() {
        return originalSlot;
    }
}
