package com.eltarix.module_publish.widegt

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.eltarix.module_publish.R

/**
 * Label and value row. The type name comes from the XML attribute, the content from setContent.
 */
class PublishAuditDetailView : LinearLayout {

    private var typeText: String? = ""

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * Inflates the layout into this view. When attrs are given, the type_txt attribute sets the
     * type label.
     */
    @SuppressLint("Recycle")
    private fun init(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_publish_audit_detail_view,
            this,
            true
        )
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.publish_audit_detail
            )
            typeText = typedArray.getString(R.styleable.publish_audit_detail_type_txt)
            view.findViewById<TextView>(R.id.tv_type_name)?.text = typeText
        }
    }


    /**
     * Null or empty content shows "--" instead of a blank field.
     */
    fun setContent(txt: String?) {
        findViewById<TextView>(R.id.tv_content)?.text =
            if (TextUtils.isEmpty(txt)) "--" else txt
    }
}
