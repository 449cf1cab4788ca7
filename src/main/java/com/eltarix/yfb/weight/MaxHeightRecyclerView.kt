package com.eltarix.yfb.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.common_base.R

class MaxHeightRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.max_height_recycler_style)
        // getLayoutDimension also accepts match_parent or wrap_content, which are negative and
        // therefore leave no cap.
        mMaxHeight = typeArray.getLayoutDimension(R.styleable.max_height_recycler_style_max_height, mMaxHeight)
        typeArray.recycle()
    }

    /**
     * The property initializer runs before the constructor bodies, so the value read from XML is
     * not overwritten with 0.
     */
    var mMaxHeight = 0
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST lets the list size itself to its content, up to mMaxHeight.
        super.onMeasure(
            widthSpec,
            if (mMaxHeight > 0) MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
            else heightSpec
        )
    }

    //设置最大高度
    fun setMaxHeight(height: Int) {
        mMaxHeight = height
    }
}
