package com.eltarix.yfb.ui.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.DemandInfo
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.yfb.R
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.BottomArrowConstraintLayout
import java.lang.ref.WeakReference

/**
 * ARouter opens this screen by this path, so callers using the string break if it changes.
 */
@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {

    override fun chatCreateGroupForDetail(chatCreateGroup: ChatCreateGroup) {

    }

    /**
     * Maps the source of the win-bid entry to a route path. Values other than 0, 1 and 2 get an
     * empty string.
     */
    fun getRefId(winBidFrom: Int): String {
        return when (winBidFrom) {
            0 -> "/subscriptionPage/zbResultSubscriptionPage"
            1 -> "/index/search?test=1"
            2 -> "/index/nationwinBidding"
            else -> ""
        }
    }

    /**
     * Any type other than 1 or 2, including 0, gets the third label.
     */
    fun getPointValueByType(type: Int): String {
        return when (type) {
            1 -> "采购模块"
            2 -> "采购链接"
            else -> "采购底部按钮"
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_detail

    }

    override fun responseBanner(data: NewBannerList?) {

    }

    // Hides the bottom arrow bar that matches msg.what, if it is shown
    private class MyHandler(activity: TenderDetailActivity) : Handler(Looper.getMainLooper()) {
        /**
         * Holds the activity weakly so a queued message doesn't keep a finished activity in
         * memory. The handler always runs on the main thread, where view changes are allowed.
         */
        private val mActivity: WeakReference<TenderDetailActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivity.get() ?: return

            // msg.what picks the bar: 1 is R.id.rl, 2 is R.id.re, 3 is R.id.rv. Any other value is
            // ignored.
            when (msg.what) {
                1 -> {
                    // findViewById returns null if the layout has no such id, and then nothing is
                    // hidden.
                    val bottomArrowConstraintLayout = if (activity != null) activity.findViewById<BottomArrowConstraintLayout>(R.id.rl) else null
                    val isVisibility = bottomArrowConstraintLayout != null && bottomArrowConstraintLayout.visibility == View.VISIBLE

                    if (isVisibility) {
                        bottomArrowConstraintLayout?.visibility = View.GONE
                    }
                }
                2 -> {
                    val bottomArrowConstraintLayout = if (activity != null) activity.findViewById<BottomArrowConstraintLayout>(R.id.re) else null
                    val isVisibility = bottomArrowConstraintLayout != null && bottomArrowConstraintLayout.visibility == View.VISIBLE

                    if (isVisibility) {
                        bottomArrowConstraintLayout?.visibility = View.GONE
                    }
                }
                3 -> {
                    val bottomArrowConstraintLayout = if (activity != null) activity.findViewById<BottomArrowConstraintLayout>(R.id.rv) else null
                    val isVisibility = bottomArrowConstraintLayout != null && bottomArrowConstraintLayout.visibility == View.VISIBLE

                    if (isVisibility) {
                        bottomArrowConstraintLayout?.visibility = View.GONE
                    }
                }
            }
        }


    }

    private class ContentBlockedPopView(context: Context, private val openVipListener: () -> Unit, private val closeListener: () -> Unit) : CenterPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.pop_content_blocked

        override fun onCreate() {
            super.onCreate()
            // The close icon id comes from the module_publish R class. If the inflated layout
            // lacks it, ?.apply skips the listener.
            findViewById<ImageView>(com.eltarix.module_publish.R.id.iv_close)?.apply {

                // dismissWith runs the listener only after the popup has finished dismissing, so
                // the callback never acts on a popup that is still showing.
                setOnClickListener { dismissWith { closeListener.invoke() } }
            }

            findViewById<ImageView>(R.id.iv_content_blocked)?.apply {
                setOnClickListener { dismissWith { openVipListener.invoke() } }
            }
        }
    }


    override fun showFirstPublish(isShow: Boolean) {
    }

    override fun getDemandInfo(demandInfo: DemandInfo) {

    }

    override fun getUnfinshedDemand() {

    }

    override fun getDemandList(recommendList: MutableList<RecommendMarket>) {

    }

    override fun getDemandListByCompany() {

    }

    override fun checkDemandDelete(isDelete: Int?) {

    }

    override fun deleteDemand(statusAndmsg: Pair<Boolean, String>, position: Int) {

    }

    override fun getIsReferForDetail(isRefer: Pair<Boolean, Long?>?) {

    }


}
