/* Stand-in for ObjectBox 1.x (no served version fits): keeps entities in memory, with the members the generated files and the models call. */
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE> {
    List getToMany(SOURCE object);
}
