package com.eltarix.yfb.bean;

/**
 * 信息类型 option of the search filters: id is the type code sent with the search.
 */
public class InfoBean extends BaseBean {
    private final int id;
    private final String name;
    private boolean selected;

    public InfoBean(int id, String name) {
        this(id, name, false);
    }

    public InfoBean(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
