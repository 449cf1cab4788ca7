package com.eltarix.yfb.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class JpushMsgBean implements Serializable {

    public String pushLogId;
    public String registrationId;
    public String title;
    public String content;
    public String url;
    public String pushInfo;

    public PushInfo pushInfobean;

    /**
     * Takes the raw string rather than reading the pushInfo field, so the caller passes it in. A
     * new Gson is built on every call.
     */
    public void setPushInfobean(String pushInfo) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        // A null string yields null; malformed JSON throws JsonSyntaxException, which is not
        // caught here.
        pushInfobean = gson.fromJson(pushInfo, PushInfo.class);
    }

    @Override
    public String toString() {
        // Leaves out pushInfo and pushInfobean.
        return "pushLogId:" + pushLogId + "; registrationId:" + registrationId + "; title:" + title
                + "; content:" + content + "; url:" + url;
    }


    /**
     * Non-static inner class, so creating one with new needs an enclosing JpushMsgBean instance.
     */
    public class PushInfo implements Serializable {
        public String pushId;
        public int purchaseOrderId;
        public String purchaseId;
        public String companyName;
        public String tradeNum;
        public String batchno;
        public String informationPushId;
        public int pushType;
        public NewsBean appCmsActiclePushPO;
        public int vipLevel;
        public String mobanid;
        public String contentids;
        public int companyType;
        public String ids;
        public String pageUrl;

        public class NewsBean {
            public String tabId;
            public String contentId;
        }
    }

}
