/*
 * Saves a bitmap to the shared pictures collection by first inserting a media-store row with a
 * time-stamped JPEG name and then streaming the compressed image into that row's URI. A failure
 * after the insert removes the row again, so no empty entry is left behind.
 */
package com.eltarix.yfb.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class ImgUtils {

    /** Writes the bitmap as a JPEG into the media store's pictures; true when it was written. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the stream is null, compression returns false or an exception is thrown,
        // and it deletes the row inserted above.
        context.getContentResolver().delete(uri, null, null);
        return false;
    }
}
