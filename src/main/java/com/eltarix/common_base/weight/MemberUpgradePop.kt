package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.MemberUpgradeAppreciationAdapter
import com.eltarix.common_base.adapter.MemberUpgradeHaveVipAdapter
import com.eltarix.common_base.base.base_kotlin.VipRebuild
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.constants.CommonConstants
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.bottomPadding

/**
 * Centre popup whose header, content and list depend on showType (0–3). Any other value leaves the
 * layout's defaults in place.
 */
class MemberUpgradePop(
    context: Context,
    val appService: AppService?,
    val showType: Int,
    val vipRebuildList: List<VipRebuild>?,
    val vipLevel: Int? = null,
    val rightsType: String? = null
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.layout_member_upgrade_pop
    }

    override fun getMaxHeight(): Int {
        // 高度匹配屏幕并防溢出
        val height = (ScreenUtils.getScreenHeight(context) * 0.65).toInt()
        // Falls back to the library maximum when the screen height reads as 0 or less, so the
        // popup is never capped at zero. For example, 2000 px gives 1300.
        return if (height > 0) height else super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        // 宽度匹配屏幕并防溢出
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Set on show and cleared in the dismiss() override, so the flag tracks whether this popup
        // is on screen.
        CommonConstants.memberUpgradePopIsShow = true
        initView()
        initListener()
    }

    override fun onShow() {
        // The event is posted before super.onShow() runs.
        EventBus.getDefault().post(EventBusBean(EventBusTag.CLOSE_FLOAT_WINDOW))
        super.onShow()
    }

    private fun initListener() {
        // 已知晓
        findViewById<BLTextView>(R.id.tv_know).clickWithTrigger {
            dismiss()
        }
        // 选择新会员
        findViewById<BLImageView>(R.id.iv_look_new_member).clickWithTrigger {
            // Payment opens only after the dismiss animation finishes. With a null appService it
            // only closes.
            dismissWith {
                // 跳转支付
                appService?.goToPay(
                    anchor = "vip_info",
                    rightsType = rightsType,
                    vipLevel = vipLevel
                )
            }
        }
    }

    override fun dismiss() {
        CommonConstants.memberUpgradePopIsShow = false
        super.dismiss()
    }

    private fun initView() {
        // Types 0 and 2 fill rv_content with an adapter. Types 1 and 3 change only the background
        // and height.
        when (showType) {
            0 -> {
                setUI(R.drawable.member_upgrade_header_bg)
                initMemberUpgradeHaveVipAdapter()
            }
            1 -> {
                // The height is passed in pixels, already converted by getDimension.
                setUI(R.drawable.yfb_member_upgrade_header_bg,
                    R.drawable.member_upgrade_content_type_one,
                    context.resources.getDimension(R.dimen.dp_245).toInt(),
                    R.drawable.btn_look_new_member_low_price_bg)
            }
            2 -> {
                setUI(R.drawable.member_upgrade_header_bg)
                initMemberUpgradeAppreciationAdapter()
            }
            3 -> {
                setUI(R.drawable.yfb_member_upgrade_header_bg,
                    R.drawable.member_upgrade_content_type_two,
                    context.resources.getDimension(R.dimen.dp_299).toInt())
            }
        }
    }

    private fun initMemberUpgradeAppreciationAdapter() {
        val adapter: BaseQuickAdapter<VipRebuild, BaseViewHolder> = MemberUpgradeAppreciationAdapter(context)
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        adapter.setNewData(vipRebuildList)
    }


    private fun initMemberUpgradeHaveVipAdapter() {
        // This modifies the caller's VipRebuild items in place: dataType is 0 when notice is
        // present, otherwise 1.
        vipRebuildList?.forEach {
            it.dataType =
                if (it.notice != null) VipRebuild.HAVE_HINT else VipRebuild.NOT_HAVE_HINT
        }
        // A single item gets extra bottom padding. A null or empty list takes the else branch.
        if (vipRebuildList?.size == 1) {
            findViewById<LinearLayout>(R.id.cl_content).bottomPadding =
                context.resources.getDimension(R.dimen.dp_25).toInt()

            findViewById<ConstraintLayout>(R.id.cl_list_content).bottomPadding =
                context.resources.getDimension(R.dimen.dp_24).toInt()
        } else {
            findViewById<LinearLayout>(R.id.cl_content).bottomPadding =
                context.resources.getDimension(R.dimen.dp_16).toInt()

            findViewById<ConstraintLayout>(R.id.cl_list_content).bottomPadding =
                context.resources.getDimension(R.dimen.dp_16).toInt()
        }
        val adapter = MemberUpgradeHaveVipAdapter(vipRebuildList)
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_content).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the shade once scrolling settles at the bottom, covering a fling that
                // stops exactly at the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlideToBottom(recyclerView)) {
                    findViewById<BLView>(R.id.v_bottom_shade).visibility = View.INVISIBLE
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Shows the shade while more content lies below and hides it at the bottom.
                if (isSlideToBottom(recyclerView)) {
                    findViewById<BLView>(R.id.v_bottom_shade).visibility = View.INVISIBLE
                } else {
                    findViewById<BLView>(R.id.v_bottom_shade).visibility = View.VISIBLE
                }
            }
        })

    }

    /**
     * 是否滑动到底部
     * @param recyclerView
     * @return
     */
    private fun isSlideToBottom(recyclerView: RecyclerView): Boolean {
        // The list counts as at the bottom when the visible part reaches the end. For example,
        // extent 500 + offset 300 >= range 800. A list shorter than its view is always at the
        // bottom.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    /**
     * The header is always set. Null arguments keep whatever the layout defines.
     */
    private fun setUI(
        @DrawableRes header: Int,
        @DrawableRes contentBg: Int? = null,
        @DimenRes contentHeight: Int? = null,
        @DrawableRes lookNewMember: Int? = null,
    ) {
        findViewById<ImageView>(R.id.iv_header).setImageResource(header)
        if (contentBg != null) {
            findViewById<LinearLayout>(R.id.cl_content).setBackgroundResource(contentBg)
        }
        if (contentHeight != null) {
            // The value is assigned directly as pixels, without another dimension lookup.
            findViewById<LinearLayout>(R.id.cl_content).layoutParams.height = contentHeight
        }
        if (lookNewMember != null) {
            findViewById<BLImageView>(R.id.iv_look_new_member).setImageResource(lookNewMember)
        }
    }
}
