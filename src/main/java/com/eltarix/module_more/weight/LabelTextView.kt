package com.eltarix.module_more.weight

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.eltarix.common_base.util.DensityUtil
import com.eltarix.module_more.R

import org.jetbrains.anko.paddingHorizontal
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 *
 * desc   : 标签
 *
 *
 */
class LabelTextView : LinearLayout {

    private lateinit var labelView: TextView
    private lateinit var contentView: LinearLayout
    private val default_label_color: Int = Color.rgb(33, 33, 33)
    private val default_context_color: Int = Color.rgb(33, 33, 33)

    private var mDefaultLabelColor = default_label_color
    private var mDefaultContentColor = default_context_color
    /**
     * 14sp converted to pixels, the same unit getDimension returns.
     */
    private var default_text_size = DensityUtil.sp2px(14f).toFloat()

    private var mLabelTextSize = default_text_size
    private var mContentTextSize = default_text_size

    private var labelText: String? = null
    private var contentText: String? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(
        context, attrs, def
    ) {
        orientation = HORIZONTAL
        paddingHorizontal = DensityUtil.dp2px(15f)

        val array: TypedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LabelTextView,
                def,
                0
            )

        mDefaultLabelColor =
            array.getColor(R.styleable.LabelTextView_label_color, default_label_color)
        mDefaultContentColor =
            array.getColor(R.styleable.LabelTextView_content_color, default_context_color)

        mLabelTextSize =
            array.getDimension(R.styleable.LabelTextView_label_text_size, default_text_size)
        mContentTextSize =
            array.getDimension(R.styleable.LabelTextView_content_text_size, default_text_size)

        labelText = array.getString(R.styleable.LabelTextView_label_text)
        contentText = array.getString(R.styleable.LabelTextView_content_text)

        // Every attribute is read before recycling; the TypedArray must not be used afterwards.
        array.recycle()

        initView()

    }


    private fun initView() {

        labelView = TextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            textColor = mDefaultLabelColor
            includeFontPadding = false
            paint.textSize = mLabelTextSize
        }

        contentView = LinearLayout(context).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                // Weight 1 lets the content column take all the width the label leaves.
                weight = 1f
            }
            orientation = VERTICAL

        }

        addView(labelView)
        addView(contentView)
        labelText?.let { labelView.text = "$it：" }
        contentText?.let {

            addText(it, paintSize = mContentTextSize)
        }

    }


    /**
     * @param drawable 需要在左侧添加的 图标
     * @param size 字体大小
     * @param paintSize 画笔字体大小，优先级高于[size]
     */
    fun addText(str: String, drawable: Int = -1, size: Float = 12F, paintSize: Float = 0f) {

        // Only the first call after an XML content_text row exists clears that row and nulls
        // contentText, so later calls append rows instead of replacing them. During initView the
        // container is still empty, so nothing is removed.
        if (!contentText.isNullOrEmpty() && contentView.childCount > 0) {
            contentView.removeAllViews()
            contentText = null
        }

        val textView = TextView(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            text = Html.fromHtml(str)
            textColor = mDefaultContentColor

            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            // paintSize is applied as raw pixels, while size goes through setTextSize and is read
            // as sp. The XML size comes from getDimension already in pixels.
            if (paintSize != 0f) {
                paint.textSize = paintSize
            } else {
                textSize = size
            }

            // Adds 0.8px plus 1.2 times the font's line height between lines.
            setLineSpacing(0.8f, 1.2f)

            if (drawable != -1) {

                val drawableImg = resources.getDrawable(drawable)
                drawableImg?.let {

                    // setCompoundDrawables draws with the drawable's current bounds, so they must
                    // be set to its intrinsic size or the icon has no area.
                    it.setBounds(
                        0, 0, it.intrinsicWidth,
                        it.intrinsicHeight
                    )
                }
                setCompoundDrawables(drawableImg, null, null, null)
                compoundDrawablePadding = DensityUtil.dp2px(5f)
            }

            // Rows after the first get a 6dp gap above; the first row sits flush.
            if (contentView.childCount > 0) {
                topPadding = DensityUtil.dp2px(6f)
            }
        }

        contentView.addView(textView)
    }


    fun setLabelText(text: String) {
        labelView.text = "$text:"
    }

    fun setLabelTextColor(@ColorInt color: Int) {
        labelView.textColor = color
    }



}
