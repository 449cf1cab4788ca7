package com.eltarix.yfb.bean;

public class NewsDyBean {

    // false 未订阅 true 已订阅
    public boolean dyNews;
    /**
     * Defaults to false when not set, like dyNews.
     */
    public boolean dyWinningBid;
}
