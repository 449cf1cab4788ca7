package com.eltarix.yfb.bean;

import java.io.Serializable;

/**
 * Implements Serializable directly instead of extending BaseBean, so it has no field-listing
 * toString.
 */
public class CheckOpenidBean implements Serializable {
    public boolean whetherReLogin; // 是否重新登录 true是 false否
    public String newOpenid; //新的openid，小程序需要存缓存，以后跟随请求传递
}
