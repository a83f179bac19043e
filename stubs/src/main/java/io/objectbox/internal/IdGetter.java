/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
