package com.eltarix.yfb.ui.search.adapter

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.ProjectNoticeDto
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.sytenia.business.R as BusinessR

/**
 * 项目通知列表
 */
class ProjectNoticeAdapter(var instance: BaseActivity) : BaseQuickAdapter<ProjectNoticeDto, BaseViewHolder>(R.layout.item_proposed_notice) {

    override fun convert(helper: BaseViewHolder, item: ProjectNoticeDto?) {
        helper.setText(R.id.update_time, item?.uptime)
        // An empty title counts as absent: the title is hidden and no click action is set.
        if (item?.title != null && item.title != "") {
            helper.setGone(R.id.notice_txt, true)
            helper.setText(R.id.notice_txt, Html.fromHtml(item.title))
            helper.getView<TextView>(R.id.notice_txt)?.let {
                val paint = it.paint
                // This assignment replaces all paint flags with just the underline flag.
                paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            }
            helper.itemView.setOnClickListener {
                // It navigates only when both contentid and areaid are present; otherwise the tap
                // does nothing.
                if (item.contentid != null && item.areaid != null) {
                    // It records the tap event before navigating.
                    BuryingPointUtil.save(3000052485L)
                    //通知跳转详情页面
                    ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                        .withString("contentid", item.contentid.toString())
                        .withString("areaId", item.areaid)
                        .withBoolean("interrupt", true)//是否需要拦截器
                        .withBoolean("isFromInformation", true)
                        .withString("provinceId", item.provinceId)
                        .navigation(
                            instance,
                            ZbDetailNavigationCallbackImpl(
                                instance,
                                0
                            )
                        )
                }
            }

        } else {
            helper.getView<TextView>(R.id.notice_txt)?.let {
                val paint = it.paint
                // Clearing the flags removes an underline left by a recycled row.
                paint?.flags = 0//没有下划线
            }
            helper.setGone(R.id.notice_txt, false)
            helper.itemView.setOnClickListener(null)
        }

        if (item?.content != null && item.content != "") {
            helper.setGone(R.id.up_to_time, true)
            helper.setText(R.id.up_to_time, Html.fromHtml(item.content))
            // Matched notices may wrap to two lines; all others are cut to one.
            helper.getView<TextView>(R.id.up_to_time)?.maxLines = if (item.match) 2 else 1
        } else {
            helper.setGone(R.id.up_to_time, false)
        }

        val layoutParams = helper.getView<View>(BusinessR.id.line_view).layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row's line gets a 25dp top margin. Every other row is reset to 0 so
        // recycled views don't keep it.
        if (helper.layoutPosition == 0)
            layoutParams.topMargin = DensityUtil.dp2px(25f)
        else
            layoutParams.topMargin = 0
    }
}
