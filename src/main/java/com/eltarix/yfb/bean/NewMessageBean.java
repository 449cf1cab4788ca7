package com.eltarix.yfb.bean;

import java.io.Serializable;

public class NewMessageBean implements Serializable {
    public boolean hasNewMsg;//是否有未读消息；true：有  false：无
    /**
     * Zero marks the message centre as read; hasNewMsg is a separate flag.
     */
    public int myCount;//快招消息通知&快招私信 推送通知数量。如果此值为0则消息中心消息已读
}
