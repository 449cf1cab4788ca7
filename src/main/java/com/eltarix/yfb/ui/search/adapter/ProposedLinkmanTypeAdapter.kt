package com.eltarix.yfb.ui.search.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ProjectLxrDtoData
import com.eltarix.yfb.R
import com.eltarix.yfb.weight.ProposedLinkmanTypeLayout

/**
 * Each item is the contact list of one section. The section name is chosen by row position 0 to 3.
 */
class ProposedLinkmanTypeAdapter :
        BaseQuickAdapter<List<ProjectLxrDtoData>, BaseViewHolder>(R.layout.item_linkman_type_layout) {

    private var onClick: ((Int, Int, String?, Boolean?) -> Unit)? = null
    /**
     * Returns true if any contact has association set. return@forEach only skips to the next
     * element, and the result is the same.
     */
    private fun isShowTvAssociation(item: List<ProjectLxrDtoData>): Boolean {
        var isShowAssociation = false
        item.forEach {
            if (it.association) {
                isShowAssociation = true
                return@forEach
            }
        }
        return isShowAssociation
    }

    fun setOnItemClick(onClick: ((Int, Int, String?, Boolean?) -> Unit)? = null) {
        this.onClick = onClick
    }

    override fun convert(helper: BaseViewHolder, item: List<ProjectLxrDtoData>?) {
        // Positions past 3 get no title set here.
        if (helper.layoutPosition == 0) {
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view).titleView.text =
                    "业主单位："
        } else if (helper.layoutPosition == 1) {
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view).titleView.text =
                    "设计单位："

        } else if (helper.layoutPosition == 2) {
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view).titleView.text =
                    "施工单位："

        } else if (helper.layoutPosition == 3) {
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view).titleView.text =
                    "项目相关："

        }

        // The title is read back from the view just set and passed to the child adapter.
        val title = helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view).titleView.text?.toString()
        // An empty list shows the no-message view instead of a child list.
        if (item?.isEmpty() == true) {
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view)?.noMessage?.visibility =
                    View.VISIBLE
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view)?.tvAssociation?.visibility =
                    View.GONE
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view)?.linkManRecycle?.adapter = null
        } else {
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view)?.tvAssociation?.visibility =
                    if (!isShowTvAssociation(item!!)) View.GONE else View.VISIBLE
            val listAdapter = ProposedLinkmanAdapter(title)
            // The callback gets the section position, the row within the section, and that row's
            // dwmc and attention.
            listAdapter.setOnItemChildClickListener { _, _, position ->
                if (onClick != null) {

                    onClick!!.invoke(helper.layoutPosition, position, item[position].dwmc,
                            item[position].attention)
                }
            }
            listAdapter.setNewData(item)
            helper.getView<ProposedLinkmanTypeLayout>(R.id.linkman_type_view)?.let {
                // A new layout manager and adapter are attached on every bind, so the child list
                // always matches this section's data.
                it.linkManRecycle?.layoutManager = LinearLayoutManager(mContext)
                it.linkManRecycle?.adapter = listAdapter
                it.noMessage?.visibility = View.GONE
            }



        }
    }

}
