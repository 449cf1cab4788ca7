package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * Description：无查看权限的分地区popwindow
 */
class ProjectAreaLimitVipPopView(
    context: Context,
    var vipArea: String?,
    var limitArea: String?,
    val pictureCopywriting: String? = "",   //运营配置的说明文字
    val operationalCopywriting: String? = "",  //运营配置的操作文字
    var showType: Int
) : CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    var lisenter: (View) -> Unit = {}

    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }

    var closeListener: (View) -> Unit = {}

    fun closeClickResponse(e: (View) -> Unit) {
        this.closeListener = e
    }

    /**
     * Every showType maps to the same layout; the type only decides which texts onCreate writes
     * into it.
     */
    override fun getImplLayoutId(): Int {
        return if (showType == 3 || showType == 4 || showType == 5) {
            R.layout.area_popwindow_nj_vip
        } else {
            R.layout.area_popwindow_nj_vip
        }
    }

    /**
     * Caps the popup at 72% of the screen width, e.g. 1080 px gives 777; a zero or negative result
     * falls back to the library default.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val width = (screenWidth * 0.72).toInt()
        if (width > 0) {
            return width
        }
        return super.getMaxWidth()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Types 3 and 4 show limitArea and type 5 shows vipArea; any other type keeps the layout's
        // own texts. A null area is shown as "null" inside the brackets.
        if (showType == 3 || showType == 4) {
            findViewById<TextView>(R.id.head_img_tv)?.run {
                text = "无法查看该地区拟建信息"
            }
            findViewById<TextView>(R.id.tv_vip_area).run {
                text = Html.fromHtml("该信息所在地区<font color=\"#F6463E\">【$limitArea】</font>")
            }
            findViewById<TextView>(R.id.tips_tv)?.run {
                text = "今日会员限时送，地区更全商机更多"
            }
            findViewById<BLTextView>(R.id.tv_ok)?.run {
                text = "点击进入送会员专场"
            }
            findViewById<TextView>(R.id.tv_vip_info)?.run {
                text = "您还未开通，因此暂无查看权限"
            }
        } else if (showType == 5) {
            findViewById<TextView>(R.id.head_img_tv)?.run {
                text = "无法查看该地区前期标讯"
            }
            findViewById<TextView>(R.id.tv_vip_area).run {
                text = Html.fromHtml("该信息所在地区<font color=\"#DE0000\"><b>【$vipArea】<b/></font>")
            }
            findViewById<TextView>(R.id.tips_tv)?.run {
                text = "开通更多地区权限，掌握更全前期标讯"
            }
            findViewById<BLTextView>(R.id.tv_ok)?.run {
                text = "立即开通"
            }
            findViewById<BLTextView>(R.id.tv_ok).typeface = Typeface.DEFAULT_BOLD
            findViewById<TextView>(R.id.tv_vip_info)?.run {
                text = "您还未开通 因此无查看权限"
            }
        }

        // Runs after the type branch, so non-empty operator copy replaces the preset tips and
        // button texts; null or empty keeps the preset.
        if (!pictureCopywriting.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tips_tv)?.run {
                text = pictureCopywriting
            }
        }

        if (!operationalCopywriting.isNullOrEmpty()) {
            findViewById<BLTextView>(R.id.tv_ok)?.run {
                text = operationalCopywriting
            }
        }

        // Both callbacks run only once the dismiss has finished, lisenter first and then
        // clickCallback.
        findViewById<BLTextView>(R.id.tv_ok)?.clickWithTrigger {
            dismissWith {
                lisenter(it)
                clickCallback?.onClick(it)
            }
        }
        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            dismissWith {
               closeListener(it)
            }
        }

    }


}
