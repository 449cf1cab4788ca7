package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * 地区有无权限弹窗
 */
@SuppressLint("ViewConstructor")
class AreaLimitVipPopView(
    context: Context,
    var vipArea: String?,
    var limitArea: String?,
    val ceilingCount: Int,
    val isSubscribe: Boolean? = false,
    val isSearch: Boolean? = false,
    val pictureCopywriting: String? = "",
    val operationalCopywriting: String? = "",
    val planToBuildType: Int? = -1
) : CenterPopupView(context) {

    var lisenter: (View) -> Unit = {}

    var clickCallback: ViewClickCallback? = null

    override fun getImplLayoutId(): Int {
        // Grades 1–4 and every other grade map to the same layout.
        return when (UserInfoManager.getInstance().memberGrade()) {
            1, 2, 3, 4 -> R.layout.area_popwindow_zb_vip
            else -> R.layout.area_popwindow_zb_vip
        }
    }

    override fun getMaxWidth(): Int {
        // Popup width is 72% of screen width, truncated; for example, 1080 px gives 777. A
        // non-positive result falls back to the default.
        val screenWidth = (0.72 * ScreenUtils.getScreenWidth(context)).toInt()
        return if (screenWidth > 0) screenWidth else super.getMaxWidth()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        //弹出埋点
        when(planToBuildType){
            0->{
                BuryingPointUtil.save(3190052002L)
            }
            1->{
                BuryingPointUtil.save(3190052004L)
            }
            2->{
                BuryingPointUtil.save(3190052007L)
            }
        }
        BuryingPointUtil.save(3191041001L)

        // Only grades 1–4 get these texts; other grades keep whatever the layout defines.
        when (UserInfoManager.getInstance().memberGrade()) {
            1, 2, 3, 4 -> {
                findViewById<TextView>(R.id.head_img_tv)?.text = "尊敬的会员"
                findViewById<TextView>(R.id.tv_vip_area).text =
                    "您的授权地区为:\n" + vipArea
                findViewById<TextView>(R.id.tips_tv)?.text =
                    "今日会员限时送，地区更全商机更多"
                findViewById<BLTextView>(R.id.tv_ok)?.text =
                    "点击进入送会员专场"
                findViewById<TextView>(R.id.tv_vip_info)?.text =
                    Html.fromHtml("该信息所在地区-<font color=\"#F74E3D\">$limitArea</font> 您还未开通<br/>因此暂无查看权限")
            }
        }
        // Null flags count as false. Non-null copy here replaces the grade texts set above.
        if (isSubscribe == true || isSearch == true) {
            pictureCopywriting?.let {
                findViewById<TextView>(R.id.tips_tv)?.text = it
            }
            operationalCopywriting?.let {
                findViewById<BLTextView>(R.id.tv_ok)?.text = it
            }
        }
        findViewById<BLTextView>(R.id.tv_ok)?.clickWithTrigger {
            //点击埋点
            if (planToBuildType != null && planToBuildType < 0) {
                StatisticsUtil.statistics(162)
            }
            when(planToBuildType){
                0->{
                    BuryingPointUtil.save(3190052003L)
                }
                1->{
                    BuryingPointUtil.save(3190052005L)
                }
                2->{
                    BuryingPointUtil.save(3190052008L)
                }
            }
            BuryingPointUtil.save(3191041002L)

            // The listener and then the callback run only after the dismiss finishes, so the
            // tracking below fires first.
            dismissWith {
                lisenter(it)
                clickCallback?.onClick(it)
            }
            // This matches grades 2 and 3 only.
            if (UserInfoManager.getInstance().memberGrade() in 2 until 4) {
                BuryingPointUtil.save(3000101237L)
            }
        }
        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            BuryingPointUtil.save(3191041003L)

            if (UserInfoManager.getInstance().memberGrade() in 2 until 4) {
                BuryingPointUtil.save(3000101238L)
            }
            dismiss()
        }
    }

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }
}
