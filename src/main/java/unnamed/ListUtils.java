package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Null-safe list helpers. The replacing helpers keep the destination list object and swap its
 * contents, so references already handed out stay current.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> void addAll(Collection<? super T> dst, Collection<? extends T> src) {
        if (dst != null && src != null) {
            dst.addAll(src);
        }
    }

    public static <T> void addAllOptions(Collection<? super T> dst, Collection<? extends T> src) {
        addAll(dst, src);
    }

    public static <T> void replaceAll(Collection<? super T> dst, Collection<? extends T> src) {
        if (dst != null) {
            dst.clear();
            addAll(dst, src);
        }
    }

    public static <T> void replace(Collection<? super T> dst, Collection<? extends T> src) {
        replaceAll(dst, src);
    }

    public static <T> void replaceItems(Collection<? super T> dst, Collection<? extends T> src) {
        replaceAll(dst, src);
    }

    public static <T> void replaceContents(Collection<? super T> dst, Collection<? extends T> src) {
        replaceAll(dst, src);
    }

    public static <T> void assign(Collection<? super T> dst, Collection<? extends T> src) {
        replaceAll(dst, src);
    }

    public static <T> void copy(Collection<? super T> dst, Collection<? extends T> src) {
        replaceAll(dst, src);
    }

    public static <T> void copyInto(Collection<? super T> dst, Collection<? extends T> src) {
        replaceAll(dst, src);
    }

    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        if (list != null) {
            Collections.sort(list);
        }
    }

    public static boolean isLast(List<?> list, Object item) {
        return !isEmpty(list) && list.get(list.size() - 1) == item;
    }

    public static boolean isNotLast(List<?> list, Object item) {
        return !isLast(list, item);
    }

    public static boolean isValidIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    public static <T> T getFirst(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    public static <T> boolean contains(T[] array, T item) {
        if (array != null) {
            for (T element : array) {
                if (element == null ? item == null : element.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
