/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox;

import java.nio.charset.Charset;

/** Describes the stored model: entities with their ids, properties and relations, as text. */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        model.append("lastEntity ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.append("lastIndex ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.append("lastRelation ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(Charset.forName("UTF-8"));
    }

    public class EntityBuilder {
        private final String name;
        private final StringBuilder entity = new StringBuilder();

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            entity.insert(0, "entity " + name + " " + id + " " + uid + "\n");
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            entity.append(" lastProperty ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder flags(int flags) {
            entity.append(" flags ").append(flags).append('\n');
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            entity.append(" property ").append(name).append(" type ").append(type);
            return new PropertyBuilder();
        }

        public EntityBuilder relation(String name, int id, long uid, int targetEntityId, long targetEntityUid) {
            entity.append(" relation ").append(name).append(' ').append(id).append(' ').append(uid)
                    .append(" to ").append(targetEntityId).append(' ').append(targetEntityUid).append('\n');
            return this;
        }

        public ModelBuilder entityDone() {
            model.append(entity);
            return ModelBuilder.this;
        }

        public class PropertyBuilder {
            public PropertyBuilder id(int id, long uid) {
                entity.append(" id ").append(id).append(' ').append(uid).append('\n');
                return this;
            }

            public PropertyBuilder flags(int flags) {
                entity.append(" flags ").append(flags).append('\n');
                return this;
            }
        }
    }
}
