package ru.vk.mobile.common.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import unnamed.JsonNode;

/**
 * Base of the parsers that read a JSON text into T.
 */
public abstract class AbstractParser<T> {

    protected static final Gson GSON = new Gson();

    public abstract T parseJSON(String json) throws Exception;

    /**
     * The text as a JSON object, or null when it is no object.
     */
    protected JsonNode parseAsObject(String json) {
        try {
            JsonElement element = new JsonParser().parse(json);
            return element.isJsonObject() ? new JsonNode(element) : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    protected boolean hasNotNull(JsonNode node, String key) {
        return node != null && !node.isNull(key);
    }

    /**
     * The string under key in the JSON object text, or fallback when it is missing or null.
     */
    protected String optString(String json, String key, String fallback) {
        JsonNode node = parseAsObject(json);
        return hasNotNull(node, key) ? node.getString(key) : fallback;
    }
}
