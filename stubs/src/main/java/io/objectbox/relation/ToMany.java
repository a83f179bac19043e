/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox.relation;

import java.util.ArrayList;

import io.objectbox.Cursor;

/** The target entities of a to-many relation; those not stored yet are put with the source. */
public class ToMany<TARGET> extends ArrayList<TARGET> {
    private final Object entity;
    private final RelationInfo<TARGET> relationInfo;

    public ToMany(Object sourceEntity, RelationInfo<TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public boolean internalCheckApplyToDbRequired() {
        for (TARGET target : this) {
            if (relationInfo.targetInfo.getIdGetter().getId(target) == 0) {
                return true;
            }
        }
        return false;
    }

    public void internalApplyToDb(Cursor sourceCursor, Cursor targetCursor) {
        for (TARGET target : this) {
            if (relationInfo.targetInfo.getIdGetter().getId(target) == 0) {
                targetCursor.putEntity(target);
            }
        }
    }
}
