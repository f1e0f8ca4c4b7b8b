// Stand-in for Minecraft 1.20.1: a text (class_2561). A translated text is looked up in the mod's
// language file, as the game does; a key with no entry shows as the key itself.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_2561 {
    private static JsonObject language;

    private final String text;
    /** null for a literal text; the arguments for the %s of a translated one. */
    private final Object[] args;

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    /** Host side: the text as the player reads it. */
    public String getString() {
        if (args == null) {
            return text;
        }
        JsonObject entries = language();
        return entries.has(text) ? String.format(entries.get(text).getAsString(), args) : text;
    }

    @Override
    public String toString() {
        return getString();
    }

    private static JsonObject language() {
        if (language == null) {
            InputStream in = class_2561.class.getResourceAsStream("/assets/hotbarkeys/lang/en_us.json");
            language = in == null ? new JsonObject()
                : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return language;
    }
}
