package com.eltarix.yfb.bean;

/**
 * Does not extend BaseBean, so toString is Object's default.
 */
public class CheckInStatusBean{
    /**
     * password and address are public and have no accessors.
     */
    public String password;
    public String address;
    /**
     * isShowSign pairs with the getter isShowSign() and the setter setShowSign().
     */
    private boolean isShowSign;
    private boolean todaySign;
    private int continuousSignNumber;
    private int member;
    private int coupon;
    public int getMember() {
        return member;
    }
    public int getCoupon() {
        return coupon;
    }
    public boolean isShowSign() {
        return isShowSign;
    }
    public int getContinuousSignNumber() {
        return continuousSignNumber;
    }
    public boolean isTodaySign() {
        return todaySign;
    }
    public int getMoban() {
        return moban;
    }
    /**
     * moban is declared below its getter but is an ordinary field with a getter and setter.
     */
    private int moban;


    public void setMember(int member) {
        this.member = member;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public void setMoban(int moban) {
        this.moban = moban;
    }

    public void setContinuousSignNumber(int continuousSignNumber) {
        this.continuousSignNumber = continuousSignNumber;
    }

    public void setShowSign(boolean showSign) {
        isShowSign = showSign;
    }

    public void setTodaySign(boolean todaySign) {
        this.todaySign = todaySign;
    }

}
