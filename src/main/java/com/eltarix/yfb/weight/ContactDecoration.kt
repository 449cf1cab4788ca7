package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.yfb.R
import com.eltarix.yfb.ui.adapter.ContactAdapter
import kotlin.math.min

/**
 * Draws group headers for ContactAdapter lists in the top offset of each header row: a white band,
 * a blue marker, the group name and an optional second title. onDrawOver also pins the current
 * group's header to the top. A null isNewUI uses the old sizes.
 */
class ContactDecoration(val context: Context, isNewUI: Boolean?) : RecyclerView.ItemDecoration() {
    private val headPaint: Paint
    private var groupHeaderHeight = 0
    private val secondTitleHeaderHeight: Int

    private val textPaint: Paint
    private val secondTextPaint: Paint
    private val bluePaint: Paint
    private val blueLabelWidth: Float
    private val blueLabelHeight: Float
    private val bluePaddingTopHeight: Float
    private val bluePaddingBottomHeight: Float
    private val textPaddingLeft: Float
    private val textPaddingTop: Float

    private val lineHeight = 0
    private val textRect: Rect
    private val secondTextRect: Rect

    init {
        // Compared with == true so that null and false both pick the smaller dimensions.
        groupHeaderHeight = context.resources.getDimension(if (isNewUI == true) R.dimen.dp_52 else R.dimen.dp_48).toInt()
        secondTitleHeaderHeight = context.resources.getDimension(if (isNewUI == true) R.dimen.dp_72 else R.dimen.dp_71).toInt()

        headPaint = Paint()
        // -0x1 is 0xFFFFFFFF, opaque white, in ARGB.
        headPaint.color = -0x1
        textPaint = Paint()
        textPaint.strokeWidth = 1f
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.textSize = context.resources.getDimension(R.dimen.sp_17)
        textPaint.color = ContextCompat.getColor(context, if (isNewUI == true) R.color.color_191919 else R.color.color_191919)

        // 样式2: 第二个标题内容样式
        secondTextPaint = Paint()
        secondTextPaint.textSize = context.resources.getDimension(R.dimen.sp_13) // 使用较小的文字尺寸

        secondTextPaint.color = ContextCompat.getColor(context, R.color.color_DC8118)

        bluePaint = Paint()
        bluePaint.color = ContextCompat.getColor(context, R.color.blue)  // 蓝色块颜色
        blueLabelWidth = context.resources.getDimension(R.dimen.dp_3)  // 蓝色块宽度
        blueLabelHeight = context.resources.getDimension(R.dimen.dp_14)  // 蓝色块高度
        bluePaddingTopHeight = context.resources.getDimension(if (isNewUI == true) R.dimen.dp_23 else R.dimen.dp_22)  // 蓝色块顶部边距
        bluePaddingBottomHeight = context.resources.getDimension(if (isNewUI == true) R.dimen.dp_14 else R.dimen.dp_16) // 蓝色块底部边距
        textPaddingLeft = context.resources.getDimension(R.dimen.dp_9)  // 文字左边距
        textPaddingTop = context.resources.getDimension(if (isNewUI == true) R.dimen.dp_20 else R.dimen.dp_18)   // 文字顶部边距
        textRect = Rect()   // 初始化文字矩形
        secondTextRect = Rect()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter is ContactAdapter) {
            val itemAdapter = parent.adapter as ContactAdapter?
            val postion = parent.getChildLayoutPosition(view) // 获取view的位置
            if (itemAdapter != null && itemAdapter.isGroupHeader(postion)) {
                // Rows with a second title get the taller fixed offset. Item offsets cannot be
                // wrap_content, so the height must be known before drawing.
                var secondTitleHeight: Int? = if (itemAdapter.getSecondTitle(postion) == null) null else secondTitleHeaderHeight //高度需要挪出来(不支持 wrap_content)
                outRect.set(0, secondTitleHeight ?: groupHeaderHeight, 0, 0)
            } else {
                // lineHeight is 0, so non-header rows get no extra offset.
                outRect.set(0, lineHeight, 0, 0) //偏移高度 为分割线的高度 ，为0则表示没有分割线
            }
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter
        if (adapter is ContactAdapter) {
            val itemAdapter = parent.adapter as ContactAdapter?
            val itemDecorationCount = parent.itemDecorationCount // 获取装饰的数量
            val callback = parent.getChildCount() // 获取可视界面的child的总数 (调用getChildAt(position)时候的position是这里 0,1,2,3)
            val left = parent.paddingLeft // 获取布局左边的偏移位置
            val right = parent.width - parent.paddingRight // 获取布局右边的偏移位置
            for (i in 0 until callback) {
                val view = parent.getChildAt(i)
                val positon = parent.getChildLayoutPosition(view) // 获取view的位置
                val isGroupHeader: Boolean? = itemAdapter?.isGroupHeader(positon)
                val itemTextStr2 = itemAdapter?.getSecondTitle(positon)
                val height2 = if (itemTextStr2 != null) secondTitleHeaderHeight else null
                val height = height2 ?: groupHeaderHeight  // 粘性控件的高度
                // The in-list header is drawn only when its whole band lies below the top padding.
                // Once it crosses that line, the pinned header from onDrawOver covers that area
                // instead.
                if (isGroupHeader == true && view.top - height - parent.paddingTop >= 0) { // 绘制粘性控件
                    c.drawRect(left.toFloat(), (view.top - height).toFloat(), right.toFloat(), view.top.toFloat(), headPaint)
                    val itemTextStr: String? = adapter.getGroupName(positon)
                    if (itemTextStr != null) {
                        // The text bounds height places the baseline so that the glyph tops sit
                        // about textPaddingTop below the band's top.
                        textPaint.getTextBounds(itemTextStr, 0, itemTextStr.length, textRect) // 将文字设置到Rect里面
                        // 绘制蓝色块
                        c.drawRect(left.toFloat(), (view.top - height) + bluePaddingTopHeight,
                            left + blueLabelWidth, (view.top - height) + bluePaddingTopHeight + blueLabelHeight,
                            bluePaint)
                        // 绘制文字
                        c.drawText(itemTextStr,
                            left + textPaddingLeft,
                            (view.top - height) + textPaddingTop + textRect.height(),
                            textPaint)
                        if (itemTextStr2 != null) {
                            // 绘制文字2
                            secondTextPaint.getTextBounds(itemTextStr2, 0, itemTextStr2.length, secondTextRect) // 将文字设置到Rect里面
                            // The second line's baseline is the first baseline plus a dp_13 gap
                            // plus the second text's bounds height.
                            c.drawText(itemTextStr2,
                                left + textPaddingLeft,
                                (view.top - height) + textPaddingTop + textRect.height() + context.resources.getDimension(R.dimen.dp_13) + secondTextRect.height(),
                                secondTextPaint)
                        }
                    }
                } else if (view.top - height - parent.paddingTop >= 0) { // 绘制分割线
                    c.drawRect(left.toFloat(),
                        (view.top - lineHeight).toFloat(),
                        right.toFloat(),
                        view.top.toFloat(), headPaint)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter
        if (adapter is ContactAdapter) {
            val itemAdapter = parent.adapter as ContactAdapter?
            val layoutManager = parent.layoutManager as LinearLayoutManager // 获取线性布局控制器
            // This needs a LinearLayoutManager. Without a visible item, for example on an empty
            // list, where the position is -1, nothing is drawn.
            val pos = layoutManager.findFirstVisibleItemPosition() // 获取第一个可视界面的item，positon(条目)从0开始

            val view = parent.findViewHolderForAdapterPosition(pos)?.itemView ?: return  // 获取第一个可视界面pos的view
            val left = parent.paddingLeft // 获取布局左边的偏移位置
            val right = parent.width - parent.paddingRight // 获取布局右边的偏移位置
            val top = parent.paddingTop // 获取布局上边的偏移位置
            // The second title and the pinned height come from the first visible item, not from
            // the group's header row.
            val itemTextStr2 = itemAdapter?.getSecondTitle(pos)
            val height2 = if (itemTextStr2 == null) null else secondTitleHeaderHeight
            val height = height2 ?: groupHeaderHeight  // 粘性控件的高度
            // When the next item starts a new group, the pinned header is pushed up. Its band
            // shrinks to the space left above the first visible item's bottom. For example, with a
            // height of 144 and 60px remaining, only 60px is drawn.
            if (itemAdapter?.isGroupHeader(pos + 1) == true) { // 绘制粘性控件
                val bottom = min(height, view.bottom - parent.paddingTop)
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + bottom).toFloat(), headPaint)
                val itemTextStr: String? = itemAdapter.getGroupName(pos)

                if (itemTextStr != null) {
                    textPaint.getTextBounds(itemTextStr, 0, itemTextStr.length, textRect) // 将文字设置到Rect里面
                    // 绘制蓝色块
                    c.drawRect(left.toFloat(), bottom - (blueLabelHeight + bluePaddingBottomHeight), left + blueLabelWidth, bottom - bluePaddingBottomHeight, bluePaint)
                    // 绘制文字
                    c.drawText(itemTextStr, left + textPaddingLeft, bottom - textRect.height() + context.resources.getDimension(R.dimen.dp_1_5), textPaint)
                }
            } else { // 绘制粘性控件
                // No group boundary is next, so the full-height band is pinned at the top padding.
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), headPaint)
                val itemTextStr: String? = itemAdapter?.getGroupName(pos)
                if (itemTextStr != null) {
                    textPaint.getTextBounds(itemTextStr, 0, itemTextStr.length, textRect) // 将文字设置到Rect里面
                    // 绘制蓝色块
                    c.drawRect(left.toFloat(), top.toFloat() + bluePaddingTopHeight,
                        left + blueLabelWidth, top + bluePaddingTopHeight + blueLabelHeight,
                        bluePaint)
                    // 绘制文字
                    c.drawText(itemTextStr, (left + textPaddingLeft).toFloat(), (top + textPaddingTop) + textRect.height(), textPaint)
                    if (itemTextStr2 != null) {
                        // 绘制文字2
                        secondTextPaint.getTextBounds(itemTextStr2, 0, itemTextStr2.length, secondTextRect) // 将文字设置到Rect里面
                        c.drawText(itemTextStr2,
                            left + textPaddingLeft,
                            top + textPaddingTop + textRect.height() + context.resources.getDimension(R.dimen.dp_13) + secondTextRect.height(),
                            secondTextPaint)
                    }
                }
            }
        }
    }

}
