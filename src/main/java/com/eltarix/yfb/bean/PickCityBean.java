package com.eltarix.yfb.bean;

/**
 * id is a String, so compare ids with equals rather than ==.
 */
public class PickCityBean extends BaseBean {
    public String id;
    public String areaName;
}
