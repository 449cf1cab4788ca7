package com.eltarix.yfb.bean;

import java.util.ArrayList;

public class MyMemberBean extends BaseBean {

    /**
     * Counts, dates and remaining days in this class are strings; parse them before comparing or
     * doing arithmetic.
     */
    public String freeViewCount;

    public String sjLimitDate;

    public String nickName;
    public String endTime;
    public MemberVipInfo memberVipInfo;
    public EnterpriseVipInfo enterpriseVipInfo;
    public String headUrl;

    public int ifPiVipRenew;//是否展示隐藏续费英文和图裁云Icon，0否1是
    public int ifSjVipRenew;
    public int ifPcVipRenew;
    public int ifAttVipRenew;
    public int ifMemberVipRenew;
    public String pcWebsiteUrl;

    public String piLimitDate;
    /**
     * Null rather than empty when absent; check before iterating.
     */
    public ArrayList<AreaInfoMapBean> areaInfoMap;

    /**
     * The inner classes are non-static, so creating one with new needs an enclosing MyMemberBean
     * instance.
     */
    public class EnterpriseVipInfo {
        public String provinceName;
        public String expiredDate;
        /**
         * Any value other than 1 or 2 matches neither account type; 0 is what an unset field reads
         * as.
         */
        public int type;//企业vip类型，1：母账号、2：子账号
        public int totalSubMemberCount;
        public String piExpiredDate;//英文过期时间
    }

    public class MemberVipInfo {
        public String provinceName;
        public String expiredDate;
        /**
         * A string, not a number, so "0" and null must each be handled.
         */
        public String surplusDays;
    }

    public class AreaInfoMapBean extends BaseBean {
        public String provinceId;
        public String provinceName;
        public String date;
        public String totalSurplusDayNumber;
        public String renewal;
    }

    public class AreaMapBean extends BaseBean {
        public String area;
        public String date;
    }

    public class CountMapBean extends BaseBean {
        public int dayCount;
        public int city;
        public int province;
    }
}
