package com.eltarix.yfb.bean;

/**
 * 签到奖励领取结果 (signin/saveSignReward). The screen reads nothing from it: which popup follows
 * is decided by the sign-in streak.
 */
public class ReceivePrizeBean extends BaseBean {
}
