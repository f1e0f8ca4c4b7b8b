/*
 * Holds the mod's settings for nine hotbar slots, numbered 0 to 8. Each slot has a click type, a
 * bound input code and a flag that says whether the code is a mouse button. The class also holds a
 * global enabled switch, a click delay clamped to 0–20 and a separate config key stored as the
 * same code-plus-flag pair. Slot setters ignore indexes outside 0–8, and slot getters return
 * DISABLED, -1 or false for them. The map and array getters return copies. getKeyName turns a code
 * and flag into display text, and hasKeyConflict checks a candidate binding against the config key
 * and the other slots.
 */
package com.example.hotbarkeys.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;

import org.lwjgl.glfw.GLFW;

public class ModConfig {
    
    /**
     * Each constant carries a key string that is used for its display text. DISABLED is the
     * starting value for every slot and the fallback for out-of-range slot indexes.
     */
    public enum ClickType {
        LEFT_CLICK("text.config.hotbarkeys.clicktype.left_click"),
        RIGHT_CLICK("text.config.hotbarkeys.clicktype.right_click"), 
        DISABLED("text.config.hotbarkeys.clicktype.disabled");
        
        private final String translationKey;
        
        ClickType(String translationKey) {
            this.translationKey = translationKey;
        }
        
        /**
         * A new class_2561 is built from the stored key string with method_43471 on each call;
         * nothing is cached.
         */
        public class_2561 getDisplayName() {
            return class_2561.method_43471(translationKey);
        }
        
        public String getTranslationKey() {
            return translationKey;
        }
    }
    
    /**
     * Array of length 9, indexed by slot. The constructor fills it with DISABLED, so a fresh
     * config has no null entries.
     */
    private ClickType[] slotClickTypes;
    private boolean modEnabled;
    private int clickDelay;
    /**
     * After construction, keys 0–8 are always present. setSlotKey writes this map and
     * slotIsMouseButton together, so a slot's code and flag stay in step.
     */
    private Map<Integer, Integer> slotKeys; // Привязки клавиш к слотам (key code)
    private Map<Integer, Boolean> slotIsMouseButton; // Указывает, является ли клавиша кнопкой мыши
    /**
     * A code alone does not identify an input. Every comparison in this class pairs it with the
     * matching mouse flag.
     */
    private int configKey; // Клавиша для открытия конфигурации
    private boolean configIsMouseButton; // Указывает, является ли configKey кнопкой мыши
    
    /**
     * Defaults: mod enabled, delay 0, config key H on the keyboard, and every slot DISABLED and
     * unbound.
     */
    public ModConfig() {
        this.slotClickTypes = new ClickType[9];
        this.modEnabled = true;
        this.clickDelay = 0;
        this.slotKeys = new HashMap<>();
        this.slotIsMouseButton = new HashMap<>();
        this.configKey = GLFW.GLFW_KEY_H; // По умолчанию H для конфигурации
        this.configIsMouseButton = false; // По умолчанию не кнопка мыши
        
        for (int i = 0; i < 9; i++) {
            this.slotClickTypes[i] = ClickType.DISABLED;
        }
        
        // Инициализация клавиш по умолчанию
        initDefaultKeys();
    }
    
    /**
     * Puts an entry for each slot 0–8 in both maps. Because put overwrites, calling it again
     * resets all bindings to unbound keyboard entries.
     */
    private void initDefaultKeys() {
        for (int i = 0; i < 9; i++) {
            slotKeys.put(i, -1); // -1 означает "не привязана"
            slotIsMouseButton.put(i, false); // По умолчанию клавиатура
        }
    }
    
    /**
     * Guarding the index means slot -1 or 9 returns DISABLED instead of throwing
     * ArrayIndexOutOfBoundsException.
     */
    public ClickType getClickType(int slot) {
        if (slot >= 0 && slot < 9) {
            return slotClickTypes[slot];
        }
        return ClickType.DISABLED;
    }
    
