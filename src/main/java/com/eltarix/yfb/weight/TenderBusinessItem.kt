/*
 * Reusable row with a title and a description. When built from XML it reads title, desc and an
 * arrow flag from its styled attributes, then applies them in onFinishInflate. The setters change
 * the text views afterwards.
 */
package com.eltarix.yfb.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.eltarix.yfb.R

class TenderBusinessItem: LinearLayout {

    /**
     * Unlike the XML constructor, this one does not call init, so no child layout is inflated and
     * title and desc stay null.
     */
    constructor(context: Context) : super(context, null)
    private var title: String? = null
    private var desc: String? = null
    private var isShowArrow: Boolean? = true
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    private fun init(attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.item_tender_business,
            this,true
        )
        // Attributes are read by raw index, so the order in the styleable must match these
        // indices.
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.tender_business_item)
        // styleable indices: 0 desc, 1 isShowArrow, 2 title
        isShowArrow = obtainStyledAttributes.getBoolean(1, true)
        title = obtainStyledAttributes.getString(2)
        desc = obtainStyledAttributes.getString(0)
        // Recycled once the three values are copied into fields.
        obtainStyledAttributes.recycle()

    }

    /**
     * Reads the TextView, not the desc field, so it returns whatever setDesc last wrote.
     */
    fun getDesc(): String?{
        return findViewById<TextView>(R.id.tv_desc).text.toString()
    }

    /**
     * Runs after XML inflation, so values from init are applied to the inflated views. isShowArrow
     * defaults to true, so the arrow appears unless the attribute turns it off.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isShowArrow == true) R.drawable.arrow_right_icon_black_7 else 0, 0)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_desc).text = desc
    }

    /**
     * A resource id of 0 clears the end drawable and hides the arrow.
     */
    fun setArrow(isShow: Boolean) {
        findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isShow) R.drawable.arrow_right_icon_black_7 else 0, 0)
    }

    fun setDesc(desc: String?) {
        findViewById<TextView>(R.id.tv_desc).text = desc
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title).text = title
    }
}
