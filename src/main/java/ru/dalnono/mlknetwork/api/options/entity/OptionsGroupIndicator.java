/*
 * Describes one options group as a list item, ordered by its id and then by name
 * (case-insensitive), while equality and hashing look only at the name.
 */
package ru.dalnono.mlknetwork.api.options.entity;

public class OptionsGroupIndicator implements Comparable<OptionsGroupIndicator>, IOptionsItem {

    private String groupName; // Название группы услуг
    private String groupId; // ID группы

    public OptionsGroupIndicator(String groupName, String groupId) {
        this.groupName = groupName;
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The group id doubles as the sort key for compareTo.
     */
    public String getOrder(){
        return groupId;
    }

    @Override
    public int compareTo(OptionsGroupIndicator another) {
        int result=0;
        // If either id is null the two items compare as equal (0), and the name tie-break is
        // skipped.
        if (another.getOrder()==null || getOrder()==null)
            return result;
        result=getOrder().compareToIgnoreCase(another.getOrder());

        // Only reached on equal ids: ids "10" and "10" with names "Internet" and "calls" give a
        // positive result, so "calls" sorts first.
        if (result==0 && getGroupName()!=null && another.getGroupName()!=null){
            result=getGroupName().compareToIgnoreCase(another.getGroupName());
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OptionsGroupIndicator that = (OptionsGroupIndicator) o;

        // Equality ignores groupId, so two indicators with the same name and different ids are
        // equal here.
        return groupName != null ? groupName.equals(that.getGroupName()) : that.getGroupName() == null;

    }

    @Override
    public int hashCode() {
        return groupName != null ? groupName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OptionsGroupIndicator{" +
                "groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
