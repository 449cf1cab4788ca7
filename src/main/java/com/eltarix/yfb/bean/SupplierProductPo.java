package com.eltarix.yfb.bean;

/**
 * Shorter form of SupplierProductDetailPo, carrying only the id, name and image.
 */
public class SupplierProductPo extends BaseBean {
    public int id;
    public String pname;
    public String img; // url
    public ImageBean imgPo;
}
