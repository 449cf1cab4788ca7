package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Two-button confirmation popup; left_color tints the left label.
 */
open class CommonConfirmPopView(
    context: Context,
    var left_color: Int = R.color.color_191919,
    var right_color: Int = R.color.blue
) : CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null
    var lisenter: (bt: View) -> Unit = {}

    var titleStr = "确定不再监控该公司？"
    var leftStr = "取消"
    var rightStr = "不再关注"

    // 埋点参数
    var pointValue: String? = ""
    fun setPointValue(pointValue: String? = ""): CommonConfirmPopView {
        this.pointValue = pointValue
        return this
    }

    fun doClickResponse(e: (bt: View) -> Unit) {
        lisenter = e
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    /**
     * Arguments left out reset to their defaults, so setParams() with none clears the title. The
     * fields keep the texts for onCreate() to apply again; the views here change only if they are already
     * found.
     */
    fun setParams(
        titleS: String = "",
        left: String = "取消",
        right: String = "确定",
    ): CommonConfirmPopView {
        titleStr = titleS
        leftStr = left
        rightStr = right
        val title: TextView? = findViewById(R.id.title)
        title?.text = titleStr

        val rightTv: BLTextView? = findViewById(R.id.tv_right)
        rightTv?.text = rightStr

        val leftTv: BLTextView? = findViewById(R.id.tv_left)
        leftTv?.text = leftStr
        return this
    }

    fun getParams(): String {
        return titleStr
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_popwindow_confirm
    }

    @Suppress("NestedLambdaShadowedImplicitParameter")
    override fun onCreate() {
        super.onCreate()

        val tvLeft: BLTextView? = findViewById(R.id.tv_left)
        tvLeft?.setTextColor(context.resources.getColor(this.left_color))
        tvLeft?.clickWithTrigger {
            // Events are saved only while the title still equals the default text.
            if (titleStr == "确定不再监控该公司？") {
                BuryingPointUtil.save(3191024002L, pointValue)
            }
            // The listener runs at once; clickCallback waits until the popup has closed. Both
            // receive the clicked view.
            lisenter(it)
            // 弹窗关闭后再回调
            dismissWith { clickCallback?.onClick(it) }
        }

        val tvRight: BLTextView? = findViewById(R.id.tv_right)
        tvRight?.clickWithTrigger {
            lisenter(it)
            if (titleStr == "确定不再监控该公司？") {
                BuryingPointUtil.save(3191024001L, pointValue)
            }
            dismissWith { clickCallback?.onClick(it) }
        }

        findViewById<BLTextView>(R.id.tv_left)?.text = leftStr
        findViewById<BLTextView>(R.id.tv_right)?.text = rightStr
        val titleTv: TextView? = findViewById(R.id.title)
        titleTv?.text = titleStr
    }

    override fun getMaxWidth(): Int {
        // 72% of screen width, e.g. 1080 px gives 777; a non-positive result falls back to the
        // superclass value.
        val value = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (value > 0) return value
        return super.getMaxWidth()
    }
}
