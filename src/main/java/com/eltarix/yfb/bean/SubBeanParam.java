package com.eltarix.yfb.bean;

import java.io.Serializable;

public class SubBeanParam extends BaseBean implements Serializable {
    public SubBeanParam(String mobanid, String type, String informationPushId,String contentid, String batchno) {
        this.mobanid = mobanid;
        this.type = type;
        this.informationPushId = informationPushId;
        this.contentid = contentid;
        this.batchno = batchno;
    }

    /**
     * Field initializers run in every constructor, so expandCustomerType is 1 unless the
     * three-argument constructor sets it.
     */
    public String comeFromType = null;
    public int expandCustomerType = 1;

    public String mobanid;
    public String type;
    public String informationPushId;
    public String contentid;
    public String batchno;
    public String companyName;
    public String companyPushId;
    public boolean push;
    public String ids;
    /**
     * Chains to the five-argument constructor, so push stays false.
     */
    public SubBeanParam(String mobanid, String type, String informationPushId,String contentid, String batchno, String companyPushId) {
        this(mobanid, type, informationPushId, contentid, batchno);
        this.companyPushId = companyPushId;
    }

    public SubBeanParam(String mobanid, String type, String informationPushId,String contentid, String batchno, String companyPushId, String ids) {
        this(mobanid, type, informationPushId, contentid, batchno);
        this.companyPushId = companyPushId;
        this.ids = ids;
    }

    /**
     * Goes through the push constructor, then sets ids; companyPushId stays null.
     */
    public SubBeanParam(String mobanid, String type, String informationPushId,String contentid, String batchno, boolean push, String ids) {
        this(mobanid, type, informationPushId, contentid, batchno,push);
        this.ids = ids;
    }

    /**
     * Repeats the five assignments instead of chaining; a field added to the five-argument
     * constructor must be added here too.
     */
    public SubBeanParam(String mobanid, String type, String informationPushId,String contentid, String batchno, boolean push) {
        this.mobanid = mobanid;
        this.type = type;
        this.informationPushId = informationPushId;
        this.contentid = contentid;
        this.batchno = batchno;
        this.push = push;
    }


    /**
     * Sets only companyName, type and expandCustomerType; mobanid, contentid and the other ids
     * stay null.
     */
    public SubBeanParam(String companyName, String type,int expandCustomerType) {
        this.companyName = companyName;
        this.type = type;
        this.expandCustomerType = expandCustomerType;
    }
}