    /**
     * An out-of-range slot is dropped silently, and the array stays unchanged.
     */
    public void setClickType(int slot, ClickType clickType) {
        if (slot >= 0 && slot < 9) {
            slotClickTypes[slot] = clickType;
        }
    }
    
    public boolean isModEnabled() {
        return modEnabled;
    }
    
    public void setModEnabled(boolean enabled) {
        this.modEnabled = enabled;
    }
    
    public int getClickDelay() {
        return clickDelay;
    }
    
    /**
     * Example: 25 is stored as 20, -3 as 0, and 7 stays 7.
     */
    public void setClickDelay(int delay) {
        this.clickDelay = Math.max(0, Math.min(20, delay)); // Ограничиваем от 0 до 20 тиков
    }
    
    /**
     * Because the array is cloned, a caller that writes into the result does not change the stored
     * click types. Use setClickType for that.
     */
    public ClickType[] getAllClickTypes() {
        return slotClickTypes.clone();
    }
    
    // Методы для работы с привязками клавиш
    public int getSlotKey(int slot) {
        // getOrDefault makes a missing slot read as unbound. For example, getSlotKey(12) returns
        // -1, because setSlotKey never stores slots outside 0–8.
        return slotKeys.getOrDefault(slot, -1);
    }
    
    public boolean isSlotMouseButton(int slot) {
        // A missing slot reads as a keyboard binding (false), matching the default that
        // initDefaultKeys stores.
        return slotIsMouseButton.getOrDefault(slot, false);
    }
    
    /**
     * Both maps are written under one bounds check, so a slot never has its code updated without
     * its flag. No conflict check happens here; callers that need one must call hasKeyConflict
     * first.
     */
    public void setSlotKey(int slot, int keyCode, boolean isMouseButton) {
        if (slot >= 0 && slot < 9) {
            slotKeys.put(slot, keyCode);
            slotIsMouseButton.put(slot, isMouseButton);
        }
    }
    
    /**
     * Keyboard shortcut overload; it always stores the flag as false.
     */
    public void setSlotKey(int slot, int keyCode) {
        // Считаем клавишу клавиатурной
        setSlotKey(slot, keyCode, false);
    }
    
    public int getConfigKey() {
        return configKey;
    }
    
    public boolean isConfigMouseButton() {
        return configIsMouseButton;
    }
    
    /**
     * Any code is accepted without a range or conflict check, including -1.
     */
    public void setConfigKey(int keyCode, boolean isMouseButton) {
        this.configKey = keyCode;
        this.configIsMouseButton = isMouseButton;
    }
    
    public void setConfigKey(int keyCode) {
        setConfigKey(keyCode, false);
    }
    
    // Методы для получения отображаемых названий клавиш
    public class_2561 getKeyName(int keyCode, boolean isMouseButton) {
        // -1 is tested before the flag, so an unbound entry shows the unassigned text whether or
        // not it is marked as a mouse button.
        if (keyCode == -1) {
            return class_2561.method_43471("text.config.hotbarkeys.key.unassigned");
        }
        
        if (isMouseButton) {
            return getMouseButtonName(keyCode);
        } else {
            return getKeyboardKeyName(keyCode);
        }
    }
    
    /**
     * Treats the code as a keyboard key. A mouse code passed here gets the keyboard naming path,
     * not the mouse one.
     */
    public class_2561 getKeyName(int keyCode) {
        return getKeyName(keyCode, false);
    }
    
    /**
     * Codes 0–7 map to named mouse entries through method_43471. Any other code falls back to
     * literal text, for example 9 gives "Mouse 9".
     */
    private class_2561 getMouseButtonName(int buttonCode) {
        return switch (buttonCode) {
            case 0 -> class_2561.method_43471("text.config.hotbarkeys.mouse.left");
            case 1 -> class_2561.method_43471("text.config.hotbarkeys.mouse.right");
            case 2 -> class_2561.method_43471("text.config.hotbarkeys.mouse.middle");
            case 3 -> class_2561.method_43471("text.config.hotbarkeys.mouse.side1");
            case 4 -> class_2561.method_43471("text.config.hotbarkeys.mouse.side2");
            case 5 -> class_2561.method_43471("text.config.hotbarkeys.mouse.side3");
            case 6 -> class_2561.method_43471("text.config.hotbarkeys.mouse.side4");
            case 7 -> class_2561.method_43471("text.config.hotbarkeys.mouse.side5");
            default -> class_2561.method_43470("Mouse " + buttonCode);
        };
    }
    
