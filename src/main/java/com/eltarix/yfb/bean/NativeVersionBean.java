package com.eltarix.yfb.bean;

/**
 * latestVersion is an int while appVersion is a string, so the two cannot be compared directly.
 */
public class NativeVersionBean extends BaseBean {
    public int latestVersion;
    public boolean isNative;
    public String address;
    public String appVersion;

    public String size;

    /**
     * A string, so compare with "1".equals(forceUpgrade). null and any other value match neither
     * case.
     */
    public String forceUpgrade; //0代表普通升级弹窗, 1代表强制升级弹窗


    //需要绑定微信
    public boolean isNeedBindWechat;//是否需要绑定微信
    public boolean isSkipBindWechat;//是否需要绑定微信至少10次
    public boolean isUploadPhoneBook;//是否上传电话本

    public boolean whetherUpdate;//版本更新开关
    public String remarks;//版本更新描述
    public String useProtocolPage;//资源服务协议
    public String privacyProtocolPage;//隐私协议

    public String deviceCertificateUrl;//用户设备认证下载页地址
    public String deviceCertificateVersion;//用户设备认证版本号信息
    public boolean isTestUser;//内测用户
}
