package com.eltarix.yfb.bean;

/**
 * 搜索订阅实体类
 */
public class SearchSubscribeBean extends BaseBean {

    /**
     * 订阅词数量
     */
    private int keyCount;

    /**
     * Kept apart from keyCount; nothing here sets hasDy from the count.
     */
    private boolean hasDy;


    public int getKeyCount() {
        return keyCount;
    }

    public boolean isHasDy() {
        return hasDy;
    }

    public void setHasDy(boolean hasDy) {
        this.hasDy = hasDy;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }
}
