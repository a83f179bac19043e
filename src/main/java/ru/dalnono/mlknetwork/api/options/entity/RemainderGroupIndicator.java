/*
 * Header item for a remainders group, identified only by its name. Sorting puts named groups in
 * case-sensitive order and null names last, and equality and hash match on the name.
 */
package ru.dalnono.mlknetwork.api.options.entity;

public class RemainderGroupIndicator implements Comparable<RemainderGroupIndicator>, IRemainderItem {
    private String groupName; // Название группы

    public RemainderGroupIndicator(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int compareTo(RemainderGroupIndicator another) {
        // Null handling keeps sorting total. For names "B", null and "A" the order is "A", "B",
        // null.
        if (getGroupName() == null && another.getGroupName() == null) return 0;
        if (getGroupName() != null && another.getGroupName() == null) return -1;
        if (getGroupName() == null && another.getGroupName() != null) return 1;
        // Case-sensitive, unlike the case-insensitive comparison in OptionsGroupIndicator, so
        // "Zeta" sorts before "alpha".
        return getGroupName().compareTo(another.getGroupName());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemainderGroupIndicator that = (RemainderGroupIndicator) o;

        return groupName != null ? groupName.equals(that.getGroupName()) : that.getGroupName() == null;

    }

    @Override
    public int hashCode() {
        return groupName != null ? groupName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RemainderGroupIndicator{" +
                "groupName='" + groupName + '\'' +
                '}';
    }
}
