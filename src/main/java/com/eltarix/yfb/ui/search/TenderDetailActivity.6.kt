package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLConstraintLayout
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.ExposureScrollview
import com.eltarix.yfb.weight.shadow.v2.ShadowLayout
import com.ycbjie.webviewlib.view.X5WebView
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job
import org.jetbrains.anko.bottomPadding

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity :
    BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(),
    TenderDetailContract.View {

    private val adapter = TenderDynamicAdapter()

    internal var infoData: TenderDetails? = null

    internal var contentid: Long = 0

    @JvmField
    @Autowired
    var purchaseId: String? = ""

    private var web_view: X5WebView? = null
    private var webContentContainer: FrameLayout? = null
    private var contentGradientMaskView: View? = null
    private var contentBlockImageView: ImageView? = null

    // 掩盖内容的图层高度
    private val contentBlockHeight = DensityUtil.dp2px(100f)
    private val contentBlockMaskHeight = DensityUtil.dp2px(130f)
    var job: Job? = null

    /**
     * 是否滑动中
     */
    private var scrolling = false

    /**
     * 是否点击的粘性条
     */
    private var isClickTopStick = false

    @SuppressLint("ClickableViewAccessibility")
    private fun initScrollStateListener() {
        findViewById<ExposureScrollview>(R.id.scroll_view)?.setOnScrollStatusListener(object : ExposureScrollview.OnScrollStatusListener {
            override fun onScrolling() {
                scrolling = true
                job?.cancel()
            }

            override fun onScrollStop() {
                scrolling = false
                LogUtils.e("scroll_view :onScrollStop")
                // Runs once per scroll stop, so a section still on screen is recorded again after
                // every stop. getGlobalVisibleRect is true when any part of the view is on screen.
                // The checks below have no RESUMED guard and can fire while another screen covers
                // this one.
                if (!findViewById<TextView>(R.id.risk_assessment).getGlobalVisibleRect(Rect())) {
                } else {
                    //项目分析
                    if (purchaseId.isNullOrBlank()) {
                        // Comparing with false skips the event when infoData is still null, not
                        // just when isWb is true.
                        if (infoData?.isWb == false) {
                            f(3000102319)
                        }
                    } else {
                        // A non-blank purchaseId switches every check to its own event ID and
                        // ignores isWb.
                        f(3000112303)
                    }
                }
                if (!findViewById<LinearLayout>(R.id.cl_synthesize_analyse).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        if (infoData?.isWb == false) {
                            f(3000102317)
                        }
                    } else {
                        f(3000112301)
                    }
                }
                //货比
                if (!findViewById<LinearLayout>(R.id.ll_history_msg).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        if (infoData?.isWb == false) {
                            f(3000102323)
                        }
                    } else {
                        f(3000112304)
                    }
                }
                if (!findViewById<ConstraintLayout>(R.id.bid_container).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        if (infoData?.isWb == false) {
                            f(3000102318)
                        }
                    } else {
                        f(3000112302)
                    }
                }
                if (!findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv).getGlobalVisibleRect(Rect())) {
                } else {
                    LogUtils.e("scroll_view :direct_business_rv visible")
                    exposurePoint()
                }
                //项目附件
                if (!findViewById<RecyclerView>(R.id.attach_list).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        f(3000051285)
                    }
                }
                if (!findViewById<ConstraintLayout>(R.id.project_dynamics_container).getGlobalVisibleRect(Rect())) {
                } else {
                    //项目动态
                    if (purchaseId.isNullOrBlank()) {
                        // Sends one event per loaded dynamic item, and none when the adapter is
                        // empty. An item contentid of 0 falls back to the current page's
                        // contentid.
                        adapter.data.forEach {
                            f(
                                3000003589,
                                "{\"contentId\":\"${if (it.contentid == 0L) infoData?.contentid else it.contentid}\",\"currContentId\":\"${infoData?.contentid}\"}"
                            )
                        }
                    }
                }
                // Unlike the checks above, this one also requires VISIBLE and RESUMED, so it stays
                // silent behind another screen. A GONE view already fails getGlobalVisibleRect,
                // though.
                if (findViewById<BLConstraintLayout>(R.id.cl_attach).visibility == View.VISIBLE && findViewById<BLConstraintLayout>(R.id.cl_attach)?.getGlobalVisibleRect(
                        Rect()
                    ) == true && lifecycle.currentState == Lifecycle.State.RESUMED
                ) {
                    if (purchaseId.isNullOrBlank()) {
                        // Only the blank-purchaseId case saves the stay locally, but both cases
                        // record an event.
                        saveStayInLocal()
                    }
                    f(if (purchaseId.isNullOrBlank()) 3000051010 else 3000053200)
                }
                if (findViewById<RecyclerView>(R.id.attach_list).visibility == View.VISIBLE && findViewById<RecyclerView>(R.id.attach_list).getGlobalVisibleRect(Rect()) && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (!purchaseId.isNullOrBlank()) {
                        f(3000053201)
                    }
                }
                if (findViewById<BLConstraintLayout>(R.id.notice_layout).getGlobalVisibleRect(Rect()) && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Saved directly, with no purchaseId split.
                    BuryingPointUtil.save(3000102309, "")
                }
                if (findViewById<ConstraintLayout>(R.id.bid_container).getGlobalVisibleRect(Rect()) && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    BuryingPointUtil.save(
                        3000102314,
                        "{\"contentId\":\"${infoData?.contentid}\"}"
                    )
                }
                //招标历程
                if (!findViewById<TextView>(R.id.tv_trigger_path).getGlobalVisibleRect(Rect())) {
                } else {
                    f(3000102325)
                }
            }
        })
        findViewById<ExposureScrollview>(R.id.scroll_view).setSlideStartAndSlideStopListener(object :
            ExposureScrollview.SlideStartAndSlideStopListener {
            override fun onSlideStartListener() {
                simpleValueAnimator(findViewById<ImageView>(R.id.iv_feedback), isSlide = true)

            }

            override fun onSlideStopListener() {
                simpleValueAnimator(findViewById<ImageView>(R.id.iv_feedback), isSlide = false)
            }

        })
        // Returns false so the scroll view still handles the touch. Any drag clears
        // isClickTopStick, which lets scroll offsets drive the tab selection again.
        findViewById<ExposureScrollview>(R.id.scroll_view).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                isClickTopStick = false
            }
            false
        }
        var isShowStick = false

        findViewById<ExposureScrollview>(R.id.scroll_view).setOnScrollChangeListener { _, _, y, _, _ ->
            // 控件距离父容器间距的值 + 导航距离
            val naviHeight = resources.getDimension(R.dimen.dp_50)

            // Checks run in order and each later match overwrites the earlier one, so the last
            // reached section wins. Example: naviHeight 150, tender_unit.top 800,
            // ll_history_msg.top 1100, y 1200. Both 650 and 950 are at most 1200, so type 0 is set
            // and then replaced by 2.
            if (isShowStick) {
                if (!isClickTopStick) {
                    // 置换条
                    if (findViewById<ConstraintLayout>(R.id.tender_unit).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(0)
                    }
                    if (findViewById<ConstraintLayout>(R.id.project_dynamics_container).visibility == View.VISIBLE && findViewById<ConstraintLayout>(
                            R.id.project_dynamics_container
                        ).top - naviHeight <= y
                    ) {
                        stickAdapter.setSelectedType(1)
                    }
                    if (findViewById<LinearLayout>(R.id.ll_history_msg).visibility == View.VISIBLE &&
                        findViewById<LinearLayout>(R.id.ll_history_msg).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(2)
                    }
                    if (findViewById<LinearLayout>(R.id.cl_synthesize_analyse).visibility == View.VISIBLE &&
                        findViewById<LinearLayout>(R.id.cl_synthesize_analyse).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(3)
                    }
                    if (findViewById<ConstraintLayout>(R.id.bid_container).visibility == View.VISIBLE &&
                        findViewById<ConstraintLayout>(R.id.bid_container).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(4)
                    }
                }
            }
            // The early returns keep the bar from being re-shown or re-hidden on every scroll
            // event. They exit only this lambda. On the first show, the block above was skipped
            // because isShowStick was still false, so type 0 is set here.
            if (findViewById<ConstraintLayout>(R.id.tender_unit).top - naviHeight <= y
            ) {
                if (isShowStick) return@setOnScrollChangeListener
                isShowStick = true
                stickAdapter.setSelectedType(0)
                findViewById<ShadowLayout>(R.id.layout_stick).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.constraint_layout).bottomPadding = 0
            } else {
                if (!isShowStick) return@setOnScrollChangeListener
                isShowStick = false
                findViewById<ShadowLayout>(R.id.layout_stick).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.constraint_layout).bottomPadding = 0
            }
        }
    }

    private fun initWebContentViews() {
        // Does nothing until web_view exists.
        val target = web_view ?: return
        (target.parent as? ViewGroup)?.removeView(target)
        (webContentContainer?.parent as? ViewGroup)?.removeView(webContentContainer)
        (contentBlockImageView?.parent as? ViewGroup)?.removeView(contentBlockImageView)
        findViewById<LinearLayout>(R.id.ll_web)?.removeAllViews()
        // Clipping keeps the bottom mask inside the container.
        webContentContainer = FrameLayout(this).apply {
            clipChildren = true
            clipToPadding = true
        }
        webContentContainer?.addView(target, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Fades from transparent to opaque white over the bottom contentBlockMaskHeight (130dp) of
        // the web content. It starts hidden.
        contentGradientMaskView = View(this).apply {
            visibility = View.GONE
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#FFFFFFFF")
                )
            )
        }
        webContentContainer?.addView(
            contentGradientMaskView,
            FrameLayout.LayoutParams(
                MATCH_PARENT,
                contentBlockMaskHeight,
                Gravity.BOTTOM
            )
        )
        findViewById<LinearLayout>(R.id.ll_web)?.addView(webContentContainer, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // Starts hidden. It is added to rl_web, not to the web container, and is offset from its
        // top by contentBlockHeight (100dp).
        contentBlockImageView = ImageView(this).apply {
            visibility = View.GONE
            setImageResource(contentBlockImageRes)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener {
                // The event ID depends on isWb. A null infoData uses 3000202206.
                BuryingPointUtil.save(
                    if (infoData?.isWb == true) 3000202207 else 3000202206,
                    contentBlockedPointValue
                )
                showContentBlockedPop()
            }
        }
        findViewById<FrameLayout>(R.id.rl_web)?.addView(
            contentBlockImageView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                marginStart = DensityUtil.dp2px(14f)
                marginEnd = DensityUtil.dp2px(14f)
                topMargin = contentBlockHeight
                bottomMargin = DensityUtil.dp2px(14f)
            }
        )
    }

    /**
     * Opens the route with from = 4.
     */
    private fun intentEnterpriseVip() {
        ARouter.getInstance()
            .build("/module_appactivity/WebActiveActivity")
            .withInt("from", 4)
            .navigation()
    }

}
