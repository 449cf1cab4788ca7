package com.eltarix.yfb.bean;

import java.util.List;

public class ManageBean extends BaseBean {

    public List<ManageUser> list;
    /**
     * Integer, unlike totalCount, so it can be null; unboxing a null value throws
     * NullPointerException.
     */
    public Integer leaveCount;
    public String nickName;
    public String areaIds;
    public int totalCount;
    public int ifPiConfig;

    public class ManageUser {
        public String areaIds;
        public String areaNames;
        public String headImgURL;
        public int leaderTid;
        public int memberId;
        public int emTid;
        public String nickName;
        public String openid;
        public int purchaseStatus;
        public String remarkName;
        public String remarkPhone;
        /**
         * Both view counts are Integer and may be null; check them before doing arithmetic.
         */
        public Integer todayViewNum;
        public Integer monthViewNum;
        /**
         * Starts true, unlike selected and showSel, which start false.
         */
        public boolean ifShowSelect = true;
        public boolean selected;
        public boolean showSel;
    }
}
