package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.eltarix.common_base.R

@SuppressLint("AppCompatCustomView")
class ClearEditText : EditText, View.OnFocusChangeListener, TextWatcher {

    /*删除按钮的引用*/
    private var mClearDrawable: Drawable? = null
    /*控件是否有焦点*/
    private var hasFocus = false
    /*是否是手机号*/
    private var phone = false

    private var clearCallback: (View) -> Unit = {}
    private var afterTextChangedListener: (Editable) -> Unit = {}

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun init() {
        // Index 2 is the right-hand drawable; a drawableRight set in XML becomes the clear icon,
        // otherwise the default icon is used.
        mClearDrawable = compoundDrawables[2]
        if (mClearDrawable == null) {
            mClearDrawable = resources.getDrawable(R.drawable.icon_clear_edit_close)
        }
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set once
        // here.
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.intrinsicHeight)
        onFocusChangeListener = this
        addTextChangedListener(this)
        setDrawableVisible(false)
        compoundDrawablePadding = 20
    }

    /**
     * 当输入结束后判断是否显示删除图标
     */
    override fun afterTextChanged(editable: Editable) {
        // 有焦点才显示按钮
        if (hasFocus) {
            setDrawableVisible(editable.isNotEmpty())
        }
        // Runs on every change, whether or not the field has focus.
        afterTextChangedListener.invoke(editable)
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    /**
     * 当焦点发生改变的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setDrawableVisible(text.isNotEmpty())
        } else {
            setDrawableVisible(false)
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    fun setDrawableVisible(visible: Boolean) {
        val rightDrawable = if (visible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            rightDrawable,
            compoundDrawables[3]
        )
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isEmpty()) {
            return
        }
        // setText below triggers onTextChanged again; the equality check further down stops that
        // recursion once the text is already formatted.
        if (hasFocus() && phone) {
            try {
                // 手机号按 3 4 4 位插入空格
                val stringBuilder = StringBuilder()
                for (i in s.indices) {
                    // Spaces are kept only at positions 3 and 8. When the builder reaches length 4
                    // or 9, a space goes before the last char, e.g. "13812345678" becomes "138
                    // 1234 5678".
                    if (i != 3 && i != 8 && s[i] == ' ') {
                        continue
                    } else {
                        stringBuilder.append(s[i])
                        if (stringBuilder.length == 4 || stringBuilder.length == 9) {
                            if (stringBuilder[stringBuilder.length - 1] != ' ') {
                                stringBuilder.insert(stringBuilder.length - 1, ' ')
                            }
                        }
                    }
                }
                if (stringBuilder.toString() != s.toString()) {
                    // start + 1 is just after the typed char. If a space now sits at start, the
                    // cursor skips past it on insertion or steps before it on deletion. Otherwise,
                    // a one-char deletion steps back one.
                    var index = start + 1
                    if (stringBuilder[start] == ' ') {
                        if (before == 0) {
                            index++
                        } else {
                            index--
                        }
                    } else {
                        if (before == 1) {
                            index--
                        }
                    }
                    setText(stringBuilder.toString())
                    setSelection(index)
                }
            } catch (e: Exception) {
            }
        }
    }

    /*设置控件类型为手机号*/
    fun setPhoneStyle(phone: Boolean) {
        this.phone = phone
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (compoundDrawables[2] != null) {
                    // The hit area runs from the drawable's left edge, excluding the right
                    // padding, to the view's right edge.
                    val touchable = event.x > width - totalPaddingRight + paddingRight && event.x < width
                    if (touchable) {
                        // The callback runs before clearing, so it still sees the old text.
                        clearCallback.invoke(this)
                        setText("")
                    }
                }
            }
        }
        // The event is still passed on so focus and cursor placement work after a clear.
        return super.onTouchEvent(event)
    }

    /**
     * 点击清除按钮的监听器和文字改变的监听器
     */
    fun setClearClick(clear: (View) -> Unit) {
        clearCallback = clear
    }

    fun setAfterTextChanged(e: (Editable) -> Unit) {
        afterTextChangedListener = e
    }

}
