/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.query.QueryBuilder;

/** The stored entities of one type, by id, in the order they were first put. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<Long, T> entities = new LinkedHashMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    synchronized long nextId() {
        return ++lastId;
    }

    Cursor<T> cursor() {
        return info.getCursorFactory().createCursor(new Transaction(store), 0, store);
    }

    /** Stores the entity (a new one gets the next id) and returns its id. */
    public synchronized long put(T entity) {
        long id = cursor().put(entity);
        entities.put(id, entity);
        return id;
    }

    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(entities.values());
    }

    public synchronized void removeAll() {
        entities.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}
