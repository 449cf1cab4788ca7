package com.eltarix.yfb.Utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.eltarix.common_base.R
import java.io.File

/**
 * Glide-backed loader for XPopup's image viewer.
 */
class ImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        //必须指定Target.SIZE_ORIGINAL，否则无法拿到原图，只能拿到缩略图
        Glide.with(imageView).load(uri).apply(
            RequestOptions().placeholder(R.drawable.square_occupying_icon)
                .override(Target.SIZE_ORIGINAL)
        ).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        var file: File? = null
        try {
            // submit().get() blocks until the download finishes; Glide rejects it on the main
            // thread, and any failure returns null.
            file = Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }
}
