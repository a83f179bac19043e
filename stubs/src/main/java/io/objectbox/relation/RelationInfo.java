/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox.relation;

import java.io.Serializable;

import io.objectbox.EntityInfo;
import io.objectbox.internal.ToManyGetter;

/** A to-many relation from one entity to another. */
public class RelationInfo<TARGET> implements Serializable {
    public final EntityInfo sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final ToManyGetter toManyGetter;
    public final int relationId;

    public RelationInfo(EntityInfo sourceInfo, EntityInfo<TARGET> targetInfo, ToManyGetter toManyGetter, int relationId) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.toManyGetter = toManyGetter;
        this.relationId = relationId;
    }
}
