package com.eltarix.yfb.Utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class Utils {
    /**
     * bitmap转 byte arry
     *
     * @param bm     要转换的bitmap
     * @param needRecycle 是否需要回收bitmap
     * @return 对应的 byte 数组
     */
    public static byte[] bmpToByteArray(final Bitmap bm, final boolean needRecycle) {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        // Recycling happens only after compress, because a recycled bitmap can no longer be
        // compressed.
        if (needRecycle) {
            bm.recycle();
        }
        byte[] bytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static SpannableString getStrColor(String str, int r, int g, int b, int[] position) {
        SpannableString spanStr = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(r, g, b));
        // position holds [start, end): end is exclusive, and text inserted at start joins the
        // coloured range.
        spanStr.setSpan(span, position[0], position[1], Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableString getStrsColor(String str, int r, int g, int b, List<int[]> position) {
        SpannableString spanStr = new SpannableString(str);
        for (int i = 0; i < position.size(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(r, g, b));
            spanStr.setSpan(span, position.get(i)[0], position.get(i)[1], Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }

    /**
     * area is a comma-separated id list; true only on an exact match of one entry. Example: "1,12"
     * with "12" gives true, "112" with "12" false. Empty inputs give false, and null inputs throw.
     */
    public static boolean isContainsArea(String area, String areaId) {
        if (!area.isEmpty() && !areaId.isEmpty()) {
            if (!area.contains(",")) {
                return area.equals(areaId);
            } else {
                String[] split = area.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].equals(areaId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            // Detection rests only on whether this HarmonyOS class can be loaded. forName throws
            // rather than returning null, so any failure yields false.
            Class<?> build = Class.forName("ohos.utils.system.SystemCapability");
            return build != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String objToJson(Object o) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(o);
    }

}
