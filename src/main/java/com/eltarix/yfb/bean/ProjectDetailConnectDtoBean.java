package com.eltarix.yfb.bean;

import java.util.List;

public class ProjectDetailConnectDtoBean extends BaseBean {
    public String contentId;
    public List<YzdwBean> sgdw;
    public List<YzdwBean> sjdw;
    /**
     * xgdw is a single String, while sgdw, sjdw and yzdw are lists.
     */
    public String xgdw;
    public List<YzdwBean> yzdw;
}
