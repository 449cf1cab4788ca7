package com.eltarix.module_more.ui.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.eltarix.common_base.base.base_kotlin.PeriodicReward
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Three reward steps, each driven by a state 0, 1 or 2 from PeriodicReward. Only state 1 makes its
 * gift image clickable; states 1 and 2 share the red line and circle and differ only in the gift
 * image.
 */
class StepView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Stays null until setStepData receives a non-null value, so clicks before that do nothing.
     */
    private var periodReward: PeriodicReward? = null
    /**
     * Defaults to a no-op so a click before doClickResponse is called cannot fail.
     */
    var lisenter: (v: View) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_step_view, this, true)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_step_select2)?.clickWithTrigger {
            // Ignore taps until data has arrived.
            val reward = periodReward ?: return@clickWithTrigger
            // Only state 1 logs the statistic and notifies the listener; taps in states 0 and 2
            // are dropped.
            if (reward.reward2 == 1) {
                StatisticsUtil.statistics(501100)
                lisenter.invoke(it)
            }
        }
        findViewById<ImageView>(R.id.iv_step_select4)?.clickWithTrigger {
            val reward = periodReward ?: return@clickWithTrigger
            if (reward.reward4 == 1) {
                StatisticsUtil.statistics(501101)
                lisenter.invoke(it)
            }
        }
        findViewById<ImageView>(R.id.iv_step_select6)?.clickWithTrigger {
            val reward = periodReward ?: return@clickWithTrigger
            if (reward.reward6 == 1) {
                StatisticsUtil.statistics(501102)
                lisenter.invoke(it)
            }
        }
    }

    /**
     * Replaces any earlier listener; the three gift images share this one callback and callers
     * tell them apart by the view passed in.
     */
    fun doClickResponse(e: (v: View) -> Unit) {
        this.lisenter = e
    }

    fun setStepData(periodicReward: PeriodicReward?) {
        // A null argument keeps the previous data and leaves every image as it was.
        periodicReward?.let {
            periodReward = it
            // A value other than 0, 1 or 2 leaves this step's views in whatever state they had
            // before.
            when (it.reward2) {
                0 -> {
                    findViewById<ImageView>(R.id.line_view1).setBackgroundColor(Color.parseColor("#E0E0E0"))
                    findViewById<ImageView>(R.id.circle_view1).setImageResource(R.mipmap.gray_circle_vip_step)
                    findViewById<ImageView>(R.id.iv_step_select2).setImageResource(R.mipmap.unselect_vip_gift_bg1)
                }
                1 -> {
                    // Eight hex digits are read as ARGB, so this red is fully opaque; the
                    // six-digit grey is opaque as well.
                    findViewById<ImageView>(R.id.line_view1).setBackgroundColor(Color.parseColor("#fffb2d1b"))
                    findViewById<ImageView>(R.id.circle_view1).setImageResource(R.mipmap.red_circle_vip_step_ok)
                    findViewById<ImageView>(R.id.iv_step_select2).setImageResource(R.mipmap.select_vip_gift_bg1)
                }
                2 -> {
                    findViewById<ImageView>(R.id.line_view1).setBackgroundColor(Color.parseColor("#fffb2d1b"))
                    findViewById<ImageView>(R.id.circle_view1).setImageResource(R.mipmap.red_circle_vip_step_ok)
                    findViewById<ImageView>(R.id.iv_step_select2).setImageResource(R.mipmap.selected_vip_gift_bg1)
                }
            }
            when (it.reward4) {
                0 -> {
                    findViewById<ImageView>(R.id.line_view2).setBackgroundColor(Color.parseColor("#E0E0E0"))
                    findViewById<ImageView>(R.id.circle_view2).setImageResource(R.mipmap.gray_circle_vip_step)
                    findViewById<ImageView>(R.id.iv_step_select4).setImageResource(R.mipmap.unselect_vip_gift_bg2)
                }
                1 -> {
                    findViewById<ImageView>(R.id.line_view2).setBackgroundColor(Color.parseColor("#fffb2d1b"))
                    findViewById<ImageView>(R.id.circle_view2).setImageResource(R.mipmap.red_circle_vip_step_ok)
                    findViewById<ImageView>(R.id.iv_step_select4).setImageResource(R.mipmap.select_vip_gift_bg2)
                }
                2 -> {
                    findViewById<ImageView>(R.id.line_view2).setBackgroundColor(Color.parseColor("#fffb2d1b"))
                    findViewById<ImageView>(R.id.circle_view2).setImageResource(R.mipmap.red_circle_vip_step_ok)
                    findViewById<ImageView>(R.id.iv_step_select4).setImageResource(R.mipmap.selected_vip_gift_bg2)
                }
            }
            when (it.reward6) {
                0 -> {
                    // The last segment takes a drawable background instead of a flat colour like
                    // the first two.
                    findViewById<ImageView>(R.id.line_view3).background = resources.getDrawable(R.drawable.shape_grey_right)
                    findViewById<ImageView>(R.id.circle_view3).setImageResource(R.mipmap.gray_circle_vip_step)
                    findViewById<ImageView>(R.id.iv_step_select6).setImageResource(R.mipmap.unselect_vip_gift_bg3)
                }
                1 -> {
                    findViewById<ImageView>(R.id.line_view3).background = resources.getDrawable(R.drawable.shape_red_right)
                    findViewById<ImageView>(R.id.circle_view3).setImageResource(R.mipmap.red_circle_vip_step_ok)
                    findViewById<ImageView>(R.id.iv_step_select6).setImageResource(R.mipmap.select_vip_gift_bg3)
                }
                2 -> {
                    findViewById<ImageView>(R.id.line_view3).background = resources.getDrawable(R.drawable.shape_red_right)
                    findViewById<ImageView>(R.id.circle_view3).setImageResource(R.mipmap.red_circle_vip_step_ok)
                    findViewById<ImageView>(R.id.iv_step_select6).setImageResource(R.mipmap.selected_vip_gift_bg3)
                }
            }
        }
    }
}
