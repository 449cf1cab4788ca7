package com.eltarix.yfb.bean;

/**
 * Same names as ProductParamsBean, but count, matchMode and needCount are ints defaulting to 0,
 * and the string fields start null, not empty.
 */
public class ProjectSortParam extends BaseBean {

    private int count;
    private String idsNotInclude;
    private int matchMode;
    private int needCount;
    private String startTime;
    private String zbDyKeyword;

    public int getCount() {
        return count;
    }

    public String getIdsNotInclude() {
        return idsNotInclude;
    }

    public int getMatchMode() {
        return matchMode;
    }

    public int getNeedCount() {
        return needCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getZbDyKeyword() {
        return zbDyKeyword;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIdsNotInclude(String idsNotInclude) {
        this.idsNotInclude = idsNotInclude;
    }

    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setZbDyKeyword(String zbDyKeyword) {
        this.zbDyKeyword = zbDyKeyword;
    }
}
