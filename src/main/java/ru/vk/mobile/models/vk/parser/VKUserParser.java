/*
 * Maps the first element of the response array to a VKUser with GSON, and returns null when there
 * is no parsed object or no non-null response field.
 */
package ru.vk.mobile.models.vk.parser;

import ru.vk.mobile.common.model.AbstractParser;
import ru.vk.mobile.models.vk.entity.VKUser;

import unnamed.JsonNode;

public class VKUserParser extends AbstractParser<VKUser> {

    @Override
    public VKUser parseJSON(String json) throws Exception {
        JsonNode node = parseAsObject(json);
        return node != null && hasNotNull(node, "response")
                ? GSON.fromJson(node.getArray("response").get(0).toJsonString(), VKUser.class) : null;
    }

}
