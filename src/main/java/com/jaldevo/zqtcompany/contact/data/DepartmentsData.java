package com.jaldevo.zqtcompany.contact.data;

/**
 * One department of an organisation level. Natural order is the server's sort number, so a
 * sorted list shows the departments in the organisation's own order.
 */
public class DepartmentsData implements Comparable<DepartmentsData> {
    private String id;
    private String name;
    private boolean hasChild;
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int compareTo(DepartmentsData o) {
        return sort < o.sort ? -1 : (sort == o.sort ? 0 : 1);
    }
}
