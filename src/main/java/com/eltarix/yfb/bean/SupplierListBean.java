package com.eltarix.yfb.bean;

import com.eltarix.common_base.base.base_kotlin.SupplierInfo;

import java.util.ArrayList;

public class SupplierListBean extends BaseBean {
    /**
     * Both lists may be null when absent. Check before iterating.
     */
    public int nFound = 0;
    public boolean hasNextpage;
    public int count;
    public ArrayList<SupplierInfo> list; // 供应商列表
    public ArrayList<SupplierInfo> enterPriseList;
}
