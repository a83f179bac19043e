/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/** Builds a query of conditions that all must hold. */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Object[]> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** The property equals the value (strings compared as they are). */
    public QueryBuilder<T> equal(Property property, String value) {
        conditions.add(new Object[]{property, value});
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
