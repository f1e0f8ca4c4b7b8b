/*
 * Entry point run when the mod initializes: it logs a startup message and loads settings through
 * ConfigManager.loadConfig. MOD_ID names the shared LOGGER, which the client class also uses.
 */
package com.example.hotbarkeys;

import com.example.hotbarkeys.config.ConfigManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HotbarKeysMod implements ModInitializer {
    public static final String MOD_ID = "hotbarkeys";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Загрузка мода Hotbar Keys");
        
        // Загружаем конфигурацию
        ConfigManager.loadConfig();
    }
}
