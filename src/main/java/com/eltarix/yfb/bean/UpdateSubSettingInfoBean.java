package com.eltarix.yfb.bean;

/**
 * result is a primitive, so it reads false when never set.
 */
public class UpdateSubSettingInfoBean extends BaseBean {

    /**
     * result : true
     */

    public boolean result;
}
