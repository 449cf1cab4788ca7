package com.eltarix.yfb.ui.search

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresPermission
import androidx.core.view.MarginLayoutParamsCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.BannerAdapter
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.BottomArrowConstraintLayout
import com.ycbjie.webviewlib.view.X5WebView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {

    /**
     * Filled in by ARouter. A null or blank value selects the tender or bid detail path; a
     * non-blank value selects the purchase-intent path, here and in every tracking branch below.
     */
    @JvmField
    @Autowired
    var purchaseId: String? = ""
    var contentid: Long = 0
    var infoData: TenderDetails? = null
    private var mViewPager: BannerViewPager<NewBannerBean>? = null
    private var web_view: X5WebView? = null
    private var webContentContainer: FrameLayout? = null
    private var contentBlockImageView: ImageView? = null
    private var contentGradientMaskView: View? = null
    private var shouldBlockContent: Boolean = false
    private var typeList = arrayListOf<Int>()
    private var jumpUrlList = arrayListOf<String>()
    private var bannerList: MutableList<NewBannerBean>? = null
    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null
    private var exportRecordStatus: DetailExportRecordStatus? = null

    private fun requestPcLookPopup() {
        appService?.requestPcLookPopup(
            context = this,
            activateEntrance = false,
            pcShowType = { data ->
                val pcShowType = UserInfoManager.getInstance().userInfo.pcShowType
                val isPurchaseOfAdvice = pcShowType == 2
                val reportEntrance = when {
                    // A pcShowType of 2 always gives an empty entrance, whatever purchaseId holds.
                    // Otherwise a blank purchaseId picks "723" and a non-blank one picks "741".
                    isPurchaseOfAdvice -> ""
                    purchaseId.isNullOrBlank() -> "723"
                    else -> "741"
                }
                showPcLookPopup(true, "isBuyWeb", reportEntrance, data, sourceType = "3")
            },
            callback = { },
            showExportFile = true,
            exportContent = if (purchaseId.isNullOrBlank()) infoData?.exportUrl else null,
            exportContentName = if (purchaseId.isNullOrBlank()) "详情页导出文件" else "采购意向详情",
            exportCallback = {
                if (it) {
                    // A true result shows the generating state right away, before any export
                    // record arrives.
                    findViewById<TextView>(R.id.tv_pc_look_text).text = "生成中"
                    findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.VISIBLE
                    BuryingPointUtil.save(3000601306)
                    showLoadingV()
                } else {
                    hideLoadingV()
                }
            },
            contentId = infoData?.contentid?.toString(),
            purchaseId = purchaseId,
            exportRecord = {
                exportRecordStatus = it
                when {
                    // exportRecordStatus is stored before the label changes, so later code sees
                    // the latest record even when the status is neither 1 nor 3.
                    it.exportStatus == 3L -> {//可以下载了
                        disposeExportFileHit()
                        findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_pc_look_text).text = "查看文件"
                    }
                    it.exportStatus == 1L -> {//生成中
                        findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_pc_look_text).text = "生成中"
                        BuryingPointUtil.save(3000601306)
                    }
                    else -> {//其余状态恢复为导出文件的文案
                        findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_pc_look_text).text = "导出文件"
                    }
                }
            }
        )
    }

    private fun resetContentBlockView() {
        shouldBlockContent = false
        // This runs before the height changes below, because initWebContentViews may replace
        // webContentContainer and web_view, and the new heights must land on the current
        // instances.
        resetWebContentViews()
        contentGradientMaskView?.visibility = View.GONE
        contentBlockImageView?.visibility = View.GONE
        // WRAP_CONTENT undoes any fixed height, so the full page can lay out again once blocking
        // is cleared.
        findViewById<LinearLayout>(R.id.ll_web)?.layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        findViewById<LinearLayout>(R.id.ll_web)?.requestLayout()
        webContentContainer?.layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        webContentContainer?.requestLayout()
        web_view?.layoutParams?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        web_view?.isVerticalScrollBarEnabled = true
        // Removing the touch listener and scrolling to the top leaves the page unblocked and
        // starting from its beginning.
        web_view?.setOnTouchListener(null)
        web_view?.scrollTo(0, 0)
        web_view?.requestLayout()
    }

    private fun resetWebContentViews() {
        // Rebuilds the web content views only when the container is no longer inside ll_web or the
        // block image is no longer inside rl_web; if both are still attached, the existing
        // instances are reused.
        if (webContentContainer?.parent != findViewById<LinearLayout>(R.id.ll_web) || contentBlockImageView?.parent != findViewById<FrameLayout>(R.id.rl_web)) {
            initWebContentViews()
        }
    }

    @RequiresPermission(Manifest.permission.CALL_PHONE)
    private fun seeContactJudge(haveContact: Boolean) {
        // Stay time is saved, and the tender-or-bid label sent, only on the tender/bid path; the
        // purchase-intent path sends a single fixed event.
        if (purchaseId.isNullOrBlank()) {
            saveStayInLocal()
            val text = if (infoData?.isWb == true) "中标详情" else "招标详情"
            BuryingPointUtil.save(3000003048, "{\"diffPath\":\"${text}\"}")
        } else {
            BuryingPointUtil.save(3000053208)
        }
        val rect = Rect()
        findViewById<BLTextView>(R.id.rl_see_contact).getGlobalVisibleRect(rect)//获取view的全局坐标
        // Horizontal centre of the button in window coordinates, e.g. left 100 and right 300 give
        // 200.
        val mid = rect.left + (rect.right - rect.left) / 2f
        val rectText = "seeContactJudge: left == ${rect.left}  right === ${rect.right}"
        // The arrow's x is relative to the tips layout, so its start margin is subtracted: 200
        // minus a 16 px margin gives 184. If there are no margin params, 0 is subtracted.
        findViewById<BottomArrowConstraintLayout>(R.id.no_contact_tips_layout)?.setArrowForX(mid - ((findViewById<View>(R.id.no_contact_tips_layout).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0))//设置箭头的水平X轴的位置
        // Members get the contact dialog; everyone else goes through callPhoneOrOpenVip with zero
        // and empty arguments.
        if (haveContact) {
            if (isMember())
                showContactDialog()
            else
                callPhoneOrOpenVip(0, "", 0)
        } else {
            findViewById<BottomArrowConstraintLayout>(R.id.no_contact_tips_layout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_contact_hint)?.text = "该条信息甲方未公布联系人，您可查看公告详情内容根据甲方要求的方式进行联系"
        }
    }

    private fun setBanner() {
        mViewPager?.run {
            // Page change animation lasts 600 ms; auto-play and looping are on.
            setScrollDuration(600)
            setAutoPlay(true)
            setIndicatorStyle(4)
            setIndicatorSlideMode(2)
            setCanLoop(true)
            setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(context(), 3.5f))
            setIndicatorGravity(0)
            setIndicatorSliderGap(DensityUtil.dp2px(6f))
            setIndicatorView(DrawableIndicator(this@TenderDetailActivity).apply {
                setIndicatorDrawable(R.drawable.indicator_normal, R.drawable.indicator_selected)
                setIndicatorGap(DensityUtil.dp2px(6f))
            })
            setIndicatorSliderWidth(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f))
            setPageMargin(DensityUtil.dp2px(10f))
            setAdapter(BannerAdapter())
            setOnPageClickListener { _, position ->
                if (purchaseId.isNullOrBlank()) {
                    saveStayInLocal()
                    // typeList, jumpUrlList and bannerList are all read by page position, so they
                    // must hold the same banners in the same order.
                    BuryingPointUtil.save(3000003019, if (jumpUrlList[position].isNullOrEmpty()) "" else jumpUrlList[position])
                }
                bannerList?.get(position)?.run {
                    // A tracking id of zero or below means no event is sent.
                    if (oldEventTracking > 0) {
                        if (purchaseId.isNullOrBlank()) {
                            StatisticsUtil.statistics(oldEventTracking)
                        }
                    }

                    if (eventTracking > 0) BuryingPointUtil.save(eventTracking)
                }
                // Any type not listed here only records tracking and does nothing else.
                when (typeList[position]) {
                    10 -> {
                        showPcLookPopup(false, activateEntrance = true)
                    }
                    21 -> {
                        ARouter.getInstance()
                            .build("/module_more/activity/VipGiftActivity")
                            .withInt("from", 6)
                            .navigation()
                    }
                    22 -> {
                        intentEnterpriseVip()
                    }
                    31 -> {
                        PhoneUtils.callPhone(this@TenderDetailActivity, ConstantApi.COMPANY_PHONE)
                    }
                    99 -> {//网址跳转
                        ARouter.getInstance()
                            .build("/module_search/activity/WebsiteActivity")
                            .withString("jumpUrl", jumpUrlList[position])
                            .navigation()
                    }
                    1031 -> {
                        ARouter.getInstance()
                            .build("/module_appactivity/WebActiveActivity")
                            .withInt("from", 0)
                            .navigation()
                    }
                }
            }.create()
        }
    }

    companion object {
        /**
         * Takes the activity as a parameter because it lives in the companion object. Rapid repeat
         * taps and items whose contentid is 0 are ignored before any tracking is sent.
         */
        private fun setAdapterItemClick(activity: TenderDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val data = adapter.getItem(position) as MsgBeanDto
            //防连续点击
            if (isFastClick() || data.contentid.toInt() == 0) return
            if (activity.purchaseId.isNullOrBlank()) {
                BuryingPointUtil.save(3000245000, "{\"contentId\":\"${data.contentid}\",\"currContentId\":\"${activity.infoData?.contentid}\"}")
            } else {
                BuryingPointUtil.save(3000053204)
            }
            activity.dynamicAdapterItemClick(data)
        }
    }

    private fun responseVirtualNumberDismiss(dialog: Dialog, view: View) {
        if (purchaseId.isNullOrBlank()) {
            BuryingPointUtil.save(3190050016)
        }
        dialog.dismiss()
    }

    private fun responseVirtualNumberCall(virtualNumber: VirtualNumber, dialog: Dialog, view: View) {
        // The call is started before the dialog is dismissed; tracking is sent only on the
        // tender/bid path.
        PhoneUtils.callPhone(this@TenderDetailActivity, virtualNumber.fictitiousPhone)
        if (purchaseId.isNullOrBlank()) {
            BuryingPointUtil.save(3190050017)
        }
        dialog.dismiss()
    }

    private fun setClipboard(mContext: Context, copyStr: String) {
        // The clip label "Label" is only metadata; copyStr is the text that gets pasted.
        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 将文本内容放到系统剪贴板里。
        cm.run { setPrimaryClip(ClipData.newPlainText("Label", copyStr)) }
    }
}
