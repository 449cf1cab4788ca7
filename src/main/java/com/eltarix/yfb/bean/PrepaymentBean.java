package com.eltarix.yfb.bean;

/**
 * 预支付  的信息
 */

public class PrepaymentBean {

    private int payType ;
    private String isContractor;
    /**
     * totalPrice is kept as the String given; it is never parsed or checked here.
     */
    private String totalPrice;
    private String attachmentType;
    private String openid;
    /**
     * These five public fields have no setters; only the longer constructors or direct assignment
     * fill them.
     */
    public String month;
    public String searchWord;
    public int contentId;
    public int position;
    public int searchType;

    /**
     * Leaves isContractor, attachmentType, month and searchWord null, and contentId, position and
     * searchType at 0.
     */
    public PrepaymentBean(int payType, String totalPrice, String openid) {
        this.payType = payType;
        this.totalPrice = totalPrice;
        this.openid = openid;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public String getIsContractor() {
        return isContractor;
    }

    public String getOpenid() {
        return openid;
    }

    public int getPayType() {
        return payType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setIsContractor(String isContractor) {
        this.isContractor = isContractor;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public PrepaymentBean(int payType, String isContractor, String totalPrice, String attachmentType, String openid) {
        this.payType = payType;
        this.isContractor = isContractor;
        this.totalPrice = totalPrice;
        this.attachmentType = attachmentType;
        this.openid = openid;
    }

    /**
     * Sets month only; the search fields stay null or 0.
     */
    public PrepaymentBean(int payType, String isContractor, String totalPrice, String attachmentType, String openid,String month) {
        this.payType = payType;
        this.isContractor = isContractor;
        this.totalPrice = totalPrice;
        this.attachmentType = attachmentType;
        this.openid = openid;
        this.month = month;
    }

    /**
     * Sets the search fields; month stays null.
     */
    public PrepaymentBean(int payType, String isContractor, String totalPrice, String attachmentType, String openid, String searchWord,int contentId,int position,int searchType) {
        this.payType = payType;
        this.isContractor = isContractor;
        this.totalPrice = totalPrice;
        this.attachmentType = attachmentType;
        this.openid = openid;
        this.searchWord = searchWord;
        this.contentId = contentId;
        this.position = position;
        this.searchType = searchType;
    }

    /**
     * The only constructor that sets the search fields and month together.
     */
    public PrepaymentBean(int payType, String isContractor, String totalPrice, String attachmentType, String openid, String searchWord, int contentId, int position, int searchType, String month) {
        this.payType = payType;
        this.isContractor = isContractor;
        this.totalPrice = totalPrice;
        this.attachmentType = attachmentType;
        this.openid = openid;
        this.searchWord = searchWord;
        this.contentId = contentId;
        this.position = position;
        this.searchType = searchType;
        this.month = month;
    }
}
