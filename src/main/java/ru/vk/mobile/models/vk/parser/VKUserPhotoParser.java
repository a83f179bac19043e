/*
 * Reads photo_200 from the first element of the VK response array, with an empty default passed to
 * optString, and returns null when the response field is absent or null.
 */
package ru.vk.mobile.models.vk.parser;

import ru.vk.mobile.common.model.AbstractParser;

import unnamed.JsonNode;

public class VKUserPhotoParser extends AbstractParser<String> {

    private static final String KEY_PHOTO = "photo_200";

    @Override
    public String parseJSON(String json) throws Exception {
        JsonNode node = parseAsObject(json);
        return node != null && hasNotNull(node, "response")
                ? optString(node.getArray("response").get(0).toJsonString(), KEY_PHOTO, "") : null;
    }

}
