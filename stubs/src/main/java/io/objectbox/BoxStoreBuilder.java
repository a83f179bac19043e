/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** Collects the model and the entity types, then builds the store. */
public class BoxStoreBuilder {
    private final String model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private Object context;

    public BoxStoreBuilder(byte[] model) {
        this.model = new String(model, Charset.forName("UTF-8"));
    }

    /** Registers an entity type; its name and id must be those the model gives it. */
    public void entity(EntityInfo<?> entityInfo) {
        if (!model.contains("entity " + entityInfo.getEntityName() + " " + entityInfo.getEntityId() + " ")) {
            throw new IllegalArgumentException("Entity " + entityInfo.getEntityName() + " does not match the model");
        }
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        if (context == null) {
            throw new IllegalStateException("Android context is required");
        }
        return new BoxStore(entities);
    }
}
