package com.eltarix.common_base.util;

import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.eltarix.common_base.base.BaseApplication;

/**
 * Maps the channel name that Walle reads from the APK to a numeric coding string. Channels are
 * compared case-sensitively, so "Yyb" and "yyb" are different channels.
 */
public enum ChannelEnumUtil {

    /**
     * Its channel is the fallback passed to Walle in getChannel. An APK with no channel therefore
     * resolves to this entry and reports "100000".
     */
    UNKNOW("unknow_channel","100000"),
    YFB("yfb","200101"),
    YYB("Yyb","100101"),
    QH360("Qh360","100201"),
    BAIDU("baidu","100301"),
    WANDOU("wandou","100401"),
    ANZHI("anzhi","100601"),
    XIAOMI("xiaomi","100801"),
    LENOVOMM("lenovomm","101001"),
    HICLOUD("hicloud","101201"),
    OPPOMOBILE("oppomobile","101401"),
    VIVO("vivo","101601"),
    MEIZU("meizu","101701"),
    COOLAPK("coolapk","101801"),
    SMSZC("SMSzc","102001"),
    WXBZC("wxbzc","102001"),
    BAIDUHX("baiduhx","102201"),
    SOGOUHX("sogouhx","102301"),
    SHENMEHX("shenmahx","102401"),
    BAIDUFEED1("baidufeed1","102501"),
    BAIDUFEED2("baidufeed2","102601"),
    BAIDUFEED3("baidufeed3","102701"),
    BAIDUFEED4("baidufeed4","102801"),
    TOUTIAO("toutiao","102901"),
    XINXIN("xinxin","103001"),
    KUAISHOU("kuaishou","103101"),
    YYB_1("Yyb1","103201"),//应用宝市场专用渠道
    YYB_2("Yyb2","103301"),//应用宝市场专用渠道
    AIQIYI("aiqiyi","103401"),
    TEST("test","103501"),
    QUTOUTIAO("qutoutiao","103601"),
    NETEASE("netEase","103701"),
    ZHIHU("zhihu","103801"),
    YIDIANZIXUN("yidianzixun","103901"),
    TEST1("test1","104001"),
    TEST2("test2","104101"),
    TEST3("test3","104201"),
    TEST4("test4","104301"),
    TEST5("test5","104401"),
    TEST6("test6","104501"),
    TEST7("test7","104601"),
    TEST8("test8","104701"),
    TEST9("test9","104801"),
    TEST10("test10","104901"),
    TEST11("test11","105001"),
    TEST12("test12","105101"),
    TEST13("test13","105201"),
    TEST14("test14","105301"),
    TEST15("test15","105401"),

    YYB_3("Yyb3","105501"),//应用宝市场专用渠道
    YYB_4("Yyb4","105601"),//应用宝市场专用渠道
    YYB_5("Yyb5","105701"),//应用宝市场专用渠道
    YYB_6("Yyb6","105801"),//应用宝市场专用渠道
    YYB_7("Yyb7","105901"),//应用宝市场专用渠道
    YYB_8("Yyb8","106001"),//应用宝市场专用渠道
    TEST16("test16","106101"),
    TEST17("test17","106201"),
    TEST18("test18","106301"),
    TEST19("test19","106401"),
    TEST20("test20","106501"),

    TEST21("test21","106601"),
    TEST22("test22","106701"),
    TEST23("test23","106801"),
    TEST24("test24","106901"),
    TEST25("test25","107001"),

    JIGUANG("jiguang","107101"),//极光渠道

    SOUHU("souhu","107201"),
    FENGYU("fengyu","107301"),
    HWHD01("hwhd01","107401"),
    ALIHUICHUAN("alihuichuan","107501"),

    BAIDUFEED5("baidufeed5","107501"),
    BAIDUFEED6("baidufeed6","107601"),
    BAIDUFEED7("baidufeed7","107701"),
    BAIDUFEED8("baidufeed8","107801"),
    BAIDUFEED9("baidufeed9","107901"),
    BAIDUFEED10("baidufeed10","108001"),
    BAIDUFEED11("baidufeed11","108101"),
    BAIDUFEED12("baidufeed12","108201"),
    BAIDUFEED13("baidufeed13","108301"),
    BAIDUFEED14("baidufeed14","108401"),

