package com.sytenia.business.weight

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class ExportAreaLimitPopView(
    context: Context,
    private val needPayAreaNames: List<String>?,
    private val onConfirm: (View) -> Unit = {},
    private val onClose: (View) -> Unit = {},
) : CenterPopupView(context) {

    // At most two names are shown. ["A","B","C"] gives "A,B等", and null or empty gives "", leaving
    // the brackets empty.
    private fun formatAreaNames(areaNames: List<String>?): String = when {
        areaNames.isNullOrEmpty() -> ""
        areaNames.size <= 2 -> areaNames.joinToString(",")
        else -> areaNames.take(2).joinToString(",") + "等"
    }

    override fun getImplLayoutId(): Int = R.layout.area_popwindow_nj_vip

    // Caps the width at 72% of the screen. For example, 1080 px gives 777. A non-positive result
    // falls back to the default.
    override fun getMaxWidth(): Int = (ScreenUtils.getScreenWidth(context) * 0.72).toInt().let {
        if (it <= 0) super.getMaxWidth() else it
    }

    override fun onCreate() {
        super.onCreate()
        val area = formatAreaNames(needPayAreaNames)

        findViewById<TextView>(R.id.head_img_tv)?.text = "无法批量导出该地区数据"
        findViewById<TextView>(R.id.tv_vip_area)?.text =
            Html.fromHtml("该信息所在地区 <font color=\"#F74E3D\">【${area}】</font>")
        findViewById<TextView>(R.id.tv_vip_info)?.text =
            "您还未开通 因此暂无批量导出权限"
        findViewById<TextView>(R.id.tips_tv)?.text =
            "开通更多地区权限，批量导出全量数据"
        findViewById<TextView>(R.id.tv_ok)?.apply {
            text = "立即开通"
            typeface = Typeface.DEFAULT_BOLD
            clickWithTrigger {
                // The callback runs only after the dismiss finishes, so anything it opens appears
                // once this popup is gone.
                dismissWith {
                    onConfirm(it)
                }
            }
        }
        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            dismissWith {
                onClose(it)
            }
        }
    }

}
