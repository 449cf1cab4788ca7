package com.eltarix.yfb.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 工具
 */
public class Util {

    /**
     * Replaces the primary clip with an empty plain-text clip instead of removing it.
     */
    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null label is allowed; only the empty text matters here.
        ClipData clipData = ClipData.newPlainText(null, "");
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * 从剪贴板中获取文本
     */
    public static String getClipboardContent(Context context) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when there is no clip or it has no items. Otherwise only the first item is
        // read, coerced to text.
        ClipData clipData = cm.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            return clipData.getItemAt(0).coerceToText(context).toString();
        }
        return null;
    }

    /**
     * 根据不同分享类型取对应的分享内容
     *
     * @param shareType 类型
     * @return 内容
     */
    public static String getShareTitle(int shareType) {

        // Types outside 1 to 14 get an empty string. Types 1 to 6 share one title, so the value
        // alone cannot tell them apart.
        String shareTitle = "";
        switch (shareType) {
            case 1:
                shareTitle = "我想让你看一下这个项目";
                break;
            case 2:
                shareTitle = "我想让你看一下这个项目";
                break;
            case 3:
                shareTitle = "我想让你看一下这个项目";
                break;
            case 4:
                shareTitle = "我想让你看一下这个项目";
                break;
            case 5:
                shareTitle = "我想让你看一下这个项目";
                break;
            case 6:
                shareTitle = "我想让你看一下这个项目";
                break;
            case 7:
                shareTitle = "我想让你看一下这个公司";
                break;
            case 8:
                shareTitle = "我想让你看一下这个工程";
                break;
            case 9:
                shareTitle = "标书模板";
                break;
            case 10:
                shareTitle = "投标风险评估";
                break;
            case 11:
                shareTitle = "推荐给你一个甲方直接采购的项目";
                break;
            case 12:
                shareTitle = "供应商信息";
                break;
            case 13:
                shareTitle = "产品详情";
                break;
            case 14:
                shareTitle = "展会详情";
                break;
        }
        return shareTitle;
    }
}
