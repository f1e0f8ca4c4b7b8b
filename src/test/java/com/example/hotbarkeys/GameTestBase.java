package com.example.hotbarkeys;

import com.example.hotbarkeys.config.ConfigManager;
import com.example.hotbarkeys.config.ModConfig;
import com.example.hotbarkeys.util.HotbarManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFW;

/**
 * Starts the mod once through fabric.mod.json, as Fabric does, and gives each test a player in a
 * world, on slot 0, with the default config.
 */
public abstract class GameTestBase {
    protected static final class_310 client = class_310.method_1551();
    protected static final Path configFile = FabricLoader.getInstance().getConfigDir().resolve("hotbarkeys.json");

    static {
        try {
            FabricLoader.getInstance().startMods();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @BeforeEach
    void resetGame() throws IOException {
        Files.createDirectories(configFile.getParent());
        Files.writeString(configFile, "{}");
        ConfigManager.loadConfig();
        HotbarManager.stopProcessing();
        for (int key = 0; key <= GLFW.GLFW_KEY_LAST; key++) {
            client.releaseKey(key);
        }
        client.method_1507(null);
        client.joinWorld();
        client.tick();
    }

    protected static ModConfig config() {
        return ConfigManager.getConfig();
    }

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            client.tick();
        }
    }

    /** Presses a key for one tick, then releases it for one. */
    protected static void tap(int key) {
        client.pressKey(key);
        client.tick();
        client.releaseKey(key);
        client.tick();
    }
}
