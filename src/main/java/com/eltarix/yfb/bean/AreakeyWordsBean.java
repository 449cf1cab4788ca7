package com.eltarix.yfb.bean;

/**
 * Pairs one keyword with an area id, both kept as strings.
 */
public class AreakeyWordsBean extends BaseBean {
    public String keyword;
    public String areaId;
}
