package com.eltarix.moudle_search.ai

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * AI 搜索入口（搜索列表页的 AI 搜索 banner）。
 * 有 banner、有模块（zb/wb/cgyx）且有搜索词时显示入口；点击后先校验 AI 搜索权限，再打开 AI 搜索页。
 */
object AiSearchEntryHelper {

    /**
     * @param module the module code the AI search starts in ("zb", "wb" or "cgyx"); null hides the entry.
     * @param banner the banner image url; blank hides the entry.
     * @param scene the entry scene handed to the AI search page.
     * @param onBannerCleared runs once the banner has been used, i.e. after the AI search was opened.
     * @param resultCount the result count of the list behind the entry (not needed by the entry itself).
     */
    @JvmStatic
    fun bind(
        activity: Activity,
        entry: View,
        keywords: String?,
        module: String?,
        banner: String?,
        scene: String,
        onBannerCleared: Runnable?,
        resultCount: Long?,
    ) {
        val word = keywords?.trim().orEmpty()
        if (module == null || banner.isNullOrBlank() || word.isEmpty()) {
            entry.visibility = View.GONE
            entry.setOnClickListener(null)
            return
        }
        entry.visibility = View.VISIBLE
        if (entry is ImageView) {
            ImageLoader.loadImage(entry, banner)
        }
        entry.setOnClickListener {
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            val service = RetrofitNocacheApi.getInstance().service
            // The click is reported on its own; its reply is not needed.
            service.aiSearchBannerClick(module, word)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({}, {})
            service.aiSearchCheckDetail()
                .withAiSearchTimeout()
                .compose(RxSchedulers.ob_io_main())
                .subscribe({ response ->
                    if (activity.isFinishing || activity.isDestroyed) return@subscribe
                    val data = response?.data
                    when {
                        // showType 0 grants access; 1 and 2 deny it and show the member popup.
                        response?.status == 200 && data != null && data.showType == 0 ->
                            open(activity, entry, word, module, scene, false, onBannerCleared)
                        response?.status == 200 && data != null && (data.showType == 1 || data.showType == 2) ->
                            AiSearchPermissionHelper.showDenied(activity, data)
                        // Any other answer opens the page in its permission-failed state, where
                        // the user can retry the check.
                        else -> open(activity, entry, word, module, scene, true, onBannerCleared)
                    }
                }, {
                    if (activity.isFinishing || activity.isDestroyed) return@subscribe
                    open(activity, entry, word, module, scene, true, onBannerCleared)
                })
        }
    }

    private fun open(
        activity: Activity,
        entry: View,
        keyword: String,
        module: String,
        scene: String,
        permissionFailed: Boolean,
        onBannerCleared: Runnable?,
    ) {
        activity.startActivity(
            Intent(activity, AiSearchActivity::class.java)
                .putExtra(AiSearchActivity.EXTRA_KEYWORD, keyword)
                .putExtra(AiSearchActivity.EXTRA_INFO_TYPE, module)
                .putExtra(AiSearchActivity.EXTRA_SCENE, scene)
                .putExtra(AiSearchActivity.EXTRA_PERMISSION_FAILED, permissionFailed)
        )
        entry.visibility = View.GONE
        entry.setOnClickListener(null)
        onBannerCleared?.run()
    }
}
