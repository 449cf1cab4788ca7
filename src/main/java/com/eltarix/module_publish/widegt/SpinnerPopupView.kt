package com.eltarix.module_publish.widegt

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow

import com.eltarix.module_publish.R

/**
 * 通用popupwindow
 */
class SpinnerPopupView<T> : PopupWindow {
    private var list: ListView? = null
    private val layoutId: Int
    val adapter: ListAdapter<T>
    private var mAdapter: ListAdapter<T>? = null
    /**
     * Must be set through setOnItemClickListener before the first item tap, or the lateinit access
     * throws.
     */
    private lateinit var callBack: (T) -> Unit

    constructor(context: Context, layoutId: Int, isOutTouchable: Boolean, adapter: ListAdapter<T>) : super(
        context
    ) {
        this.layoutId = layoutId
        this.adapter = adapter
        setInit(context, isOutTouchable, adapter)
    }


    private fun setInit(context: Context, isOut: Boolean, adapter: ListAdapter<T>) {

        // 设置PopupWindow的View
        val view = LayoutInflater.from(context).inflate(layoutId, null)

        contentView = view
        // 设置PopupWindow弹出窗体的宽
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置PopupWindow弹出窗体的高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 实例化一个透明的ColorDrawable
        val dw = ColorDrawable(0)
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw)
        inputMethodMode = INPUT_METHOD_NEEDED
        // The popup takes no focus, so key input stays with the window behind it.
        isFocusable = false
        //设置点击外部是否可以关闭
        isOutsideTouchable = isOut
        // The layout must contain a ListView with id list, or the cast fails.
        list = view.findViewById(R.id.list) as ListView

        mAdapter = adapter
        list!!.adapter = mAdapter
        list!!.onItemClickListener =
            (AdapterView.OnItemClickListener { _, _, i, _ ->
                @Suppress("UNCHECKED_CAST")
                callBack(adapter.getItem(i) as T)
                dismiss()
            })
    }

    /**
     * Replaces the rows. Null shows an empty list.
     */
    fun setData(data: List<T>?) {
        if (mAdapter != null) mAdapter!!.setList(data)
    }

    fun setOnItemClickListener(callBack: (T) -> Unit) {
        this.callBack = callBack
    }

}
