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
 * Title bar built from layout_title_base. Attributes are read in the constructor but only applied
 * in onFinishInflate, so a view created in code keeps the layout's own defaults.
 */
class YfbTitleUI : LinearLayout {
    private var strTxt:String? =""
    private var moreTxt:String? = ""
    private var txtColor:Int = R.color.city_333333
    private var showTopLine:Boolean? = false
    private var showBottomLine:Boolean? = false
    private var showBlod:Boolean? = true
    var lisenter: (View)->Unit = {}
    constructor(context: Context?) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)

    }


    //初始化自定义布局
    @SuppressLint("CustomViewStyleable")
    private fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // The layout is attached to this view, so the findViewById lookups below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_title_base, this, true)
        if(attrs!=null) {
            val array = context?.obtainStyledAttributes(attrs, R.styleable.title_base_view)
            // getString returns null when title_txt or more_txt is not set; bold defaults to true
            // and both lines default to hidden.
            strTxt = array?.getString(R.styleable.title_base_view_title_txt)
            moreTxt = array?.getString(R.styleable.title_base_view_more_txt)
            showBlod = array?.getBoolean(R.styleable.title_base_view_showBold,true)
            showBottomLine = array?.getBoolean(R.styleable.title_base_view_showBottom,false)
            showTopLine = array?.getBoolean(R.styleable.title_base_view_showTop,false)
            // All attributes must be read before recycle, since the array goes back to a shared
            // pool.
            array?.recycle()

        }

    }

    /**
     * Sets the handler for tv_more clicks. The click lambda reads lisenter when clicked, so
     * setting it after inflation still takes effect.
     */
    fun doClickResponse(e: (v:View)->Unit){
        lisenter = e
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tv_title)?.apply {
            // txtColor holds a color resource id, resolved to a color here.
            setTextColor(resources.getColor(txtColor))
            text = strTxt
        }
        // tv_more is shown and made clickable only when more_txt is non-empty; otherwise it keeps
        // its layout visibility.
        if(!TextUtils.isEmpty(moreTxt)){
            findViewById<TextView>(R.id.tv_more)?.text = moreTxt
            findViewById<TextView>(R.id.tv_more).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_more)?.clickWithTrigger { lisenter.invoke(it) }
        }

        // A null flag leaves the line's visibility as the layout sets it.
        showTopLine?.apply {
            findViewById<View>(R.id.line_top)?.visibility = if(this)View.VISIBLE else View.GONE
        }

        showBottomLine?.apply {
            findViewById<View>(R.id.line_bottom)?.visibility = if(this)View.VISIBLE else View.GONE
        }

        showBlod?.apply {
            if(this){
                findViewById<TextView>(R.id.tv_title)?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }else{
                findViewById<TextView>(R.id.tv_title)?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }

    }
}