    /**
     * Digits, letters, F1–F12 and symbols become literal text through method_43470. Special and
     * modifier keys go through method_43471 key strings so they can be shown in other wording.
     */
    private class_2561 getKeyboardKeyName(int keyCode) {
        return switch (keyCode) {
            // Цифровые клавиши
            case GLFW.GLFW_KEY_0 -> class_2561.method_43470("0");
            case GLFW.GLFW_KEY_1 -> class_2561.method_43470("1");
            case GLFW.GLFW_KEY_2 -> class_2561.method_43470("2");
            case GLFW.GLFW_KEY_3 -> class_2561.method_43470("3");
            case GLFW.GLFW_KEY_4 -> class_2561.method_43470("4");
            case GLFW.GLFW_KEY_5 -> class_2561.method_43470("5");
            case GLFW.GLFW_KEY_6 -> class_2561.method_43470("6");
            case GLFW.GLFW_KEY_7 -> class_2561.method_43470("7");
            case GLFW.GLFW_KEY_8 -> class_2561.method_43470("8");
            case GLFW.GLFW_KEY_9 -> class_2561.method_43470("9");
            
            // Буквенные клавиши
            case GLFW.GLFW_KEY_A -> class_2561.method_43470("A");
            case GLFW.GLFW_KEY_B -> class_2561.method_43470("B");
            case GLFW.GLFW_KEY_C -> class_2561.method_43470("C");
            case GLFW.GLFW_KEY_D -> class_2561.method_43470("D");
            case GLFW.GLFW_KEY_E -> class_2561.method_43470("E");
            case GLFW.GLFW_KEY_F -> class_2561.method_43470("F");
            case GLFW.GLFW_KEY_G -> class_2561.method_43470("G");
            case GLFW.GLFW_KEY_H -> class_2561.method_43470("H");
            case GLFW.GLFW_KEY_I -> class_2561.method_43470("I");
            case GLFW.GLFW_KEY_J -> class_2561.method_43470("J");
            case GLFW.GLFW_KEY_K -> class_2561.method_43470("K");
            case GLFW.GLFW_KEY_L -> class_2561.method_43470("L");
            case GLFW.GLFW_KEY_M -> class_2561.method_43470("M");
            case GLFW.GLFW_KEY_N -> class_2561.method_43470("N");
            case GLFW.GLFW_KEY_O -> class_2561.method_43470("O");
            case GLFW.GLFW_KEY_P -> class_2561.method_43470("P");
            case GLFW.GLFW_KEY_Q -> class_2561.method_43470("Q");
            case GLFW.GLFW_KEY_R -> class_2561.method_43470("R");
            case GLFW.GLFW_KEY_S -> class_2561.method_43470("S");
            case GLFW.GLFW_KEY_T -> class_2561.method_43470("T");
            case GLFW.GLFW_KEY_U -> class_2561.method_43470("U");
            case GLFW.GLFW_KEY_V -> class_2561.method_43470("V");
            case GLFW.GLFW_KEY_W -> class_2561.method_43470("W");
            case GLFW.GLFW_KEY_X -> class_2561.method_43470("X");
            case GLFW.GLFW_KEY_Y -> class_2561.method_43470("Y");
            case GLFW.GLFW_KEY_Z -> class_2561.method_43470("Z");
            
            // Функциональные клавиши
            case GLFW.GLFW_KEY_F1 -> class_2561.method_43470("F1");
            case GLFW.GLFW_KEY_F2 -> class_2561.method_43470("F2");
            case GLFW.GLFW_KEY_F3 -> class_2561.method_43470("F3");
            case GLFW.GLFW_KEY_F4 -> class_2561.method_43470("F4");
            case GLFW.GLFW_KEY_F5 -> class_2561.method_43470("F5");
            case GLFW.GLFW_KEY_F6 -> class_2561.method_43470("F6");
            case GLFW.GLFW_KEY_F7 -> class_2561.method_43470("F7");
            case GLFW.GLFW_KEY_F8 -> class_2561.method_43470("F8");
            case GLFW.GLFW_KEY_F9 -> class_2561.method_43470("F9");
            case GLFW.GLFW_KEY_F10 -> class_2561.method_43470("F10");
            case GLFW.GLFW_KEY_F11 -> class_2561.method_43470("F11");
            case GLFW.GLFW_KEY_F12 -> class_2561.method_43470("F12");
            
            // Специальные клавиши
            case GLFW.GLFW_KEY_SPACE -> class_2561.method_43471("text.config.hotbarkeys.key.space");
            case GLFW.GLFW_KEY_ESCAPE -> class_2561.method_43471("text.config.hotbarkeys.key.escape");
            case GLFW.GLFW_KEY_ENTER -> class_2561.method_43471("text.config.hotbarkeys.key.enter");
            case GLFW.GLFW_KEY_TAB -> class_2561.method_43471("text.config.hotbarkeys.key.tab");
            case GLFW.GLFW_KEY_BACKSPACE -> class_2561.method_43471("text.config.hotbarkeys.key.backspace");
            case GLFW.GLFW_KEY_INSERT -> class_2561.method_43471("text.config.hotbarkeys.key.insert");
            case GLFW.GLFW_KEY_DELETE -> class_2561.method_43471("text.config.hotbarkeys.key.delete");
            case GLFW.GLFW_KEY_RIGHT -> class_2561.method_43471("text.config.hotbarkeys.key.right");
            case GLFW.GLFW_KEY_LEFT -> class_2561.method_43471("text.config.hotbarkeys.key.left");
            case GLFW.GLFW_KEY_DOWN -> class_2561.method_43471("text.config.hotbarkeys.key.down");
            case GLFW.GLFW_KEY_UP -> class_2561.method_43471("text.config.hotbarkeys.key.up");
            case GLFW.GLFW_KEY_PAGE_UP -> class_2561.method_43471("text.config.hotbarkeys.key.pageup");
            case GLFW.GLFW_KEY_PAGE_DOWN -> class_2561.method_43471("text.config.hotbarkeys.key.pagedown");
            case GLFW.GLFW_KEY_HOME -> class_2561.method_43471("text.config.hotbarkeys.key.home");
            case GLFW.GLFW_KEY_END -> class_2561.method_43471("text.config.hotbarkeys.key.end");
            case GLFW.GLFW_KEY_CAPS_LOCK -> class_2561.method_43471("text.config.hotbarkeys.key.capslock");
            
            // Модификаторы
            case GLFW.GLFW_KEY_LEFT_SHIFT -> class_2561.method_43471("text.config.hotbarkeys.key.shift");
            case GLFW.GLFW_KEY_RIGHT_SHIFT -> class_2561.method_43471("text.config.hotbarkeys.key.right_shift");
            case GLFW.GLFW_KEY_LEFT_CONTROL -> class_2561.method_43471("text.config.hotbarkeys.key.ctrl");
            case GLFW.GLFW_KEY_RIGHT_CONTROL -> class_2561.method_43471("text.config.hotbarkeys.key.right_ctrl");
            case GLFW.GLFW_KEY_LEFT_ALT -> class_2561.method_43471("text.config.hotbarkeys.key.alt");
            case GLFW.GLFW_KEY_RIGHT_ALT -> class_2561.method_43471("text.config.hotbarkeys.key.right_alt");
            
            // Символы
            case GLFW.GLFW_KEY_GRAVE_ACCENT -> class_2561.method_43470("`");
            case GLFW.GLFW_KEY_MINUS -> class_2561.method_43470("-");
            case GLFW.GLFW_KEY_EQUAL -> class_2561.method_43470("=");
            case GLFW.GLFW_KEY_LEFT_BRACKET -> class_2561.method_43470("[");
            case GLFW.GLFW_KEY_RIGHT_BRACKET -> class_2561.method_43470("]");
            case GLFW.GLFW_KEY_BACKSLASH -> class_2561.method_43470("\\");
            case GLFW.GLFW_KEY_SEMICOLON -> class_2561.method_43470(";");
            case GLFW.GLFW_KEY_APOSTROPHE -> class_2561.method_43470("'");
            case GLFW.GLFW_KEY_COMMA -> class_2561.method_43470(",");
            case GLFW.GLFW_KEY_PERIOD -> class_2561.method_43470(".");
            case GLFW.GLFW_KEY_SLASH -> class_2561.method_43470("/");
            
            // Any code not listed here gives "Key " followed by the number, for example 999 gives
            // "Key 999".
            default -> class_2561.method_43470("Key " + keyCode);
        };
    }
    
