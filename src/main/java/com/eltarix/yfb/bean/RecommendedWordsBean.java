package com.eltarix.yfb.bean;

/**
 * 推荐搜索字
 */
public class RecommendedWordsBean extends BaseBean {
    /**
     * Plain array, null until assigned.
     */
    public String[] associationKeywords;
}
