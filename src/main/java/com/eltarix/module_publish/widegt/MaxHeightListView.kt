package com.eltarix.module_publish.widegt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

import com.eltarix.common_base.util.DensityUtil

open class MaxHeightListView : ListView {
    /**
     * Height cap, 200dp by default, converted to pixels once at construction.
     */
    private var heightValue: Int = DensityUtil.dp2px(200f)

    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mHeightSpec: Int
        //当设置的高度设置为wrap_content（listView的layoutHeight设置为warp_content 才适用）
        //建议：使用maxHeightListView，建议其父控件的高度设置为warp_content ，而当前控件layout_height设置 固定值
        val heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // Only a spec larger than the cap is replaced, by AT_MOST cap. The list then wraps its
        // rows up to that height and scrolls beyond it. A smaller given size passes through
        // unchanged.
        mHeightSpec = if (heightSpecSize > heightValue) {
            View.MeasureSpec.makeMeasureSpec(heightValue, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, mHeightSpec)
    }

    /**
     * 显示高度限制
     */
    fun setMaxHeight(maxHeight: Int) {
        if (maxHeight > 0) {
            heightValue = maxHeight
        }
        invalidate()
    }
}
