package com.eltarix.yfb.bean;

import java.util.List;

/**
 * Public fields with no logic. The lists and strings are null when absent, and newMsg and
 * showNewIcon are separate flags.
 */
public class MsgBeanDto {

    public long contentid;
    public String area;
    public String title;
    public String uptime;
    public String uptimeInterval;
    public boolean newMsg;
    public String provinceId;
    public String areaId;
    public String searchKey;
    /**
     * int, so it is 0 when absent.
     */
    public int pay;
    public String zhongBiaoUnit;
    public String purchaser;
    public String type;
    public String registrationDeadline;
    public String content;
    public List<String> redWordList;
    public List<String> decorationInfomationType;
    public boolean showNewIcon;
    // Fields the tender detail page's dynamic list reads.
    /**
     * Lock hours of a dynamic entry; null when the entry has no lock.
     */
    public Integer lockTime;
    public boolean isSelect;
    /**
     * 1 marks an entry that opens a keyword search with businessSearchKeyword.
     */
    public int originType;
    public String businessSearchKeyword;
    public Long lessorId;
    public Long purchaseId;
}
