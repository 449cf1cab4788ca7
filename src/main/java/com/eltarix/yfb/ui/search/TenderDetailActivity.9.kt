package com.eltarix.yfb.ui.search

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLConstraintLayout
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.CompanyRiskAccess
import com.eltarix.common_base.base.base_kotlin.EpLabelVO
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.ui.dialog.ReachPathMemberDialog
import com.eltarix.yfb.weight.NoteAddPop
import com.eltarix.yfb.weight.NoteDetailPop
import com.eltarix.yfb.weight.PurchasePurposeBottomWindow
import com.eltarix.yfb.weight.exposure.ExposureScrollview
import com.sytenia.business.dialog.NewShareDialog
import com.sytenia.business.weight.CollectSuccPop
import kotlin.jvm.JvmField

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null
    private var noteNumber = 0

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    private var contentid: Long = 0L

    private var infoData: TenderDetails? = null

    private var purchasePurposeWebPopup: PurchasePurposeBottomWindow? = null

    @Autowired
    @JvmField
    var purchaseId: String? = ""

    @Autowired
    @JvmField
    var searchType = 0

    @Autowired
    @JvmField
    var searchWord = ""

    @Autowired
    @JvmField
    var position = 0


    private fun showGuidePopup() {
        val decorView = window.decorView as ViewGroup
        LayoutInflater.from(this)
            .inflate(R.layout.popup_guide_tender_detail, decorView, true)
            .findViewById<View>(R.id.see_iv).clickWithTrigger {
                // This removal relies on the guide being decorView's last child. It was attached
                // there by inflate with attachToRoot true.
                decorView.removeViewAt(decorView.childCount - 1)
                BuryingPointUtil.clickSave("3000053401")
            }

        if (checkDeviceHasNavigationBar(this, decorView)) {
            //有底部虚拟导航栏时，底部引导图上移导航栏的高度
            val bottomGuideIv = findViewById<ImageView>(R.id.bottom_guide_iv)
            // The cast requires the guide image's parent in the inflated layout to be a
            // ConstraintLayout.
            val layoutParams = (bottomGuideIv.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.bottomMargin = getNavigationBarHeight(this)
            bottomGuideIv.layoutParams = layoutParams
        }
        mPresenter?.clientCache("PI_PROJECT_NEWS_GUIDE")
        BuryingPointUtil.save(3000053400L)
    }

    /**
     * 标签文字出现省略号时展示更多标签，并隐藏其后多余的标签
     */
    private fun showLabelByLength(
        max: Int, mLabelTextViews: Array<TextView>, mMoreLabelTextView: TextView
    ) {
        // Posting to the last shown label defers the check until after layout, when ellipsis can
        // be measured. Callers pass max between 1 and 3, so max - 1 is always a valid index.
        mLabelTextViews[max - 1].post {
            // Example with max 3: if label 0 is ellipsized, firstPopIndex becomes 0, index 1 only
            // makes the more label visible, and index 2 is hidden. If only label max - 1 is
            // ellipsized, the more label shows and nothing is hidden.
            var firstPopIndex = -1//第一个展示更多标签的index，默认-1
            mLabelTextViews.forEachIndexed { index, textView ->
                if (index < max) {
                    if (firstPopIndex == -1) {
                        val popup = doesTextViewHaveEllipsis(textView)
                        if (popup) {//如果末尾匹配的到省略号则说明是内容太长而不是数量太多
                            if (index < (max - 1)) {//倒数第一个可以匹配，只要当前index比最大匹配的index要小就可以
                                firstPopIndex = index
                            } else {
                                mMoreLabelTextView.visibility = View.VISIBLE
                            }
                        }
                    } else {//紧跟firstPopIndex的位置展示更多标签，其余更大index的标签隐藏
                        if (firstPopIndex + 1 == index) {
                            mMoreLabelTextView.visibility = View.VISIBLE
                        } else {
                            mLabelTextViews[index].visibility = View.GONE
                        }
                    }
                } else {
                    // Labels at or beyond max always end up hidden, so unused slots never keep
                    // stale text.
                    mLabelTextViews[index].visibility = View.GONE
                }
            }
        }
    }

    /**
     * 展示标签列表
     */
    private fun showLabelList(
        tenderDetail: Boolean, mTimeRl: Boolean,
        data: EpLabelVO,
        mLabelRl: TextView,
        mLabelTextView1: TextView,
        mLabelTextView2: TextView,
        mLabelTextView3: TextView,
        mMoreLabelTextView: TextView
    ) {
        mLabelRl.visibility = View.VISIBLE
        // mTimeRl chooses which of the two label containers is revealed.
        if (mTimeRl) {
            findViewById<LinearLayout>(R.id.label_content).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.win_bid_label_content).visibility = View.VISIBLE
        }
        // A null or empty list hides the row and all three labels. The more label's visibility is
        // left unchanged here.
        if (data.labelList.isNullOrEmpty()) {
            mLabelRl.visibility = View.GONE
            mLabelTextView1.visibility = View.GONE
            mLabelTextView2.visibility = View.GONE
            mLabelTextView3.visibility = View.GONE
        } else {
            mLabelRl.visibility = View.VISIBLE
            var max = 3
            val mLabelTextViews = arrayOf(mLabelTextView1, mLabelTextView2, mLabelTextView3)
            // max is the smaller of 3 and the list size. For example, 2 labels fill indices 0 and
            // 1.
            if (data.labelList!!.size < 3) {
                max = data.labelList!!.size
            }
            // The event id for a row click also depends on tenderDetail and mTimeRl.
            mLabelRl.clickWithTrigger {
                if (tenderDetail) {
                    BuryingPointUtil.collectStages("3000102220")
                } else {
                    if (mTimeRl) {
                        BuryingPointUtil.collectStages("3000108199")
                    } else {
                        BuryingPointUtil.collectStages("3000108201")
                    }
                }
            }
            for (index in (0 until max)) {
                mLabelTextViews[index].visibility = View.VISIBLE
                mLabelTextViews[index].text = data.labelList!![index]!!["labelName"]

                //标签的drawableStart对应的图标：
                val drawableResId = getResourceIdByTypeName(data.labelList!![index]!!["labelCategory"])
                mLabelTextViews[index].setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, drawableResId), null, null, null
                )
                // Each combination of tenderDetail and mTimeRl logs its own event id. When both
                // are false, a label click logs nothing.
                mLabelTextViews[index].setOnClickListener { v ->
                    if (!tenderDetail && mTimeRl) {
                        BuryingPointUtil.save(
                            3000102232L,
                            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"${data.labelList!![index]!!["labelName"]}\"}"
                        )
                    }
                    if (tenderDetail && mTimeRl) {
                        BuryingPointUtil.save(
                            3000108202L,
                            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"${data.labelList!![index]!!["labelName"]}\"}"
                        )
                    }
                    if (tenderDetail && !mTimeRl) {
                        BuryingPointUtil.save(
                            3000108203L,
                            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"${data.labelList!![index]!!["labelName"]}\"}"
                        )
                    }
                }
                mLabelTextViews[index].compoundDrawables.forEach {
                    it?.apply {
                        val bounds = it.bounds
                        val lineHeight = mLabelTextViews[index].lineHeight
                        // This centres the icon on the first text line. For example, line height
                        // 40 and icon height 24 give an offset of 8, moving both edges down by 8.
                        // A taller icon gives a negative offset and moves it up.
                        val offset = (lineHeight - (bounds.bottom - bounds.top)) / 2
                        bounds.top += offset
                        bounds.bottom += offset
                        setBounds(bounds)
                    }
                }
            }
            showLabelByLength(max, mLabelTextViews, mMoreLabelTextView)
        }
    }

    private fun showNotePop() {
        // With notes already present, the detail list is shown. With no notes, the add-note popup
        // opens instead.
        if (noteNumber > 0) {
            appService?.getNoteDetail(contentid.toString(), purchaseId) {
                val pop =
                    NoteDetailPop(
                        this,
                        infoData?.title,
                        infoData?.type, infoData?.amountUnit,
                        infoData?.area,
                        infoData?.uptime,
                        infoData?.contentid,
                        purchaseId,
                        false,
                        it,
                        noteNumber,
                        false,
                        null,
                        null,
                        NoteChangeCallback(this)
                    )
                // Back press and outside touch are disabled, so only the popup's own controls
                // close it.
                XPopup.Builder(this@TenderDetailActivity)
                    .moveUpToKeyboard(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(pop)
                    .show()
            }

        } else {
            val pop =
                NoteAddPop(this, infoData?.title, infoData?.contentid, purchaseId) {
                    // After a note is saved, the count is refreshed so the next call picks the
                    // detail branch. A success popup then opens, and dismissing it navigates to
                    // the collect page.
                    mPresenter?.getNoteNumber(contentid.toString(),
                        purchaseId)
                    val builder = XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                    val collectSuccPop = CollectSuccPop(this, false)
                    collectSuccPop.doClickResponse(CollectSuccResponse(this))
                    collectSuccPop.dismissWith { goToCollect() }
                    builder.asCustom(collectSuccPop)
                        .show()
                }
            XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .enableDrag(false)
                .asCustom(pop)
                .show()
        }
    }

    private fun showPurchasePurposeWindow(info: TenderDetails) {
        // The popup is built once and reused. info is only read on that first creation, and later
        // calls just refresh the search params and toggle visibility.
        if (purchasePurposeWebPopup == null) {
            purchasePurposeWebPopup = PurchasePurposeBottomWindow(this, info, businessService, appService,subService)
            XPopup.Builder(this)
                .hasStatusBarShadow(true)
                .enableDrag(false)//禁止弹窗拖拽
                .dismissOnTouchOutside(true)
                .asCustom(purchasePurposeWebPopup)
        }
        purchasePurposeWebPopup?.setParams(searchWord, searchType, position)
        purchasePurposeWebPopup?.let {
            // Calling again while the popup is open closes it instead of reopening it.
            if (it.isShow) {
                it.dismiss()
            } else {
                it.show()
            }
        }
    }

    /**
     * 到访路径会员弹窗，showType为1与其他值时埋点不同
     */
    private fun showReachPathMemberDialog(showType: Int) {
        val dialog = ReachPathMemberDialog(
            this,
            showType
        )
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog).show()
        // The exposure event is logged only if the dialog reports itself shown right after show().
        // showType 1 and all other values use different event ids.
        if (dialog.isShow) {
            if (showType == 1) {
                BuryingPointUtil.save(3000112306L)
            } else {
                BuryingPointUtil.save(3000112307L)
            }
        }
        // Listeners receive showType so their own events can be told apart.
        dialog.setClickListener(
            ReachPathMemberConfirm(showType,this),
            ReachPathMemberCancel(showType)
        )
    }

    /**
     * 根据风险评估结果更新监控状态
     */
    private fun showRiskAssess(info: CompanyRiskAccess?) {
        val businessLayout = findViewById<BLConstraintLayout>(R.id.business_layout)
        // The monitor state is updated only while the business layout is visible and info is not
        // null.
        if (businessLayout.visibility == View.VISIBLE) {
            info?.let {
                //更新监控状态
                setMonitorByState(it.ifAttention)
            }
        }
    }

    private fun showShareDialog(title: String, code: String) {
        NewShareDialog.Builder(this)
            .load(2)
            .shareTitle(ConstantApi.SHARE_TENDER_TITLE)
            .shareIcon(
                BitmapFactory.decodeResource(
                    getResources(),
                    R.mipmap.ic_launcher
                )
            )
            .shareDescription(title)
            .shareUrl(ConstantApi.SHARE_UEL + code)
            .create()
    }

    /**
     * 放弃跟踪商机的确认弹窗
     */
    private fun showUncollectPop(type: Int) {
        val popView = CommonConfirmPopView(this)
        popView.setParams(
            "是否要放弃跟踪该商机及后续动态？",
            "放弃商机",
            "继续关注"
        )
        popView.doClickResponse {
            // The type payload is attached only when purchaseId is non-blank. Otherwise the event
            // is sent with null.
            val popStr = "{\"type\":\"采购意向\"}"
            // The left button gives up tracking and logs 3190050052. The right button keeps
            // tracking and only logs 3190050053.
            if (it.id == R.id.tv_left) {
                mPresenter?.projectDetailsDeleteCollect(contentid, type, false)
                BuryingPointUtil.save(
                    3190050052L,
                    if (purchaseId.isNullOrBlank()) null else popStr
                )
            }
            if (it.id == R.id.tv_right) {
                BuryingPointUtil.save(
                    3190050053L,
                    if (purchaseId.isNullOrBlank()) null else popStr
                )
            }
        }
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(popView)
            .show()
        // The exposure event is logged only when the popup reports it is shown.
        if (popView.isShow) {
            BuryingPointUtil.save(
                3190050051L,
                if (purchaseId.isNullOrBlank()) null else "{\"type\":\"采购意向\"}"
            )
        }
    }

    private fun simpleValueAnimator(view: View, isSlide: Boolean) {
        // Posting waits for the scroll view's pending layout before animating.
        findViewById<ExposureScrollview>(R.id.scroll_view).post { animateScroll(view,isSlide) }
    }

}
