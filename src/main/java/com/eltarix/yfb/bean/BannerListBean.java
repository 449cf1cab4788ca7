package com.eltarix.yfb.bean;

public class BannerListBean extends BaseBean {
    public String pictureUrl;
    /**
     * jumpUrl defaults to an empty string, not null. pictureType defaults to 0 when unset.
     */
    public String jumpUrl = "";
    public int pictureType = 0;//图片类型: 2(大型activity)、1(普通活动)、0（快讯、字列表广告）
    public int taskId; //任务id，无任务是0，有任务是任务实际id
    public int remainCount; //任务剩余可领取数，无任务为0
    public int type; //任务类型枚举值
    public int hasJoin; //是否参与过任务，0、没参与过，1、参与过
    public boolean redeem;//是否去兑换   false:去参加|去集字|去兑换   true:去查看
    public int width;
    public int height;

    public MobileBurialPoint mobileBurialPoint;

    /**
     * The Long fields are boxed, so an unset one is null and must not be unboxed unchecked.
     */
    public class MobileBurialPoint {
        public Long tap;
        public Long off;
        public Long exposure;
    }
}
