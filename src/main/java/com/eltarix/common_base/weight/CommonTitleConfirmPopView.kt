package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger

open class CommonTitleConfirmPopView(
    context: Context, var left_color: Int = R.color.blue, var right_color: Int = R.color.text_999999) : CenterPopupView(context) {

    var titleStr: String = "提示"
    var contentStr: String = "确定拨打电话400-000-0000吗？"
    var left: String = "取消"
    var right: String = "确认"
    var leftSVisible: Boolean? = true
    var isCanClose: Boolean = true//是否可点击消失 默认消失
    var contentHeightStr: CharSequence? = null

    var clickCallback: ViewClickCallback? = null

    fun setClickResponse(e: ViewClickCallback?) {
        this.clickCallback = e
    }

    var lisenter: ((View)->Unit) = {}
    fun doClickResponse(e: ((View)->Unit)) {
        this.lisenter = e
    }


    override fun getImplLayoutId(): Int {
        return R.layout.common_title_popwindow_confirm
    }

    override fun onCreate() {
        super.onCreate()

        val leftTv = findViewById<BLTextView>(R.id.tv_left)
        // Both buttons run the same handlers; callers tell them apart by the clicked view's id.
        // The lambda runs before the callback, and dismissal only happens after both have run.
        leftTv?.clickWithTrigger {
            lisenter(it)
            clickCallback?.onClick(it)
            // When false, the popup stays open after either button, so the caller must dismiss it.
            if (isCanClose) {
                dismiss()
            }
        }

        val rightTv = findViewById<BLTextView>(R.id.tv_right)
        rightTv?.clickWithTrigger {
            lisenter(it)
            clickCallback?.onClick(it)
            if (isCanClose) {
                dismiss()
            }
        }


        val leftTextView = findViewById<BLTextView>(R.id.tv_left)
        if (null != leftTextView) {
            leftTextView.text = left
            leftTextView.setTextColor(context.resources.getColor(left_color))
        }

        val rightTextView = findViewById<BLTextView>(R.id.tv_right)
        if (null != rightTextView) {
            rightTextView.text = right
            rightTextView.setTextColor(context.resources.getColor(right_color))

        }

        val title = findViewById<TextView>(R.id.title)
        if (null != title) {
            title.text = titleStr
        }

        val content = findViewById<TextView>(R.id.content)
        if (null != content) {
            // A non-null contentHeightStr (which may be styled text) replaces contentStr.
            content.text = if (contentHeightStr == null) contentStr else contentHeightStr
        }
        //左侧按钮显示
        if (null != leftSVisible && !leftSVisible!!) {
            val leftBt = findViewById<BLTextView>(R.id.tv_left)
            leftBt?.setVisibility(View.GONE)
            val viewById = findViewById<View>(R.id.v_common_title_line)
            viewById?.setVisibility(View.GONE)
        }
        val title2 = findViewById<TextView>(R.id.title)
        // An empty title is hidden, so setParams with its default titleS removes the title row.
        title2?.setVisibility(if (titleStr.isNotEmpty()) View.VISIBLE else View.GONE)

    }


    fun setParams(
        titleS: String = "",
        contentS: String = "",
        leftS: String = "取消",
        rightS: String = "确定",
        leftSVisible: Boolean? = true,
        contentHeightStr: CharSequence? = null,
        isDismiss: Boolean? = true


    ): CommonTitleConfirmPopView {
        titleStr = titleS
        left = leftS
        right = rightS
        contentStr = contentS
        this.leftSVisible = leftSVisible
        this.contentHeightStr = contentHeightStr
        // A null isDismiss keeps the default of closing on click.
        isCanClose = isDismiss ?: true

        // Views are updated here only if already found; otherwise onCreate() applies the stored values.
        // Colors and left-button visibility are set only in onCreate().
        val title = findViewById<TextView>(R.id.title)
        if (null != title) {
            title.text = titleStr
        }
        val leftTextView = findViewById<BLTextView>(R.id.tv_left)
        if (null != leftTextView) {
            leftTextView.text = left
        }

        val rightTextView = findViewById<BLTextView>(R.id.tv_right)
        if (null != rightTextView) {
            rightTextView.text = right
        }

        val content = findViewById<TextView>(R.id.content)
        if (null != content) {
            content.text = if (contentHeightStr == null) contentStr else contentHeightStr
        }

        return this
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 72% of the screen, e.g. 1080 px gives 777. If that is 0 or less, the
        // parent's maximum is used.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }

}
