package com.eltarix.yfb.bean;

import java.util.ArrayList;
import java.util.List;

public class SupplierBean extends BaseBean {

    /**
     * The boxed Boolean, Integer and Double fields stay null when absent, and unboxing them
     * throws.
     */
    public Boolean yqbj;
    public Integer sortProvince;
    public String ranking;
    public int approveCount;
    public String authenticationCount;
    public int excellent;
    public String companyProfile;
    public String resultDate;
    public String business;
    public int level;
    public String createTime;
    public String company;
    public String headImg;
    public String openId;
    public String uname;
    public String updateTime;
    /**
     * This is a Double, separate from the String createTime above.
     */
    public Double create_time;
    public Boolean zjlx;//专精特新
    public List<SupplierProductDetailPo> productDetailList;
    public ArrayList<SupplierProductPo> productList;
    public String phone;
    public Integer province;
    public Boolean isCollect;
    public Boolean isDianZan;


}
