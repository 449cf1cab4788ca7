package com.eltarix.yfb.bean;

public class SupplierProductDetailPo extends BaseBean {
    /**
     * memberId is boxed and may be null, unlike id.
     */
    public Integer memberId;
    public int id;
    public String pname;
    public String specs;
    public String price;
    public String img; // url
    public String desc; // 描述
    public ImageBean imgPo;
}
