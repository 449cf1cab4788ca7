package com.eltarix.yfb.h5

import com.google.gson.Gson
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.R
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.ycbjie.webviewlib.view.X5WebView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 上传图片，并把结果通过 uploadPicSuccess 回传给网页
 */
fun uploadPicture(
    mActivity: WebActiveActivity,
    file: File,
    uploadNum: Int?
): Disposable? {
    val requestFile: RequestBody = RequestBody.create(
        MediaType.parse("multipart/form-data"), file
    )
    // The name is URL-encoded as UTF-8 so it stays valid in the multipart header. For example, "my
    // pic.jpg" is sent as "my+pic.jpg".
    val fileUrlEncode: String = URLEncoder.encode(file.name, "utf-8")
    val part: MultipartBody.Part = MultipartBody.Part.createFormData(
        "image", fileUrlEncode,
        requestFile
    )
    val fileName: RequestBody = RequestBody.create(
        MediaType.parse("text/plain"),
        "img"
    )

    // An avatar upload returns a single URL string, which goes to the page as-is. Other uploads
    // return a list and are batched below.
    if (mActivity.uploadPicIsHeader) {
        return RetrofitNocacheApi.getInstance().service.pushUploadAvatar(fileName, part, null)
            .compose(RxSchedulers.ob_io_main())
            .subscribe(Consumer<HttpResult<String>> {
                if (it.status == 200 && it.data != null) {
                    val mWebView =
                        mActivity.findViewById<X5WebView>(R.id.web_view)
                    mWebView?.callHandler("uploadPicSuccess", it.data, { data ->
                    })
                }
            }, Consumer<Throwable> {
            })
    } else {
        return RetrofitNocacheApi.getInstance().service.appealUpload(fileName, part)
            .compose(RxSchedulers.ob_io_main())
            .subscribe(Consumer<HttpArrayResult<String>> {
                if (it.status == 200 && it.data != null && it.data!!.size > 0) {
                    // Only the first URL of each response is kept. The list grows across calls
                    // until it is sent and cleared.
                    mActivity.uploadPicUrlList.add(it.data!![0])
                    // With no uploadNum, every successful upload is sent at once as a one-item
                    // JSON array. Otherwise the page gets a single array once uploadNum uploads
                    // have finished, counting failed ones. For example, with uploadNum 3 it is
                    // sent after the third. A response without data adds nothing to the count.
                    if (uploadNum == null) {
                        sendUploadedPictures(mActivity)
                    } else if (mActivity.uploadPicUrlList.size + mActivity.uploadFailCount == uploadNum) {
                        sendUploadedPictures(mActivity)
                    }
                }
            }, Consumer<Throwable> {
                if (uploadNum != null) {
                    mActivity.uploadFailCount++
                    if (mActivity.uploadPicUrlList.size + mActivity.uploadFailCount == uploadNum) {
                        sendUploadedPictures(mActivity)
                    }
                }
            })
    }
}

/** Sends the batch's URLs to the page and starts the next batch from empty. */
private fun sendUploadedPictures(mActivity: WebActiveActivity) {
    val mWebView =
        mActivity.findViewById<X5WebView>(R.id.web_view)
    mWebView?.callHandler(
        "uploadPicSuccess",
        Gson().toJson(mActivity.uploadPicUrlList),
        { data ->
        })
    mActivity.uploadPicUrlList.clear()
    mActivity.uploadFailCount = 0
}
