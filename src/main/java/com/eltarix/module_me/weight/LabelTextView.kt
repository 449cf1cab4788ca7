package com.eltarix.module_me.weight

import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralsafen.module_me.R
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

/**
 * Label at its natural width on the left, content filling the rest; both children are built in
 * code.
 */
class LabelTextView : ConstraintLayout {
    /**
     * Builds no children, so contentText and labelText stay uninitialized and every setter throws
     * here.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        createView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        createView(attrs)
    }

    lateinit var contentText: TextView
    private lateinit var labelText: TextView

    private fun createView(attrs: AttributeSet) {
        // All attributes are read into locals before recycle; typeArray must not be read after it.
        val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.labelTextStyle)
        val labelText = typeArray.getString(R.styleable.labelTextStyle_label_text)
        val contentText = typeArray.getString(R.styleable.labelTextStyle_content_text)
        val contentTextAlign = typeArray.getInt(R.styleable.labelTextStyle_content_gravity, 0)
        val labelWidth = typeArray.getInt(R.styleable.labelTextStyle_left_width, 0)
        val drawRight = typeArray.getDrawable(R.styleable.labelTextStyle_drawableRight)
        val rightTextColor = typeArray.getColor(
            R.styleable.labelTextStyle_rightTextColor,
            ContextCompat.getColor(context, R.color.color_191919)
        )
        val labelTextColor = typeArray.getColor(
            R.styleable.labelTextStyle_rightTextColor,
            ContextCompat.getColor(context, R.color.color_7F7F7F)
        )
        typeArray.recycle()



        this.labelText = TextView(context).apply {
            includeFontPadding = false
            text = labelText
            textColorResource = R.color.color_7F7F7F
            // Set after the resource colour, so the styled colour is the one shown.
            textColor = labelTextColor
            // The dimension is already in pixels, so it is set as PX to avoid scaling sp twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat())
            id = View.generateViewId()
        }
        addView(this.labelText)

        this.contentText = TextView(context).apply {
            includeFontPadding = false
            textColorResource = R.color.color_191919
            text = contentText
            textColor = rightTextColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat())
            if (drawRight != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or nothing shows.
                drawRight.setBounds(0, 0, drawRight.minimumWidth, drawRight.minimumHeight)
                setCompoundDrawables(null, null, drawRight, null)
                compoundDrawablePadding = context.resources.getDimension(R.dimen.dp_2).toInt()
            }
            id = View.generateViewId()
            // content_gravity 1 centers, 2 right-aligns, and 0 or any other value left-aligns.
            gravity = when (contentTextAlign) {
                1 -> Gravity.CENTER
                2 -> Gravity.RIGHT
                else -> Gravity.LEFT
            }
        }
        addView(this.contentText)
//设置左边label的约束，
        this.labelText.layoutParams
            .let { it as? LayoutParams }
            ?.apply {
                leftToLeft = LayoutParams.PARENT_ID
                // Top and baseline follow the content, so both texts share the first line when the
                // content wraps.
                topToTop = this@LabelTextView.contentText.id
                baselineToBaseline = this@LabelTextView.contentText.id
                bottomToBottom = LayoutParams.PARENT_ID
                rightToLeft = this@LabelTextView.contentText.id
                width = LayoutParams.WRAP_CONTENT
            }
            .let { this@LabelTextView.labelText.layoutParams = it }

//设置contentTetx 的左边是右边label
        this.contentText.layoutParams
            .let { it as? LayoutParams }
            ?.apply {
                // Width 0 is match-constraint, so content stretches from the label's right edge to
                // the parent's right.
                width = 0
                height = LayoutParams.WRAP_CONTENT
                marginStart = resources.getDimension(R.dimen.dp_12).toInt()
                leftToRight = this@LabelTextView.labelText.id
                horizontalWeight = 1.0F
                horizontalChainStyle = LayoutParams.CHAIN_SPREAD
                rightToRight = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }
            .let {
                // End padding keeps the text and any right drawable clear of the parent's edge.
                this@LabelTextView.contentText.setPadding(0, 0, resources.getDimension(R.dimen.dp_14).toInt(), 0)
                this@LabelTextView.contentText.layoutParams = it
            }
    }

    fun setContentColor(i: Int) {
        contentText.textColor = i
    }

    fun setLabelTextColor(i: Int) {
        labelText.textColor = i
    }

    fun contentAsHtmlShow(content: String?) {
        // Parses content as HTML, so tags such as font colours render styled.
        contentText.text = Html.fromHtml(content)
    }

    fun setContentText(content: String?) {
        contentText.text = content
    }

    fun setLabelText(label: String) {
        labelText.text = label
    }
}
