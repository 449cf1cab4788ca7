package com.eltarix.yfb.bean;

import java.util.List;

public class ProductDetailBean extends BaseBean {

    public int announcementNumber;
    public String areaId;
    public String areaName;
    public int boutiqueProject;
    public String content;
    /**
     * contentId is a String here, while ProductMsgBeanDtoBean keeps contentid as an int.
     */
    public String contentId;
    public String lastXmgj;
    public int linkmanNumber;
    public boolean localMember;
    public int lookInformationMemberNumber;
    public boolean newInformation;
    public boolean qrInformation;
    public boolean showLinker;
    public boolean showNewestMoving;
    public List<String> possibleNeed;

    public ProductMsgBeanDtoBean msgBeanDto;

    public ProjectDetailConnectDtoBean projectDetailConnectDto;

    public String projectSchedule;

    // 项目阶段
    public String xmjd;

    // 项目类型
    public String xmlx;
    public String yzlx;

    /**
     * Set apart from lastXmgj; nothing here keeps the two in step.
     */
    public List<String> splitLastXmgj;
    public String title;
    public int xmgj;

    // 项目投资
    public String xmtz;

    // 最新进展
    public String zxqk;
    public String upTime;

}
