package com.eltarix.yfb.bean;

/**
 * 版本信息 (app/getVersionInfo) as the update check parses it.
 */
public class VersionInfoBean extends BaseBean {
    public DataBean data;

    public static class DataBean extends BaseBean {
        /** 是否有新版本 */
        public boolean whetherUpdate;
        public String appVersion;
        /** apk 下载地址 */
        public String address;
        /** 更新说明 */
        public String remarks;
        public String size;
        /** "1" = 强制更新 */
        public String forceUpgrade;
    }
}
