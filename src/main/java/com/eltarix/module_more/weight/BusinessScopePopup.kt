package com.eltarix.module_more.weight

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 展示业务范围内容的弹窗
 */
class BusinessScopePopup(context: Context,  var content :String?) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_business_scope_popup
    }

    override fun getMaxHeight(): Int {
        //设置 dialog 高度
        return (ScreenUtils.getScreenHeight(context) * 0.5).toInt()
    }

    override fun getMinimumHeight(): Int {
        return ScreenUtils.getScreenHeight(context);
    }

    override fun getMinimumWidth(): Int {
        return ScreenUtils.getScreenWidth(context);
    }


    override fun onCreate() {
        super.onCreate()
        val contentTv = findViewById<BLTextView>(R.id.content_tv)
        // The text area is at least 30% of the screen height, while getMaxHeight caps the popup at
        // 50%. On a 2000px screen that gives a 600px minimum and a 1000px cap.
        contentTv?.minHeight = (ScreenUtils.getScreenHeight(context) * 0.3).toInt()
        setContent()
        findViewById<ImageView>(R.id.close_dialog).clickWithTrigger(){
            BuryingPointUtil.save(3000106211, "{\"state\":\"false\"}")
            dismiss()
        }
    }

    private fun setContent(){
        val weChatDrawable =  ContextCompat.getDrawable(context, R.mipmap.icon_business_scope)
        // ImageSpan draws within the drawable's bounds, which start empty, so the intrinsic size
        // must be set before the icon can appear.
        weChatDrawable?.setBounds(0,0,weChatDrawable.intrinsicWidth,weChatDrawable.intrinsicHeight)
        // The first of the two leading spaces is a placeholder that the icon span replaces. The
        // second space stays as a gap between the icon and the text.
        val ellipsizeString = SpannableString("  $content")
        if (weChatDrawable != null) {
            val imageSpan = ImageSpan(weChatDrawable,ImageSpan.ALIGN_CENTER)
            ellipsizeString.setSpan(imageSpan, 0, 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<BLTextView>(R.id.content_tv).text = ellipsizeString
    }
}
