package com.eltarix.yfb.bean;

/**
 * Inherits ZbOpeningDurationBean. Count and prices are strings, not numbers.
 */
public class AttachBean extends ZbOpeningDurationBean {
    public String attachmentType;
    public String count;
    public String price;
    public String pricePerMonth;
}
