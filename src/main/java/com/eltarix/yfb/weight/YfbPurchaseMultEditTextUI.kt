package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.R
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.HtmlUtil

/**
 * 多种输入框的
 */
class YfbPurchaseMultEditTextUI : ConstraintLayout {
    private var strTxt: String? = ""
    private var errorTxt: String? = ""
    private var hintTxt: String? = ""
    private var text: String? = ""
    private var txtColor: Int? = R.color.color_4C4C4C
    private var showBottomLine: Boolean? = true
    private var showBlod: Boolean? = true
    private var showTip: Boolean? = false
    private var showInputType: Int? = 0//0 输入 1 选择 2 大输入
    private var max_Length: Int? = 0
    private var isLimitInputLength: Boolean? = true
    private var inputType: Int? = InputType.TYPE_CLASS_TEXT
    /**
     * Defaults to a no-op, so clicks before doClickResponse do nothing.
     */
    var lisenter: (View) -> Unit = {}

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Any edit hides the error label. The counter shows the length against max_Length. For
     * example, 12 characters with a max of 200 shows "12/200" with the 12 in blue. Empty text
     * shows a plain "0/200". The length is String.length, so it counts UTF-16 units.
     */
    private fun addTextChangeListener(inputEt: EditText?, numInput: TextView) {
        inputEt?.addTextChangedListener(registerTextWatcher {
            beforeTextChanged { _: CharSequence?, _: Int, _: Int, _: Int ->
                findViewById<TextView>(com.eltarix.common_base.R.id.title_error_tv)?.visibility = GONE
            }
            afterTextChanged {
                max_Length?.let {
                    val str = inputEt.text.toString()
                    if (TextUtils.isEmpty(str)) {
                        numInput?.text = "0/$it"
                    } else {
                        val length = str.length
                        numInput?.text = HtmlUtil.loadHtml("<font color='#337DFF'>${length}</font>/${it}")
                    }
                }
            }

        })
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Attaching to this view makes the inflated children its own descendants, so every
        // findViewById below can reach them.
        LayoutInflater.from(context)
            .inflate(com.eltarix.common_base.R.layout.layout_mult_edit_base, this, true)
        // Without attrs, as with the one-argument constructor, the field defaults above stay in
        // effect.
        if (attrs != null) {
            val attr = attrs?.let {
                context.obtainStyledAttributes(it, com.eltarix.common_base.R.styleable.edit_base_view)
            }
            strTxt = attr?.getString(com.eltarix.common_base.R.styleable.edit_base_view_title)
            errorTxt = attr?.getString(com.eltarix.common_base.R.styleable.edit_base_view_error)
            hintTxt = attr?.getString(com.eltarix.common_base.R.styleable.edit_base_view_hint_text)
            txtColor = attr?.getColor(com.eltarix.common_base.R.styleable.edit_base_view_titleColor, ContextCompat.getColor(context, com.eltarix.common_base.R.color.city_333333))
            max_Length = attr?.getInt(com.eltarix.common_base.R.styleable.edit_base_view_max_Length,
                    0
                )
            isLimitInputLength =
                attr?.getBoolean(com.eltarix.common_base.R.styleable.edit_base_view_isLimitInputLength,
                    true
                )
            showBlod = attr?.getBoolean(com.eltarix.common_base.R.styleable.edit_base_view_showTitleBold,
                    true
                )
            showBottomLine = attr?.getBoolean(com.eltarix.common_base.R.styleable.edit_base_view_showBottomView,
                    true
                )
            showTip = attr?.getBoolean(com.eltarix.common_base.R.styleable.edit_base_view_showTip,
                    false
                )
            showInputType =
                attr?.getInt(com.eltarix.common_base.R.styleable.edit_base_view_showInputType,
                    0
                )
            inputType =
                attr?.getInt(com.eltarix.common_base.R.styleable.edit_base_view_inputType,
                    InputType.TYPE_CLASS_TEXT
                )
            text = attr?.getString(com.eltarix.common_base.R.styleable.edit_base_view_text)
            // The TypedArray is recycled only after every value has been copied into fields,
            // because it must not be read afterwards.
            attr?.recycle()
        }
        // This must run after the attributes are read so that the XML max_Length and
        // isLimitInputLength take effect.
        setMaxLength()
        // The modes are 0 single-line input, 1 selection text, 2 large input. Only the container
        // for the chosen mode is shown. Any other value leaves the layout's own visibility
        // unchanged.
        when (showInputType) {
            0 -> {
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                    VISIBLE
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                    GONE
                findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                    GONE
                val inputEt = findViewById<EditText>(com.eltarix.common_base.R.id.input_et)
                val numInput = findViewById<TextView>(com.eltarix.common_base.R.id.num_input_tv)
                // The watcher goes only on the editable field of modes 0 and 2. Mode 1 has nothing
                // to type into.
                addTextChangeListener(inputEt, numInput)
            }
            1 -> {
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                    GONE
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                    VISIBLE
                findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                    GONE
            }

            2 -> {
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                    GONE
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                    GONE
                findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                    VISIBLE
                val inputEt = findViewById<EditText>(com.eltarix.common_base.R.id.et_input_big)
                val numInput = findViewById<TextView>(com.eltarix.common_base.R.id.tv_input_big_num)
                addTextChangeListener(inputEt, numInput)
            }

        }
        // The click listener is set in every mode, but tv_input_text is visible only in mode 1. It
        // calls lisenter at click time, so a later doClickResponse still takes effect.
        val selectTv = findViewById<TextView>(com.eltarix.common_base.R.id.tv_input_text)
        selectTv?.setOnClickListener {
            lisenter.invoke(it)
        }


    }

