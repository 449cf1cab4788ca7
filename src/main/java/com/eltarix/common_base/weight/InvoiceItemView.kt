package com.eltarix.common_base.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.clickWithTrigger
import org.jetbrains.anko.singleLine

/**
 * 发票内容自定义view
 */
class InvoiceItemView : ConstraintLayout {

    var showStar: Boolean = false
    var nameTxt: String? = null
    var contentHint: String? = null
    var inputType: Int? = 0
    var singleline: Boolean = false
    var maxLength: Int? = 0
    var imeOptions: Int? = 0


    var redStarTv: TextView? = null
    var nameTv: TextView? = null
    var contentTv: EditText? = null
    var deleteIv: ImageView? = null


    /**
     * Attributes are only stored here. onFinishInflate applies them once the child views are
     * found. A null context throws.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.item_request_invoice_view, this, true)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.invoice_view_style)
        showStar = typedArray?.getBoolean(R.styleable.invoice_view_style_show_red_star, false)!!
        nameTxt = typedArray.getString(R.styleable.invoice_view_style_name_txt)
        contentHint = typedArray.getString(R.styleable.invoice_view_style_content_hint)
        // An unset input_type gives 0, which is InputType.TYPE_NULL.
        inputType = typedArray.getInteger(R.styleable.invoice_view_style_input_type, 0);
        singleline =
            typedArray.getBoolean(R.styleable.invoice_view_style_single_line, false)
        // An unset max_length defaults to 1, so the field would accept a single character.
        maxLength = typedArray.getInteger(R.styleable.invoice_view_style_max_length, 1)
        imeOptions = typedArray.getInteger(R.styleable.invoice_view_style_ime_options, 0);
        typedArray.recycle()

    }

    /**
     * @param show 是否要输入,true必填，false非必填
     */
    fun setShowRedStar(show: Boolean) {
        if (show) {
            redStarTv?.visibility = View.VISIBLE
        } else {
            redStarTv?.visibility = View.GONE
        }
        invalidate()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        redStarTv = findViewById(R.id.red_star_tv)
        nameTv = findViewById(R.id.name_tv)
        contentTv = findViewById(R.id.content_tv)
        deleteIv = findViewById(R.id.iv_delete)
        // This uses the XML value. setShowRedStar can change it afterwards.
        if (showStar) redStarTv?.visibility = View.VISIBLE else redStarTv?.visibility = View.GONE
        nameTv?.text = nameTxt
        contentTv?.hint = contentHint
        contentTv?.inputType = inputType!!
        contentTv?.singleLine = singleline
        // The set* methods below replace this whole array, which drops YfbInputFilter and this
        // length limit.
        contentTv?.filters = arrayOf(YfbInputFilter(), InputFilter.LengthFilter(maxLength!!))
        contentTv?.imeOptions = imeOptions!!
        initListener()
    }

    private fun initListener() {
        contentTv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The delete icon follows emptiness only after an edit. Until the first change it
            // keeps the layout's visibility.
            override fun afterTextChanged(s: Editable?) {
                deleteIv?.visibility =
                    if (TextUtils.isEmpty(contentTv?.text)) View.GONE else View.VISIBLE
            }

        })
        deleteIv?.clickWithTrigger {
            if (!TextUtils.isEmpty(contentTv?.text)) {
                contentTv?.text?.clear()
            }
        }
    }

    /**
     * 默认长度限制为20
     */
    fun setTaxView(maxLength: Int? = 20) {
        // Replaces every filter, including the attribute length. With no argument the limit is 20.
        contentTv?.filters = arrayOf(YfbInputFilter1(YfbInputFilter1.pattern1), maxLength?.let {
            InputFilter.LengthFilter(it)
        })
    }

    /**
     * 默认长度限制为20
     */
    fun setTaxViewWithBlank(maxLength: Int? = 20) {
        contentTv?.filters = arrayOf(YfbInputFilter1(YfbInputFilter1.pattern4), maxLength?.let {
            InputFilter.LengthFilter(it)
        })
    }



    /**
     *电子邮箱输入形式，限制输入长度为50
     */
    fun setEmailView() {
        // Replaces all filters. The length is fixed at 50 whatever max_length says.
        contentTv?.filters =
            arrayOf(YfbInputFilter1(YfbInputFilter1.pattern2), InputFilter.LengthFilter(50))
    }

    /**
     * 不做格式输入过滤，只做长度限制
     */
    fun setOnlyLengthFilter() {
        // Uses the attribute max_length (default 1) and drops any format filter.
        contentTv?.filters = arrayOf(InputFilter.LengthFilter(maxLength!!))
    }

    /**
     *固话/手机输入形式，限制长度为13
     */
    fun setTelephoneView() {
        contentTv?.filters =
            arrayOf(YfbInputFilter1(YfbInputFilter1.pattern3), InputFilter.LengthFilter(13))
    }
}
