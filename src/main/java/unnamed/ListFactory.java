/*
 * Serializable factory for new lists; the default hands out a fresh, empty CopyOnWriteArrayList on
 * every call.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ListFactory extends Serializable {
    <T> List<T> newList();

    public class DefaultListFactory implements ListFactory {
        public DefaultListFactory() {
        }

        @Override
        public <T> List<T> newList() {
            return new CopyOnWriteArrayList<>();
        }
    }
}
