/*
 * Client entry point: it loads the configuration, registers key bindings, then hooks a callback
 * that runs at the end of every client tick. Loading comes before registration so that KeyBindings
 * can read the settings. The tick callback either drives input handling and hotbar processing or
 * halts that processing, depending on client.field_1724.
 */
package com.example.hotbarkeys.client;

import com.example.hotbarkeys.HotbarKeysMod;
import com.example.hotbarkeys.config.ConfigManager;
import com.example.hotbarkeys.util.HotbarManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class HotbarKeysClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HotbarKeysMod.LOGGER.info("Инициализация клиентской части Hotbar Keys");
        
        // Загружаем конфигурацию
        ConfigManager.loadConfig();
        
        // Регистрируем биндинги клавиш
        KeyBindings.registerKeyBindings();
        
        // Регистрируем обработчик тиков
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Within one tick, key presses are read before HotbarManager.tick runs, so a press is
            // handled in the same tick it is seen. While field_1724 is null, every tick calls
            // stopProcessing instead.
            if (client.field_1724 != null) {
                KeyBindings.handleKeyPresses();
                HotbarManager.tick();
            } else {
                HotbarManager.stopProcessing();
            }
        });
        
        HotbarKeysMod.LOGGER.info("Hotbar Keys успешно инициализирован");
    }
}
