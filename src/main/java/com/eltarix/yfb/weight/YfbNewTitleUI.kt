package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Values read from XML in initView are applied only in onFinishInflate, which runs when the view
 * is inflated from a layout; a view built in code keeps the layout's defaults.
 */
class YfbNewTitleUI : LinearLayout {

    /**
     * This is read at click time, so a handler set through doClickResponse after inflation still
     * takes effect.
     */
    var lisenter: ((View) -> Unit) = {}

    private var strTxt: String? = ""
    private var moreTxt: String? = ""
    /**
     * This is a color resource id, resolved through getColor when applied, not a color value.
     */
    private var txtColor: Int = R.color.city_333333
    private var showTopLine: Boolean? = false
    private var showBottomLine: Boolean? = false
    private var showBlod: Boolean? = true

    constructor(context: Context?) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_title_base, this, true)
        if (attrs != null) {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.title_base_view)
            // getString returns null when the attribute is absent; TextUtils.isEmpty below treats
            // null as empty.
            strTxt = typedArray?.getString(R.styleable.title_base_view_title_txt)
            moreTxt = typedArray?.getString(R.styleable.title_base_view_more_txt)
            showBlod = typedArray?.getBoolean(R.styleable.title_base_view_showBold, true)
            showBottomLine = typedArray?.getBoolean(R.styleable.title_base_view_showBottom, false)
            showTopLine = typedArray?.getBoolean(R.styleable.title_base_view_showTop, false)
            typedArray?.recycle()
        }
    }


    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tv_title)?.let {
            it.setTextColor(it.resources.getColor(txtColor))
            it.text = strTxt
        }
        // The more link is shown and wired to lisenter only when its text is non-empty; otherwise
        // it keeps its visibility from the layout.
        if (!TextUtils.isEmpty(moreTxt)) {
            findViewById<TextView>(R.id.tv_more)?.text = moreTxt
            findViewById<TextView>(R.id.tv_more).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_more)?.clickWithTrigger {
                lisenter(it)
            }
        }
        showTopLine?.let {
            findViewById<View>(R.id.line_top)?.visibility = if (it) View.VISIBLE else View.GONE
        }
        showBottomLine?.let {
            findViewById<View>(R.id.line_bottom)?.visibility = if (it) View.VISIBLE else View.GONE
        }
        showBlod?.let {
            if (it) {
                findViewById<TextView>(R.id.tv_title)?.typeface = Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            } else {
                findViewById<TextView>(R.id.tv_title)?.typeface = Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            }
        }
    }

}
