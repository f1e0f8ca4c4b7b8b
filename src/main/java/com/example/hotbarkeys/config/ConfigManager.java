package com.example.hotbarkeys.config;

import com.example.hotbarkeys.HotbarKeysMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the live ModConfig and keeps it in hotbarkeys.json in the game's config folder.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Defaults until a file is loaded, never null.
     */
    private static ModConfig config = new ModConfig();
    
    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(HotbarKeysMod.MOD_ID + ".json");
    }
    
    public static ModConfig getConfig() {
        return config;
    }
    
    /**
     * Reads the file into the live config. Without a file the current settings stay and are written;
     * a file that can't be read or parsed gives the defaults.
     */
    public static void loadConfig() {
        Path path = getConfigPath();
        if (!Files.exists(path)) {
            HotbarKeysMod.LOGGER.info("Файл конфигурации не найден, создаём новый: {}", path);
            saveConfig();
            return;
        }
        
        try (Reader reader = Files.newBufferedReader(path)) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            // Пустой файл даёт null: берём значения по умолчанию
            config = loaded != null ? loaded : new ModConfig();
            HotbarKeysMod.LOGGER.info("Конфигурация загружена");
        } catch (IOException | JsonParseException e) {
            HotbarKeysMod.LOGGER.error("Не удалось прочитать конфигурацию, используются значения по умолчанию", e);
            config = new ModConfig();
        }
    }
    
    public static void saveConfig() {
        Path path = getConfigPath();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
            HotbarKeysMod.LOGGER.info("Конфигурация сохранена");
        } catch (IOException e) {
            HotbarKeysMod.LOGGER.error("Не удалось сохранить конфигурацию", e);
        }
    }
}
