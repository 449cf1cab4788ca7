package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltarix.common_base.R
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.yfb.Utils.SpaceFilter

/**
 * A labelled input with a "count/max" counter, an optional required mark and an error state set by
 * showErrorTextView.
 */
class YfbPurchaseEditTextUI : ConstraintLayout {

    var lisenter: ((View) -> Unit) = {}

    private var strTxt: String? = ""
    private var errorTxt: String? = ""
    private var hintTxt: String? = ""
    private var txtColor: Int? = R.color.color_666666
    private var showBottomLine: Boolean? = true
    private var showBlod: Boolean? = true
    private var showTip: Boolean? = false
    /**
     * The length filter uses this once, in initView, and the counter reads it on every edit, so
     * changing it later alters only the counter text.
     */
    internal var max_Length: Int? = 0;

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.layout_edit_base, this, true)
        if (attrs != null) {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.edit_base_view)
            strTxt = typedArray?.getString(R.styleable.edit_base_view_title)
            errorTxt = typedArray?.getString(R.styleable.edit_base_view_error)
            hintTxt = typedArray?.getString(R.styleable.edit_base_view_hint_text)
            txtColor = typedArray?.getInt(R.styleable.edit_base_view_titleColor, resources.getColor(R.color.city_333333))
            max_Length = typedArray?.getInt(R.styleable.edit_base_view_max_Length, 0)
            showBlod = typedArray?.getBoolean(R.styleable.edit_base_view_showTitleBold, true)
            showBottomLine = typedArray?.getBoolean(R.styleable.edit_base_view_showBottomView, true)
            showTip = typedArray?.getBoolean(R.styleable.edit_base_view_showTip, false)
            typedArray?.recycle()
        }
        max_Length?.let {
            val maxLength = it
            // setFilters replaces any filters declared on input_et in the layout, so the length
            // limit and SpaceFilter are the only ones in effect.
            findViewById<EditText>(R.id.input_et)?.filters = if (maxLength > 0) arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength), SpaceFilter()) else arrayOf<InputFilter>(SpaceFilter())
        }
        if (showTip == true) {
            // With showTip, any edit hides the error text and resets the red line left by
            // showErrorTextView.
            findViewById<EditText>(R.id.input_et)?.addTextChangedListener(registerTextWatcher {

                beforeTextChanged { _, _, _, _ ->
                    findViewById<TextView>(R.id.title_error_tv)?.visibility = View.GONE
                    findViewById<View>(R.id.line_view)?.setBackgroundColor(resources.getColor(R.color.color_E8E8E8))
                }
                afterTextChanged {
                    max_Length?.let { max ->
                        val inputContent = findViewById<EditText>(R.id.input_et).text.toString()
                        // Empty input shows a plain counter such as "0/50". Otherwise the count is
                        // wrapped in a blue font tag, so 12 characters show as "12/50" with 12 in
                        // blue.
                        if (TextUtils.isEmpty(inputContent)) {
                            findViewById<TextView>(R.id.num_input_tv)?.text = "0/${max}"
                        } else {
                            val length = inputContent.length

                            val shtml = "<font color='#337DFF'>$length</font>"
                            findViewById<TextView>(R.id.num_input_tv)?.text = Html.fromHtml("${shtml}/${max}")
                        }
                    }
                }
            })
        } else {
            // Without showTip, an error shown by showErrorTextView stays until that method is
            // called again.
            findViewById<EditText>(R.id.input_et)?.addTextChangedListener(registerTextWatcher {
                afterTextChanged {
                    max_Length?.let { max ->
                        val inputContent = findViewById<EditText>(R.id.input_et).text.toString()
                        if (TextUtils.isEmpty(inputContent)) {
                            findViewById<TextView>(R.id.num_input_tv)?.text = "0/${max}"
                        } else {
                            val length = inputContent.length

                            val shtml = "<font color='#337DFF'>$length</font>"
                            findViewById<TextView>(R.id.num_input_tv)?.text = Html.fromHtml("${shtml}/${max}")
                        }
                    }
                }
            })
        }


    }

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    fun getEditText(): EditText? {
        return findViewById<EditText>(R.id.input_et)
    }

    /**
     * Returns "" when input_et is absent, so callers never get null.
     */
    fun getText(): String {
        if (findViewById<EditText>(R.id.input_et) == null) {
            return ""
        }
        return findViewById<EditText>(R.id.input_et)?.text.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.title_tv)?.let {
            it.text = strTxt
        }
        findViewById<TextView>(R.id.title_error_tv)?.let {
            it.text = errorTxt
        }
        findViewById<EditText>(R.id.input_et)?.let {
            it.hint = hintTxt
        }
        txtColor?.let {
            findViewById<TextView>(R.id.title_tv)?.setTextColor(it)
        }

        showBlod?.let {
            findViewById<TextView>(R.id.title_tv)?.typeface = if (it) Typeface.defaultFromStyle(
                Typeface.BOLD
            ) else Typeface.defaultFromStyle(
                Typeface.NORMAL
            )
        }
        showBottomLine?.let {
            findViewById<View>(R.id.line_view)?.visibility = if (it) View.VISIBLE else View.GONE
        }

        showTip?.let {
            findViewById<TextView>(R.id.force_tv)?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // This sets the starting counter, such as "0/50", because the watcher fires only on text
        // changes.
        findViewById<TextView>(R.id.num_input_tv)?.text = "0/${max_Length}"
    }

    fun setText(content: String?) {
        // The text goes through the text watcher, so the counter, and with showTip the error
        // state, update as they do for typed input.
        findViewById<EditText>(R.id.input_et)?.setText(content)
    }

    /**
     * Returns true and turns the line red when the input is empty or only whitespace. Otherwise it
     * clears the error and returns false.
     */
    fun showErrorTextView(): Boolean {
        val inputStr: String = getText();
        if (TextUtils.isEmpty(inputStr.trim())) {
            findViewById<TextView>(R.id.title_error_tv)?.visibility = VISIBLE
            findViewById<View>(R.id.line_view)?.setBackgroundColor(resources.getColor(R.color.color_f93c3c))
            return true
        } else {
            findViewById<View>(R.id.line_view)?.setBackgroundColor(resources.getColor(R.color.color_E8E8E8))
            findViewById<TextView>(R.id.title_error_tv)?.visibility = GONE
            return false
        }
    }
}
