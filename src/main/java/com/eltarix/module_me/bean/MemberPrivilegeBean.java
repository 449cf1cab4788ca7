package com.eltarix.module_me.bean;

import com.eltarix.yfb.bean.BaseBean;

public class MemberPrivilegeBean extends BaseBean {
    public int imgRes;
    public String str;
    public String txt;

    /**
     * The title goes into str and the subtitle into txt.
     */
    public MemberPrivilegeBean(int imgRes, String title, String subtitle) {
        this.imgRes = imgRes;
        this.str = title;
        this.txt = subtitle;
    }


}
