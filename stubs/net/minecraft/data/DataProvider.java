// Stand-in for Minecraft 1.20.1's data provider (not the game): writes JSON with sorted keys ("type"
// and "parent" first), indented by two spaces.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    Comparator<String> KEY_COMPARATOR = Comparator.comparingInt((String key) -> switch (key) {
        case "type" -> 0;
        case "parent" -> 1;
        default -> 2;
    }).thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> m_213708_(CachedOutput output);

    /**
     * Writes at once on the calling thread and turns a write error into an UncheckedIOException,
     * while the game does the write on a background executor and returns that pending future.
     */
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json));
        try {
            output.m_213871_(path, (text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return CompletableFuture.completedFuture(null);
    }

    private static JsonElement sorted(JsonElement json) {
        if (json instanceof JsonArray array) {
            JsonArray copy = new JsonArray();
            array.forEach(element -> copy.add(sorted(element)));
            return copy;
        }
        if (!(json instanceof JsonObject object)) return json;
        List<String> keys = new ArrayList<>(object.keySet());
        keys.sort(KEY_COMPARATOR);
        JsonObject copy = new JsonObject();
        for (String key : keys) copy.add(key, sorted(object.get(key)));
        return copy;
    }
}
