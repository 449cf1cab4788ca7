package com.eltarix.yfb.h5

import android.graphics.BitmapFactory
import android.widget.Toast
import com.eltarix.yfb.Utils.ImgUtils
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 下载原图保存到相册
 */
suspend fun saveImageToAlbum(
    mActivity: WebActiveActivity,
    url: String
) {
    // openStream blocks, so call this off the main thread. A malformed url throws
    // MalformedURLException, which is an IOException, so it is caught here.
    try {
        val realUrl = url
        val url = URL(realUrl)
        val bitmap =
            BitmapFactory.decodeStream(url.openStream())

        val saveImageToGalleryResult =
            ImgUtils.saveImageToGallery(mActivity, bitmap)
        if (saveImageToGalleryResult) {
            // The Toast runs on Main. If saving returns false, no message is shown.
            withContext(Dispatchers.Main) {
                Toast.makeText(mActivity, "图片已保存至相册", Toast.LENGTH_SHORT).show()
            }
        }

    } catch (e: IOException) {
        e.printStackTrace()
    }
}
