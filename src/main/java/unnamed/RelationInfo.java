package unnamed;

import java.io.Serializable;

public class RelationInfo<TARGET> implements Serializable {
    public final io.objectbox.g property;
    public final io.objectbox.c sourceInfo;
    public final io.objectbox.c<TARGET> targetInfo;
    public final io.objectbox.internal.h targetGetter;
    public final io.objectbox.internal.h sourceGetter;
    public final io.objectbox.internal.g targetIdGetter;
    public final int relationId;

    /**
     * This is the only constructor, so property, sourceGetter and targetGetter are always null and
     * callers must not dereference them.
     */
    public RelationInfo(io.objectbox.c sourceInfo, io.objectbox.c<TARGET> targetInfo, io.objectbox.internal.g targetIdGetter, int relationId) {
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
        // Both sourceInfo and targetInfo must be non-null here, because the constructor does not
        // check them.
        return "RelationInfo from " + this.sourceInfo.getEntityClass() + " to " + this.targetInfo.getEntityClass();
    }
}