    /**
     * Only the mode-0 field, input_et, gets the length filter. Assigning filters replaces any
     * filters already on it. Nothing here removes the filter, so passing false to
     * setIsLimitInputLength later leaves an existing one in place.
     */
    private fun setMaxLength() {
        if (isLimitInputLength == true) {
            max_Length?.takeIf { it > 0 }?.let {
                findViewById<EditText>(com.eltarix.common_base.R.id.input_et)?.filters = arrayOf(InputFilter.LengthFilter(it))
            }
        }
    }

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    /**
     * Returns null for mode 1 and for unknown mode values.
     */
    fun getEditText(): EditText? {
        when (showInputType) {
            0 -> {
                return findViewById(com.eltarix.common_base.R.id.input_et)
            }
            2 -> {
                return findViewById(com.eltarix.common_base.R.id.et_input_big)
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Never returns null. An unknown mode or a missing view gives "".
     */
    fun getText(): String {
        return when (showInputType) {
            0 -> {
                findViewById<EditText>(com.eltarix.common_base.R.id.input_et)?.text
            }
            1 -> {
                findViewById<TextView>(com.eltarix.common_base.R.id.tv_input_text)?.text
            }
            2 -> {
                findViewById<EditText>(com.eltarix.common_base.R.id.et_input_big)?.text
            }
            else -> {
                null
            }
        }?.toString() ?: ""
    }

    /**
     * Returns the selection text only in mode 1, otherwise null.
     */
    fun getTextView(): TextView? {
        if (showInputType == 1) {
            return findViewById(com.eltarix.common_base.R.id.tv_input_text)
        } else {
            return null
        }
    }

    /**
     * This is called only when the view comes from XML, after its children exist. Title, error
     * text, hint, initial text and styling are applied only here. A view built in code gets just
     * the mode switch and the listeners from initView.
     */
    @SuppressLint("SetTextI18n")
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(com.eltarix.common_base.R.id.title_tv)
            ?.setText(HtmlUtil.loadHtml(strTxt))
        findViewById<TextView>(com.eltarix.common_base.R.id.title_error_tv)?.text = errorTxt
        txtColor?.let {
            findViewById<TextView>(com.eltarix.common_base.R.id.title_tv)?.setTextColor(it)
        }
        showBlod?.let {
            findViewById<TextView>(com.eltarix.common_base.R.id.title_tv)?.setTypeface(if (it) Typeface.defaultFromStyle(
                Typeface.BOLD
            ) else Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        showBottomLine?.let {
            findViewById<View>(com.eltarix.common_base.R.id.line_view)?.visibility =
                if (it) VISIBLE else GONE
        }
        showTip?.let {
            findViewById<TextView>(com.eltarix.common_base.R.id.force_tv)?.visibility =
                if (it) VISIBLE else GONE
        }
        when (showInputType) {
            0 -> {
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                    VISIBLE
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                    GONE
                findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                    GONE
                // The text set here fires the watcher attached in initView.
                findViewById<EditText>(com.eltarix.common_base.R.id.input_et).setText(text)
                findViewById<EditText>(com.eltarix.common_base.R.id.input_et)?.hint = hintTxt
                // This is never null here. The field starts as TYPE_CLASS_TEXT, and getInt always
                // returns a value.
                findViewById<EditText>(com.eltarix.common_base.R.id.input_et)?.inputType =
                    inputType!!
                findViewById<TextView>(com.eltarix.common_base.R.id.num_input_tv)?.text =
                    "0/${max_Length}"

            }
            1 -> {
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                    GONE
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                    VISIBLE
                findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                    GONE
                findViewById<TextView>(com.eltarix.common_base.R.id.tv_input_text).text = text
                findViewById<TextView>(com.eltarix.common_base.R.id.tv_input_text)?.hint = hintTxt

            }

            2 -> {
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                    GONE
                findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                    GONE
                findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                    VISIBLE
                findViewById<EditText>(com.eltarix.common_base.R.id.et_input_big).setText(text)
                findViewById<TextView>(com.eltarix.common_base.R.id.tv_input_big_num)?.text =
                    "0/${max_Length}"
                findViewById<EditText>(com.eltarix.common_base.R.id.et_input_big)?.hint = hintTxt
            }

        }


    }

    /**
     * Null or empty hides the label but keeps its previous text.
     */
    fun setErrorText(errorText: String?) {
        if (TextUtils.isEmpty(errorText)) {
            findViewById<TextView>(com.eltarix.common_base.R.id.title_error_tv)?.visibility = GONE
        } else {
            findViewById<TextView>(com.eltarix.common_base.R.id.title_error_tv).text = errorText
            findViewById<TextView>(com.eltarix.common_base.R.id.title_error_tv)?.visibility =
                VISIBLE
        }
        invalidate()
    }

    /**
     * true restores only the container that matches showInputType. false, the default, hides all
     * three.
     */
    fun setInputViewVisibility(isShow: Boolean? = false) {
        if (isShow == true) {
            findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                if (showInputType == 0) VISIBLE else GONE
            findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                if (showInputType == 1) VISIBLE else GONE
            findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                if (showInputType == 2) VISIBLE else GONE
        } else {
            findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input).visibility =
                GONE
            findViewById<LinearLayout>(com.eltarix.common_base.R.id.ll_input_text).visibility =
                GONE
            findViewById<BLLinearLayout>(com.eltarix.common_base.R.id.ll_input_big).visibility =
                GONE
        }
    }

    fun setIsLimitInputLength(isLimitInputLength: Boolean?) {
        this.isLimitInputLength = isLimitInputLength
        setMaxLength()

    }

    /**
     * Writes to the field for the current mode. Unknown mode values are ignored.
     */
    fun setText(content: String?) {
        when (showInputType) {
            0 ->
                findViewById<EditText>(com.eltarix.common_base.R.id.input_et)?.setText(content)

            1 ->
                findViewById<TextView>(com.eltarix.common_base.R.id.tv_input_text)?.text = content

            2 ->
                findViewById<EditText>(com.eltarix.common_base.R.id.et_input_big)?.setText(content)
        }
    }

    /**
     * The title is parsed as HTML, as in onFinishInflate.
     */
    fun setTitleViewText(titleStr: String?) {
        findViewById<TextView>(com.eltarix.common_base.R.id.title_tv)
            ?.setText(HtmlUtil.loadHtml(titleStr))
    }

    /**
     * 判断输入框的内容 是否 展示错误提示
     */
    fun showErrorTextView(): Boolean {
        val text = getText()
        return if (TextUtils.isEmpty(text.trim())) {
            findViewById<TextView>(com.eltarix.common_base.R.id.title_error_tv)?.visibility =
                VISIBLE
            true
        } else {
            findViewById<TextView>(com.eltarix.common_base.R.id.title_error_tv)?.visibility = GONE
            false
        }

    }
}
