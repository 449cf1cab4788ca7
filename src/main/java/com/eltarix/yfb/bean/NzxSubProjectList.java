package com.eltarix.yfb.bean;

import java.util.List;

/**
 * One page of subscribed projects plus flags for the list screen. Fields are null, 0 or false
 * until set.
 */
public class NzxSubProjectList extends BaseBean {

    /**
     * projectList : [{"areaId":1,"articleId":"7be28e99f4c","budget":"3729.92解析","invalid":false,"kbSourceType":1,"noticeId":"6110032","objectId":"7be28e99f4c14b2da7b1daa9fb3c1a8d","read":false,"region":"北京市","showfbTime":"2018-06-19","showlastDate":"2018-08-11","tenderee":"北京市首都公路发展集团有限公司公路一分公司一分公司","title":"201711G0000001#市高速公路三级路面养护工程公开招标(北京市首都公路发展集团有限公司公路一分公司，北京(密云))"},{"areaId":41,"articleId":"6c97ae2c68f","budget":"1020.42解析","invalid":false,"kbSourceType":1,"noticeId":"6090073","objectId":"6c97ae2c68f148a5aa33d11c1db8f92e","read":false,"region":"北京市","showfbTime":"2018-06-18","showlastDate":"2018-07-28","tenderee":"北京市第二十中学","title":"北京市第二十中学米沟河园中校区大兴一中燃气采购"},{"areaId":1,"articleId":"8c069d39740","budget":"2840442.73解析","invalid":false,"kbSourceType":1,"noticeId":"6110041","objectId":"8c069d3974056467ae7143af24c4eb51","read":false,"region":"北京市","showfbTime":"2018-06-19","showlastDate":"2018-08-11","tenderee":"北京市燕山地区东城管理委员会","title":"长客宾馆及地下室、培训中心、集团办公楼1#、2#、3#楼电梯大修"},{"areaId":41,"articleId":"5e4b8f88388","budget":"577853.98解析","invalid":false,"kbSourceType":1,"noticeId":"6110039","objectId":"5e4b8f88388b4370bdb549d3a64dc361","read":false,"region":"北京市","showfbTime":"2018-06-19","showlastDate":"2018-07-30","tenderee":"北京市水利局","title":"北京市房山区窑坡水库大坝修缮工程(实际招标范围：工程施工、材料设备供应、安装及安全文明施工费(包括原招标范围所包括的全部工作内容)。)的变更公告"},{"areaId":41,"articleId":"5fad7378988","budget":"2840442.73解析","invalid":false,"kbSourceType":1,"noticeId":"6110040","objectId":"5fad737898888e38eaa8147d556d900a","read":false,"region":"北京市","showfbTime":"2018-06-19","showlastDate":"2018-08-11","tenderee":"北京市房山区燕山东城管理委员会","title":"长客宾馆及地下室、培训中心、集团办公楼1#、2#、3#楼电梯大修（已取消）"},{"areaId":1,"articleId":"67624059688","budget":"577853.98解析","invalid":false,"kbSourceType":1,"noticeId":"6110041","objectId":"6762405968821efeaef35f82c4f33ca3","read":false,"region":"北京市","showfbTime":"2018-06-19","showlastDate":"2018-07-30","tenderee":"北京市房山区水利局","title":"北京市房山区窑坡水库大坝修缮工程(变更范围：供应、安装和安全文明施工等费用。)的招标公告"},{"areaId":36,"articleId":"85bc6d27348","budget":"299.85解析","invalid":false,"kbSourceType":1,"noticeId":"6090375","objectId":"85bc6d273485eca3a56b470ba697d71b","read":false,"region":"北京市东城区","showfbTime":"2018-06-18","showlastDate":"2018-07-22","tenderee":"北京市东城区崇文商业学校","title":"北京市东城区崇文商业学校互联网校园土建配电工程自行采购"},{"areaId":36,"articleId":"5e61be6ae10","budget":"53.21168解析","invalid":false,"kbSourceType":1,"noticeId":"6090387","objectId":"5e61be6ae109438eb8d2c4af7b2a91ef","read":false,"region":"北京市东城区","showfbTime":"2018-06-18","showlastDate":"2018-07-20","tenderee":"北京市东城区启智嘉园第一幼儿园","title":"北京市东城区启智嘉园第一幼儿园微细菌喷雾消毒机采购项目竞争性磋商"},{"areaId":41,"articleId":"65b830078d8","budget":"235033.6解析","invalid":false,"kbSourceType":1,"noticeId":"6110041","objectId":"65b830078d8f4d5482244704502d9d54","read":false,"region":"北京市","showfbTime":"2018-06-19","showlastDate":"2018-07-19","tenderee":"第二十中学米沟河园中校区","title":"第二十中学米沟河园中校区给排水及燃气设施维修改造工程"}]
     * projectSortParam : {"havePromptBox":true,"hidgDY":true,"hidgHS":true,"sjExpired":false}
     * totalPage : 11
     * hasDy : true
     * hasPayPoint : false
     * regionalPromptBox : false
     */

    private ProjectSortParam projectSortParam;
    /**
     * 0 until set, so an unfilled bean reads as having no pages.
     */
    private int totalPage;
    private boolean hasDy;
    private boolean hasPayPoint;
    private boolean regionalPromptBox;//是否重置省市
    private List<TenderDetailBean> projectList;
    /**
     * A public field with no accessor, unlike the others; it is read and written directly. It is
     * set apart from totalPage, so nothing here keeps the two consistent.
     */
    public boolean hasNextPage;


    /**
     * Returns the stored list itself, not a copy. It is null until set, so check it before
     * iterating.
     */
    public List<TenderDetailBean> getProjectList() {
        return projectList;
    }

    /**
     * Null when no sort parameters were set; check before reading its fields.
     */
    public ProjectSortParam getProjectSortParam() {
        return projectSortParam;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * False until set, like hasPayPoint and regionalPromptBox.
     */
    public boolean isHasDy() {
        return hasDy;
    }

    public boolean isHasPayPoint() {
        return hasPayPoint;
    }

    public boolean isRegionalPromptBox() {
        return regionalPromptBox;
    }

    public void setHasDy(boolean hasDy) {
        this.hasDy = hasDy;
    }

    public void setHasPayPoint(boolean hasPayPoint) {
        this.hasPayPoint = hasPayPoint;
    }

    /**
     * Stores the reference as given, so later changes to that list show through getProjectList.
     * null is accepted.
     */
    public void setProjectList(List<TenderDetailBean> projectList) {
        this.projectList = projectList;
    }

    public void setProjectSortParam(ProjectSortParam projectSortParam) {
        this.projectSortParam = projectSortParam;
    }

    public void setRegionalPromptBox(boolean regionalPromptBox) {
        this.regionalPromptBox = regionalPromptBox;
    }

    /**
     * No range check; zero or negative values are stored as given.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