    // Метод для проверки конфликта клавиш
    public boolean hasKeyConflict(int keyCode, boolean isMouseButton, int excludeSlot) {
        // Because -1 returns early, any number of slots can be unbound at once without counting as
        // a conflict. A match also needs the same mouse flag, so mouse button 0 and keyboard code
        // 0 never clash.
        if (keyCode == -1) return false; // "Не привязана" не может конфликтовать
        
        // Проверяем конфликт с конфигурационной клавишей
        if (keyCode == configKey && isMouseButton == configIsMouseButton) return true;
        
        // Проверяем конфликт с другими слотами
        for (int i = 0; i < 9; i++) {
            // Skipping excludeSlot lets a slot keep or re-set its own key. Example: if slot 2
            // holds keyboard code 75, then hasKeyConflict(75, false, 2) is false, while
            // hasKeyConflict(75, false, 3) is true. An excludeSlot outside 0–8 checks all nine
            // slots.
            if (i == excludeSlot) continue;
            // The defaults keep the loop working even if an entry is missing; a missing slot then
            // counts as unbound keyboard and never matches a real code.
            int slotKey = slotKeys.getOrDefault(i, -1);
            boolean slotIsMouseBtn = slotIsMouseButton.getOrDefault(i, false);
            if (slotKey == keyCode && slotIsMouseBtn == isMouseButton) return true;
        }
        
        // Reached only after the config key and every non-excluded slot have differed in code or
        // in flag.
        return false;
    }
    
