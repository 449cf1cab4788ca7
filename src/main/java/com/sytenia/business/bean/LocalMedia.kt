package com.sytenia.business.bean

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates CREATOR and writeToParcel, so lint's missing-CREATOR warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class LocalMedia(
    val id: Int,
    /**图片信息*/
    var fileName: String? = null,
    /**图片原始路径，为uri可能是content类型的*/
    var originalPath: Uri? = null,
    /**图片路径，file类型*/
    var filePath: String? = null,
    /**是否压缩了*/
    var compressed: Boolean = false,
    /**服务图片路径*/
    var servicePath: String = ""
) : Parcelable {
    /**
     * Zero: no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
