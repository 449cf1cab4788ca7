package com.eltarix.yfb.bean;

import java.util.List;

/**
 * business and area are single strings even though the samples above show lists.
 */
public class SupplierBusinessBean extends BaseBean {
    //    selectedServiceList [全权代理]
    //    website [www.baidu.com]
    //    area [广州市, 东莞市, 中山市, 江门市]
    //    business [5666, 5664, 5662, 5661, 5660, 5657, 5654, 5651, 5648, 5646]

    public String business;
    public String area;
    public String website;
    public List<String> selectedServiceList;

}
