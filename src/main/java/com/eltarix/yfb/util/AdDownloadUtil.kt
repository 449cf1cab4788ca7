package com.eltarix.yfb.util

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.constants.ConstantApi
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdDownloadUtil {

    /**
     * Glide's submit().get() blocks, which is why this runs on the IO dispatcher. The flag is set
     * true only when a file comes back, and the callback is always posted to the main thread, even
     * after a failure.
     */
    private fun downloadImage(url: String? , callBack: (() -> Unit)?) {
        if (TextUtils.isEmpty(url)) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val fileTarget = Glide.with(BaseApplication.getInstance()).asFile()
                    .load(url).submit()
                val cacheFile = fileTarget.get()
                if (cacheFile != null) {
                    //保存状态
                    SPUtils.getInstance().putBoolean("AdverActivity", true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }finally {
                GlobalScope.launch(Dispatchers.Main) {
                    callBack?.invoke()
                }
            }
        }
    }

    @JvmStatic
    fun getAdLoadingUrl(context: Context, callBack: () -> Unit) {
        if (!NetWorkUtil.hasNet(context.applicationContext)) {
            return
        }
        // Set false when downloadImage takes over the callback, so it is not invoked twice.
        var canCallBack = true
        RetrofitNocacheApi.getInstance().getService().getStartupPage()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ baseResp ->
                if (baseResp.status == 200) {
                    if (baseResp.data != null) {
                        ConstantApi.adverBean = baseResp.data
                        // Only priority 0 with a banner picture URL triggers the download. Every
                        // other result records false.
                        if (ConstantApi.adverBean.priority == 0 && ConstantApi.adverBean.banner != null
                            && ConstantApi.adverBean.banner?.pictureUrl != null) {
                            canCallBack = false
                            downloadImage(baseResp.data?.banner?.pictureUrl, callBack)
                        } else {
                            //保存状态
                            SPUtils.getInstance().putBoolean("AdverActivity", false)
                        }
                    } else {
                        ConstantApi.adverBean = null
                        //保存状态
                        SPUtils.getInstance().putBoolean("AdverActivity", false)
                    }
                }
            }, { throwable ->
                //加载失败
                canCallBack = true
            }) {
                // Runs only on normal completion. When the download owns the callback, it is
                // skipped here.
                if (!canCallBack) return@subscribe
                callBack()
            }
    }
}
