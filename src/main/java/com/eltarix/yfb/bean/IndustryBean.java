package com.eltarix.yfb.bean;

import java.util.ArrayList;

/**
 * Three article groups; each list is null, not empty, when it is not set.
 */
public class IndustryBean extends BaseBean {
    public ArrayList<IndustryNewsBean> industryNews;
    public ArrayList<IndustryNewsBean> industryPolicy;
    public ArrayList<IndustryNewsBean> other;
}
