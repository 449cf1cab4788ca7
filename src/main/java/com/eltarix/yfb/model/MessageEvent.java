package com.eltarix.yfb.model;

/**
 * EventBus message carrying one of the message names below.
 */
public class MessageEvent {
    /** 搜索列表地区筛选已提交 */
    public static final String SEARCH_AREA_LIST_NUMBER = "search_area_list_number";
    /** 搜索列表底部弹窗已提交 */
    public static final String SEARCH_LIST_BOTTOM = "search_list_bottom";

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
