package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltarix.common_base.R

class SupCompanyInfoView: ConstraintLayout {

    private var key: String? = null

    private var keyTv: TextView? = null
    private var valueTv: TextView? = null

    /**
     * This constructor does not inflate the layout, so keyTv and valueTv stay null and setInfo
     * does nothing.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }
    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_sup_company_info_view,this,true)
        // The label text comes from the key attribute in XML.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.sup_company_info_style)
        key = ta.getString(R.styleable.sup_company_info_style_key)
        keyTv = findViewById(R.id.key_tv)
        keyTv?.text = key
        valueTv = findViewById(R.id.valuetv)
    }

    fun setInfo(s: String?) {
        valueTv?.text = s
    }
}
