package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a parsed JSON document, as AbstractParser hands it to the parsers.
 */
public class JsonNode {

    private final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element;
    }

    public boolean isNull(String key) {
        return !element.isJsonObject() || !element.getAsJsonObject().has(key)
                || element.getAsJsonObject().get(key).isJsonNull();
    }

    public String getString(String key) {
        return element.getAsJsonObject().get(key).getAsString();
    }

    /**
     * The elements of the array under key.
     */
    public List<JsonNode> getArray(String key) {
        JsonArray array = element.getAsJsonObject().getAsJsonArray(key);
        List<JsonNode> nodes = new ArrayList<>();
        for (JsonElement item : array) {
            nodes.add(new JsonNode(item));
        }
        return nodes;
    }

    public String toJsonString() {
        return element.toString();
    }
}
