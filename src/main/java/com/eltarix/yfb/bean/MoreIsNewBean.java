package com.eltarix.yfb.bean;

public class MoreIsNewBean {
    /**
     * Fixed to MORE_IS_NEW with no setter, so every instance carries the same tag.
     */
    private int eventTag = EventBusTag.MORE_IS_NEW;//通过 eventTag 来区分不同的EventBus事件
    public boolean isNew;//是否有数据更新
    public int purchaseNum;//采购需求数量
    public int supplierNum;//有货供应商数量
    public int ownerNum;//监控名单数量

    public int getEventTag() {
        return eventTag;
    }
}
