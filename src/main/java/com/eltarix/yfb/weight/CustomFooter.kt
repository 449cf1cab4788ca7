package com.eltarix.yfb.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ImageLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract

class CustomFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : InternalAbstract(context, attrs, defStyleAttr) {

    private var mTitleText: TextView

    init {
        // With this as the root, the layout is attached to the footer, and inflate returns the
        // footer itself.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_footer_layout, this)
        mTitleText = view.findViewById(R.id.tv_title)
        val iv_icon = view.findViewById<ImageView>(R.id.iv_icon)

        ImageLoader.loadImage(iv_icon, R.drawable.white_loading,true)


    }



    // 设置 Footer 的状态变化回调

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Any other state, for example None, leaves the previous label text in place.
        when (newState) {
            RefreshState.PullUpToLoad -> mTitleText.text = "上拉加载更多"
            RefreshState.Loading -> mTitleText.text = "加载中..."
            RefreshState.ReleaseToLoad -> mTitleText.text = "释放立即加载"
            RefreshState.LoadFinish -> mTitleText.text = "加载完成"
            else -> {}
        }
    }

    // 设置 Footer 的下拉百分比回调

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {


    }

    // 设置 Footer 的主题颜色
    override fun setPrimaryColors(vararg colors: Int) {
        super.setPrimaryColors(*colors)

    }
}
