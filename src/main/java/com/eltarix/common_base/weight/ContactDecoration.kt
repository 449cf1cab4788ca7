package com.eltarix.common_base.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.ContactAdapter
import kotlin.math.min

/**
 * 联系人分组头部装饰
 */
class ContactDecoration(
    val context: Context,
    isNewUI: Boolean?,
) : RecyclerView.ItemDecoration() {
    /**
     * Header height is 52dp in the new UI and 48dp otherwise. A null isNewUI counts as the old UI.
     */
    private var groupHeaderHeight = context.resources.getDimension(
        if (isNewUI == true) R.dimen.dp_52 else R.dimen.dp_48
    ).toInt()
    private val headPaint: Paint
    private val textPaint: Paint
    private val secondTextPaint: Paint
    private val bluePaint: Paint
    private val blueLabelWidth: Float
    private val blueLabelHeight: Float
    private val bluePaddingTopHeight: Float
    private val bluePaddingBottomHeight: Float
    private val textPaddingLeft: Float
    private val textPaddingTop: Float
    /**
     * Ordinary rows get a zero top offset.
     */
    private val lineHeight: Int = 0
    /**
     * Headers with a second title are taller: 72dp in the new UI, 71dp otherwise.
     */
    private val secondTitleHeaderHeight = context.resources.getDimension(
        if (isNewUI == true) R.dimen.dp_72 else R.dimen.dp_71
    ).toInt()
    private val textRect: Rect
    private val secondTextRect: Rect

    init {

        headPaint = Paint()
        headPaint.color = Color.WHITE

        textPaint = Paint()
        textPaint.setStrokeWidth(1F)
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.textSize = context.resources.getDimension(R.dimen.sp_17)

        if (isNewUI == true) {
            textPaint.color = ContextCompat.getColor(context, R.color.color_191919)
        } else {
            textPaint.color =
                ContextCompat.getColor(context, R.color.color_191919)
        }

        secondTextPaint = Paint()
        secondTextPaint.textSize = context.resources.getDimension(R.dimen.sp_13)
        secondTextPaint.color = ContextCompat.getColor(context, R.color.color_DC8118)
        bluePaint = Paint()
        bluePaint.color = ContextCompat.getColor(context, R.color.blue)
        blueLabelWidth = context.resources.getDimension(R.dimen.dp_3)
        blueLabelHeight = context.resources.getDimension(R.dimen.dp_14)
        bluePaddingTopHeight = context.resources.getDimension(
            if (isNewUI == true) R.dimen.dp_23 else R.dimen.dp_22
        )
        bluePaddingBottomHeight = context.resources.getDimension(
            if (isNewUI == true) R.dimen.dp_14 else R.dimen.dp_16
        )

        textPaddingLeft = context.resources.getDimension(R.dimen.dp_9)
        textPaddingTop = context.resources.getDimension(
            if (isNewUI == true) R.dimen.dp_20 else R.dimen.dp_18
        )

        textRect = Rect()
        secondTextRect = Rect()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For any other adapter the decoration adds nothing beyond super's offsets.
        if (parent.adapter !is ContactAdapter) {
            return
        }
        val adapter = parent.adapter as ContactAdapter?
        val pos = parent.getChildLayoutPosition(view)
        if (adapter != null && adapter.isGroupHeader(pos)) {
            val secondTitle = adapter.getSecondTitle(pos)
            if (secondTitle != null) {
                // Only a top gap is reserved, via set(left, top, right, bottom). Headers with a
                // second title get the taller gap.
                outRect[0, secondTitleHeaderHeight, 0] = 0
            } else {
                outRect[0, groupHeaderHeight, 0] = 0
            }
        } else {
            outRect[0, lineHeight, 0] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.adapter !is ContactAdapter) {
            return
        }
        val count = parent.itemDecorationCount
        val adapter = parent.adapter as ContactAdapter?

        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val pos = parent.getChildLayoutPosition(childView)
            val isGroupHeader = adapter?.isGroupHeader(pos)
            val secondTitle = adapter?.getSecondTitle(pos)
            // A header with a second title uses the taller height. The same rule must hold in
            // getItemOffsets, or the drawing will not match the reserved gap.
            val headerHeight = secondTitle?.let { secondTitleHeaderHeight } ?: groupHeaderHeight
            // An inline header is drawn only when all of it lies below the top padding. Otherwise
            // the sticky header in onDrawOver covers that area.
            if (isGroupHeader == true && childView.top - headerHeight - parent.paddingTop >= 0) {
                c.drawRect(
                    left.toFloat(),
                    (childView.top - headerHeight).toFloat(),
                    right.toFloat(),
                    childView.top.toFloat(),
                    headPaint
                )
                val text = adapter!!.getGroupName(pos)
                if (text != null) {
                    textPaint.getTextBounds(text, 0, text.length, textRect)

                    // Offsets are measured from the header's top edge, which is the child's top
                    // minus the header height.
                    val blueLabelTop = childView.top - headerHeight + bluePaddingTopHeight
                    c.drawRect(
                        left.toFloat(),
                        blueLabelTop,
                        left + blueLabelWidth,
                        blueLabelTop + blueLabelHeight,
                        bluePaint
                    )

                    // The baseline is placed at the padding plus the measured glyph height, so the
                    // top of the text sits near textPaddingTop.
                    c.drawText(
                        text,
                        left + textPaddingLeft,
                        childView.top - headerHeight + textPaddingTop + textRect.height(),
                        textPaint
                    )
                    if (secondTitle != null) {
                        secondTextPaint.getTextBounds(
                            secondTitle, 0,
                            secondTitle.length, secondTextRect
                        )
                        // The second title sits 13dp below the first line's baseline, offset by
                        // its own measured height.
                        c.drawText(
                            secondTitle,
                            left + textPaddingLeft,
                            childView.top - headerHeight + textPaddingTop + textRect.height() + context.resources.getDimension(
                                R.dimen.dp_13
                            ) + secondTextRect.height(),
                            secondTextPaint
                        )
                    }
                }
            } else if (childView.top - headerHeight - parent.paddingTop >= 0) { // 分割线
                c.drawRect(
                    left.toFloat(),
                    (childView.top - lineHeight).toFloat(),
                    right.toFloat(),
                    childView.top.toFloat(),
                    headPaint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.adapter !is ContactAdapter) {
            return
        }
        val adapter = parent.adapter as ContactAdapter?
        val llm = parent.layoutManager as LinearLayoutManager?
        val index = llm!!.findFirstVisibleItemPosition()
        if (index == RecyclerView.NO_POSITION) return
        val firstView = parent.findViewHolderForAdapterPosition(index)?.itemView ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val top = parent.paddingTop

        // If the row after the first visible one starts a new group, the current sticky header is
        // being pushed up.
        val isTopGroupHeader =
            adapter?.isGroupHeader(index + 1)

        // Header height and second title come from the first visible position, not from the next
        // one.
        val secondTitle = adapter?.getSecondTitle(index)
        val headerHeight = secondTitle?.let { secondTitleHeaderHeight } ?: groupHeaderHeight

        // 吸顶交替问题
        if (isTopGroupHeader == true) {
            // The sticky header shrinks to the first view's visible part so the next group's
            // header pushes it off. For example, a 52 px header with the first view's bottom 30 px
            // below the top padding draws only 30 px.
            val headViewHeight = min(headerHeight, firstView.bottom - parent.paddingTop)
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                (top + headViewHeight).toFloat(),
                headPaint
            )
            val text = adapter!!.getGroupName(index)
            if (text != null) {
                textPaint.getTextBounds(text, 0, text.length, textRect)

                // The label and text are placed relative to the shrunk height, so they slide up
                // with the header.
                c.drawRect(
                    left.toFloat(),
                    headViewHeight - (blueLabelHeight + bluePaddingBottomHeight),
                    left + blueLabelWidth,
                    headViewHeight - bluePaddingBottomHeight,
                    bluePaint
                )

                c.drawText(
                    text,
                    left + textPaddingLeft, (headViewHeight - textRect.height() + context.resources.getDimension(
                        R.dimen.dp_1_5
                    )),
                    textPaint
                )
            }
        } else {
            // No group boundary is next, so a full-height sticky header for the first visible
            // row's group is drawn over the top padding.
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                (top + headerHeight).toFloat(),
                headPaint
            )
            val text = adapter?.getGroupName(index)
            if (text != null) {
                textPaint.getTextBounds(text, 0, text.length, textRect)

                val blueLabelTop = top + bluePaddingTopHeight
                val blueLabelBottom = blueLabelTop + blueLabelHeight
                c.drawRect(
                    left.toFloat(),
                    blueLabelTop,
                    left + blueLabelWidth,
                    blueLabelBottom,
                    bluePaint
                )
                c.drawText(
                    text,
                    left + textPaddingLeft,
                    top + textPaddingTop + textRect.height(),
                    textPaint
                )
                if (secondTitle != null) {
                    secondTextPaint.getTextBounds(secondTitle, 0, secondTitle.length, secondTextRect)
                    c.drawText(
                        secondTitle,
                        left + textPaddingLeft,
                        top + textPaddingTop + textRect.height() + context.resources.getDimension(
                            R.dimen.dp_13
                        ) + secondTextRect.height(),
                        secondTextPaint
                    )
                }
            }
        }
    }
}
