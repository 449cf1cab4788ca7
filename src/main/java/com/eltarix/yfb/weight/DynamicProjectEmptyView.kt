package com.eltarix.yfb.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

class DynamicProjectEmptyView(context: Context) : LinearLayout(context) {
    /**
     * The layout is attached to this view, so the lookups below search its own children.
     */
    private var inflate: View? =
        LayoutInflater.from(context).inflate(R.layout.dynamic_empty_view, this, true)

    private var imageIV: ImageView? = inflate?.findViewById(R.id.dynamic_iv)
    private var contentText: TextView? = inflate?.findViewById(R.id.dynamic_text)
    private var clickCallback: (() -> Unit)? = null

    init {
        // Taps on the image do nothing until setClick supplies a callback.
        imageIV?.clickWithTrigger {
            clickCallback?.invoke()
        }
    }

    /**
     * Replaces any earlier callback.
     */
    fun setClick(clickCallback: () -> Unit) {
        this.clickCallback = clickCallback
    }

    fun setDynamicTextHint(content: String?) {
        contentText?.text = content
    }

    fun setImageResource(@DrawableRes resId: Int) {
        imageIV?.setImageResource(resId)
    }

}