    TEST26("test26","108501"),
    TEST27("test27","108601"),
    TEST28("test28","108701"),
    TEST29("test29","108801"),
    TEST30("test30","108901"),
    TEST31("test31","109001"),
    TEST32("test32","109101"),
    TEST33("test33","109201"),
    TEST34("test34","109301"),
    TEST35("test35","109401"),
    TEST36("test36","109501"),
    TEST37("test37","109601"),
    TEST38("test38","109701"),
    TEST39("test39","109801"),
    TEST40("test40","109901"),
    /**
     * Most codings are "10" + a sequence number + "01". Past 99 the sequence takes three digits,
     * e.g. TEST40 "109901" then TEST41 "1010001", so codings are not fixed-width and must not be
     * parsed by position.
     */
    TEST41("test41","1010001"),
    TEST42("test42","1010101"),
    TEST43("test43","1010201"),
    TEST44("test44","1010301"),
    TEST45("test45","1010401"),
    TEST46("test46","1010501"),
    TEST47("test47","1010601"),
    TEST48("test48","1010701"),
    TEST49("test49","1010801"),
    TEST50("test50","1010901"),
    TEST51("test51","1011001"),
    TEST52("test52","1011101"),
    TEST53("test53","1011201"),
    TEST54("test54","1011301"),
    TEST55("test55","1011401"),
    TEST56("test56","1011501"),
    TEST57("test57","1011601"),
    TEST58("test58","1011701"),
    TEST59("test59","1011801"),
    TEST60("test60","1011901"),
    TEST61("test61","1012001"),
    TEST62("test62","1012101"),
    TEST63("test63","1012201"),
    TEST64("test64","1012301"),
    TEST65("test65","1012401"),
    TEST66("test66","1012501"),
    TEST67("test67","1012601"),
    TEST68("test68","1012701"),
    TEST69("test69","1012801"),
    TEST70("test70","1012901"),
    TEST71("test71","1013001"),
    TEST72("test72","1013101"),
    TEST73("test73","1013201"),
    TEST74("test74","1013301"),
    TEST75("test75","1013401"),
    TEST76("test76","1013501"),
    TEST77("test77","1013601"),
    TEST78("test78","1013701"),
    TEST79("test79","1013801"),
    TEST80("test80","1013901"),
    TEST81("test81","1014001"),
    TEST82("test82","1014101"),
    TEST83("test83","1014201"),
    TEST84("test84","1014301"),

    TEST85("test85","1014401"),

    BAIDUFEED15("baidufeed15","1014501"),
    BAIDUFEED16("baidufeed16","1014601"),
    BAIDUFEED17("baidufeed17","1014701"),
    BAIDUFEED18("baidufeed18","1014801"),
    BAIDUFEED19("baidufeed19","1014901"),
    BAIDUFEED20("baidufeed20","1015001"),
    BAIDUFEED21("baidufeed21","1015101"),
    BAIDUFEED22("baidufeed22","1015201"),
    BAIDUFEED23("baidufeed23","1015301"),
    BAIDUFEED24("baidufeed24","1015401"),

    BAIDUSEM1("baidusem1","1015501"),
    QH360SEM1("qh360sem1","1015601"),
    SOGOUSEM1("sogousem1","1015701"),
    SHENMA1("shenma1","1015801"),
    WANGYIYOUDAO1("wangyiyoudao1","1015901"),


    //按行业系
    HANGYE_DIANTI("hangye_dianti","1016001"),
    HANGYE_ZHUANGXIU("hangye_zhuangxiu","1016101"),
    HANGYE_RUODIAN("hangye_ruodian","1016201"),
    HANGYE_WAIBAO("hangye_waibao","1016301"),
    HANGYE_4("hangye_4","1016401")

    ;


    private String channel;

    private String coding;


    ChannelEnumUtil(String channel, String coding) {
        this.channel = channel;
        this.coding = coding;
    }


    /**
     * Scans in declaration order and returns the coding of the first entry whose channel equals
     * the APK channel. A channel that is not listed returns UNKNOW's coding. Channel strings must
     * stay unique, or any later entry with the same channel is never reached.
     */
    public static String getCoding() {
        for (ChannelEnumUtil c : ChannelEnumUtil.values()) {
            if (TextUtils.equals(c.channel, getChannel())) {
                return c.coding;
            }
        }
        return ChannelEnumUtil.UNKNOW.coding;
    }

    public static String getChannel() {
        // Reads the channel from the installed APK, so BaseApplication must already have an
        // instance when this runs.
        String channel = WalleChannelReader.getChannel(BaseApplication.getInstance().getApplicationContext(),UNKNOW.channel);
        String log = "channel:"+channel;
        return channel;
    }

}
