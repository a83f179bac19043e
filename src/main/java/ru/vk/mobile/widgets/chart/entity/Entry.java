/*
 * Holds one chart section: a numeric value, a position index, a colour int and an attached object
 * of type T. The chart view in this document sorts entries by index, uses that index to pick each
 * section's rectangle, sizes sections by their share of the value sum and paints them with the
 * colour.
 */
package ru.vk.mobile.widgets.chart.entity;

public class Entry<T> implements Comparable<Entry<T>> {
    private float value;
    private int index;
    private int color;
    private T object;

    public Entry() {
    }

    public Entry(float value, int index, int color, T object) {
        this.value = value;
        this.index = index;
        this.color = color;
        this.object = object;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return "Entry{" +
               "value=" + value +
               ", index=" + index +
               ", color=" + color +
               ", object=" + object +
               '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Entry entry = (Entry) o;

        if (index != entry.index) return false;
        // Two entries are equal when their indexes match and their objects are equal or both null;
        // value and colour are not compared.
        return !(object != null ? !object.equals(entry.object) : entry.object != null);

    }

    @Override
    public int hashCode() {
        // Only index and object feed the hash, the same fields equals checks, so equal entries
        // hash alike.
        int result = index;
        result = 31 * result + (object != null ? object.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(Entry<T> another) {
        // Sorting is ascending by index: index 2 against 5 gives -3, so the entry with index 2
        // comes first.
        return (index - another.getIndex());
    }
}
