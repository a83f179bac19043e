/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/** Runs over the box's entities each time it is asked. */
public class Query<T> {
    private final Box<T> box;
    private final List<Object[]> conditions;

    Query(Box<T> box, List<Object[]> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matches(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return find().size();
    }

    private boolean matches(T entity) {
        for (Object[] condition : conditions) {
            Object value = Property.class.cast(condition[0]).valueOf(entity);
            if (value == null ? condition[1] != null : !value.toString().equals(condition[1])) {
                return false;
            }
        }
        return true;
    }
}
