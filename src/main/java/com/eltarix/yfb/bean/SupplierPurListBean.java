package com.eltarix.yfb.bean;

import java.util.ArrayList;

/**
 * Unlike SupplierListBean, this does not extend BaseBean, and its entries are SupplierBean.
 */
public class SupplierPurListBean {
    public int nFound = 0;
    public boolean hasNextpage;
    public int count;
    public ArrayList<SupplierBean> list; // 采购方列表
    public ArrayList<SupplierBean> enterPriseList;
}
