package com.eltarix.common_base.weight

import android.content.Context
import android.graphics.Color
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.RenewalRemind
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 *  File: MemberExpiresHintPop
 * Description: 会员续费提醒弹窗
 */
class MemberExpiresHintPop(
    context: Context,
    var renewalRemind: RenewalRemind,
    val btnClickListener: () -> Unit
) :
    CenterPopupView(context) {

    /**
     * Layout inflated as this popup's body. tv_hint, iv_close and tv_buy are looked up in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_member_expire_hint_pop
    }

    /**
     * 72% of screen width, e.g. 1080 px gives 777. Falls back to the default when that is not
     * positive.
     */
    override fun getMaxWidth(): Int {
        val w = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (w > 0) return w
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        initListener()

        findViewById<TextView>(R.id.tv_hint).text =
            showWindowTitle(renewalRemind.remindType)
    }

    /**
     * Records the shown event per remindType. Values other than 0 and 1 record nothing.
     */
    override fun onShow() {
        super.onShow()
        when (renewalRemind.remindType) {
            0 -> {
                BuryingPointUtil.save(3191050055L)
            }
            1 -> {
                BuryingPointUtil.save(3191050058L)
            }
        }

    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            when (renewalRemind.remindType) {
                0 -> {
                    BuryingPointUtil.save(3191050057L)
                }
                1 -> {
                    BuryingPointUtil.save(3191050060L)
                }
            }
            dismiss()
        }

        findViewById<BLTextView>(R.id.tv_buy).clickWithTrigger {
            // The tracking and btnClickListener run only after the popup finishes dismissing, not
            // on tap.
            dismissWith {
                when (renewalRemind.remindType) {
                    0 -> {
                        BuryingPointUtil.save(3191050056L)
                    }
                    1 -> {
                        BuryingPointUtil.save(3191050059L)
                    }
                }
                btnClickListener()
            }

        }
    }


    private fun showWindowTitle(remindType: Int): SpannableStringBuilder {
        // Commas in areas become "、". remindType 0 reads as days remaining; any other value reads
        // as expired.
        var sTitle = "您的${renewalRemind.areas?.replace(",", "、")}会员"
        var sDays =
            " ${if (remindType == 0) "距离到期还剩" else "已过期"}${renewalRemind.days}天"
        var statementText = sTitle + sDays

        // Text width is the popup width minus 46dp, which must match the horizontal padding around
        // tv_hint.
        var w = maxWidth - DensityUtil.dp2px(46f)
        var layout = DynamicLayout(
            statementText, findViewById<TextView>(R.id.tv_hint)?.paint!!,
            w, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
        )

        if (layout.lineCount > 1) {
            //第一行超出了
            try {
                // The title alone wraps, so its first line is cut by two characters and "...会员" is
                // appended, with the days on a second line.
                var layout2 = measureText(sTitle, w)

                if (layout2.lineCount > 1) {
                    var count = layout2.getLineEnd(0)
                    var str = sTitle.substring(0, count - 2) + "...会员\n" + sDays
                    statementText = str

                } else if (layout2.lineCount == 1) {
                    //第二行超出了?
                    var str = sTitle + "\n" + sDays

                    // If the days part still wraps, check whether it fits without the day digits.
                    // If so, break before the number instead.
                    if (measureText(str, w).lineCount > 1) {
                        //2.验证-\n的位置
                        var i = renewalRemind.days?.length ?: 1
                        var str0 = str.substring(0, str.length - i)

                        if (measureText(str0, w).lineCount <= 1) {

                            str = (sTitle + sDays).replace(
                                "${renewalRemind.days}天",
                                "\n${renewalRemind.days}天"
                            )
                        }
                    }

                    statementText = str
                } else {
//                一行都显示不了的尴尬情况,中间来一个换行
                    //3.验证位置
                    if (measureText(statementText, w).lineCount > 1) {
                        //2.验证-\n的位置
                        var i2 = renewalRemind.days?.length ?: 1
                        var str2 = statementText.substring(0, statementText.length - i2)

                        if (measureText(str2, w).lineCount <= 1) {

                            statementText = (sTitle + sDays).replace(
                                "${renewalRemind.days}天",
                                "\n${renewalRemind.days}天"
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // On failure the untruncated text is shown.
                e.printStackTrace()
            }
        }

        var what = ForegroundColorSpan(Color.parseColor("#A42C02"))
        var spt = SpannableStringBuilder()
        spt.append(statementText)
        // Colors the days text, skipping the leading space of sDays. 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spt.setSpan(what, statementText.length - sDays.length + 1, statementText.length, 33)
        return spt
    }

    /**
     * Uses tv_hint's paint so line counts match how the view will wrap the text.
     */
    private fun measureText(text: String, w: Int): DynamicLayout {
        return DynamicLayout(
            text, findViewById<TextView>(R.id.tv_hint)?.paint!!,
            w, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
        )
    }


}
