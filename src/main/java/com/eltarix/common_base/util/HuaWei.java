package com.eltarix.common_base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.yfb.Utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWei {
    private static String TAG = "HuaWei";
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;

    /**
     * 获取trackId
     *
     * @return trackId
     */
    public static String getTrackId() {
        // A non-empty value stored under "huawei" skips the provider query. Empty results are
        // never stored, so they are queried again on every call.
        String huaweiStr = SPUtils.getInstance().getString("huawei");
        if (!TextUtils.isEmpty(huaweiStr)) return huaweiStr;
        Context context = BaseApplication.getInstance().getApplicationContext();
        return getTrackId(context.getPackageName(), context);
    }

    public static String getTrackId(String packageName, Context context) {
        String trackId = null;

        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = context.getContentResolver();
        String[] args = {packageName};
        Cursor cursor = null;

        // Any failure here, including a null cursor, is swallowed and leaves trackId null.
        try {
            // packageName is passed as a selection argument with no selection clause.
            cursor = resolver.query(uri, null, null, args, null);
            if (cursor != null) {
                // The result of moveToFirst is not checked. On an empty cursor getString throws,
                // and the catch leaves trackId null.
                cursor.moveToFirst();
                String package_name = "packageName= " + packageName;
                // At least five columns are needed, because the track id is read from index 4.
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    String enter_AG_time = "enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME);
                    String installed_finish_time = "installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME);
                    String start_download_time = "download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME);
                    String track_id = "track id = " + cursor.getString(INDEX_TRACKID);
                    trackId = cursor.getString(INDEX_TRACKID);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(trackId)) {
            try {
                // The parsed values only build local strings. A JSONException, such as a missing
                // "channel" key, is printed, and the raw trackId is still stored and returned.
                JSONObject jsonObject = new JSONObject(trackId);
                String channel_id = "json channel id = " + jsonObject.getString("channel");
                String channel_callback = "json callback = " + jsonObject.get("callback");
                String channel_taskid = "json taskid = " + jsonObject.get("taskid");
                String channel_subTaskId = "json subTaskId = " + jsonObject.get("subTaskId");
                String channel_RTAID = "json RTAID = " + jsonObject.get("RTAID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SPUtils.getInstance().putString("huawei", trackId);
        }
        return trackId;
    }
}
