/*
 * Describes a relation from one ObjectBox entity type to another, holding the two EntityInfo
 * descriptors, a getter for target ids and a numeric relation id. It is serializable and fully
 * immutable once built.
 */
package unnamed;

import java.io.Serializable;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;

public class RelationInfo<TARGET> implements Serializable {
    public final Property property;
    public final EntityInfo sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final ToManyGetter targetGetter;
    public final ToManyGetter sourceGetter;
    public final IdGetter targetIdGetter;
    public final int relationId;

    /**
     * This is the only constructor, so property, sourceGetter and targetGetter are always null;
     * code using this class must not rely on them.
     */
    public RelationInfo(EntityInfo sourceInfo, EntityInfo<TARGET> targetInfo, IdGetter targetIdGetter, int relationId) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.relationId = relationId;
        this.targetIdGetter = targetIdGetter;
        this.property = null;
        this.sourceGetter = null;
        this.targetGetter = null;
    }

    @Override
    public String toString() {
        // Calls getEntityClass on both infos, so a null sourceInfo or targetInfo makes this throw
        // a NullPointerException.
        return "RelationInfo from " + this.sourceInfo.getEntityClass() + " to " + this.targetInfo.getEntityClass();
    }
}
