package com.eltarix.yfb.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.MyNoteVO

class NoteDetailAdapter : BaseQuickAdapter<MyNoteVO, BaseViewHolder>(R.layout.item_note_detail) {
    private var recycle: RecyclerView? = null
    override fun convert(helper: BaseViewHolder, vo: MyNoteVO?) {
        // New LayoutParams are built on each bind, so a recycled row never keeps the first row's
        // top margin.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = mContext.resources.getDimension(R.dimen.dp_14).toInt()
        layoutParams.startToEnd = R.id.v_circle
        // A value of 0 is ConstraintLayout's PARENT_ID, so the time aligns to the parent's top.
        layoutParams.topToTop = 0
        if (helper.layoutPosition == 0) {
            layoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_16).toInt()
            // The first row gets extra top margin and no upper timeline segment.
            helper.setGone(R.id.v_line_top, false)
        } else {
            layoutParams.topMargin = 0
            helper.setGone(R.id.v_line_top, true)
        }
        helper.getView<TextView>(R.id.schedule_time).layoutParams = layoutParams
        helper.setText(R.id.schedule_time, vo?.date)
        recycle = helper.getView<RecyclerView>(R.id.item_schedule_recycle)

        // Each bind creates a new layout manager and inner adapter for this row's noteList.
        // recycle only ever points at the most recently bound row.
        recycle?.layoutManager = NoteDetailLayoutManager(mContext)
        val adapter = ScheduleItemAdapter()
        adapter.setNewData(vo?.noteList)
        recycle?.adapter = adapter
    }
}