    public boolean hasKeyConflict(int keyCode, int excludeSlot) {
        // Keyboard overload; it checks the code only against keyboard bindings and the config key,
        // and only if that key is also keyboard.
        return hasKeyConflict(keyCode, false, excludeSlot);
    }
    
    public Map<Integer, Integer> getAllSlotKeys() {
        // Returns a new map, so changes to the result do not reach the config. Bindings change
        // only through setSlotKey.
        return new HashMap<>(slotKeys);
    }
    
    public Map<Integer, Boolean> getAllSlotMouseButtons() {
        // Same copying rule as getAllSlotKeys. Read the two copies together to pair each slot's
        // code with its flag.
        return new HashMap<>(slotIsMouseButton);
    }
    
    // Вспомогательные методы
    public static boolean isMouseButton(int keyCode) {
        // Classifies by numeric range alone and does not look at any stored flag. For example, 3
        // returns true and 72 returns false.
        return keyCode >= 0 && keyCode <= 7; // Mouse buttons range from 0 to 7
    }
    
    public static boolean isValidKeyboardKey(int keyCode) {
        // Passes every code except -1 and 0–7. For example, 72 passes and 3 fails.
        return keyCode != -1 && !isMouseButton(keyCode);
    }
    
    public static boolean isValidMouseButton(int keyCode) {
        // Uses the same 0–7 range as isMouseButton, so the two always agree.
        return keyCode >= 0 && keyCode <= 7;
    }
}
