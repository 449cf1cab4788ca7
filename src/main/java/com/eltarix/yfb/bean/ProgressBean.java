package com.eltarix.yfb.bean;

/**
 * 招标进度 option of the search filters: id is its place in the list, type the progress code of
 * the search. A disabled option cannot be picked for the chosen information type.
 */
public class ProgressBean extends BaseBean {
    private final int id;
    private final String name;
    private final int type;
    private boolean selected;
    private boolean enabled = true;

    public ProgressBean(int id, String name, int type, boolean selected) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.selected = selected;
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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
