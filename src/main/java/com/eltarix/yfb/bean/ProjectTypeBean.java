package com.eltarix.yfb.bean;

public class ProjectTypeBean {

    /**
     * Boxed Boolean: setSelected accepts null, so getSelected can return null and unboxing that
     * throws.
     */
    private Boolean isSelected = false;
    private String tabelText;
    private String time;

    public ProjectTypeBean(String tabelText) {
        this.tabelText = tabelText;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public String getTabelText() {
        return tabelText;
    }

    public String getTime() {
        return time;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setTabelText(String tabelText) {
        this.tabelText = tabelText;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
