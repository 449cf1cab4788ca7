package com.eltarix.common_base.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ContactGroup
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration

class ContactAdapter(data: MutableList<ContactGroup>?) :
    BaseMultiItemQuickAdapter<ContactGroup, BaseViewHolder>(data) {

    init {
        // Item type 0 shows a contact group, type 1 an empty-state message.
        addItemType(ContactGroup.HAVE_DATA, R.layout.list_item_contact)
        addItemType(ContactGroup.EMPTY_DATA, R.layout.list_item_contact_empty)
    }


    /**************************  联系人信息  */

    override fun convert(helper: BaseViewHolder, item: ContactGroup?) {
        when (item?.dataType) {
            ContactGroup.HAVE_DATA -> {
                // Only the last item gets a 20dp bottom margin.
                if (helper.layoutPosition == data.size - 1) {
                    val params = helper.itemView.layoutParams as RecyclerView.LayoutParams
                    params.setMargins(0, 0, 0, DensityUtil.dp2px(20f))
                }
                val contactList = item.contactList
                if (contactList != null) {
                    val rvContactDetail = helper.getView<RecyclerView>(R.id.rv_contact_detail)
                    // The nested list never scrolls vertically, leaving scrolling to the outer
                    // list.
                    rvContactDetail.layoutManager =
                        object : LinearLayoutManager(mContext) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                    val contactDetailAdapter = ContactDetailAdapter()
                    rvContactDetail.adapter = contactDetailAdapter
                    if (rvContactDetail.itemDecorationCount == 0) rvContactDetail.addItemDecoration(
                        RecyclerBottomSpaceItemDecoration(
                            1,
                            ContextCompat.getColor(mContext, R.color.color_E8E8E8), false
                        )
                    )
                    contactDetailAdapter.setNewData(contactList)
                    // Phone taps from the inner list are forwarded to phoneClick, which is read at
                    // tap time.
                    contactDetailAdapter.phoneClick = { phone ->
                        phoneClick?.invoke(phone)
                    }
                }
            }
            ContactGroup.EMPTY_DATA -> {
                // Height is 60dp when other contacts exist, otherwise 48dp.
                helper.getView<BLTextView>(R.id.tv_empty)
                    .setHeight(mContext.resources.getDimension(if (item.isHaveOtherContact) R.dimen.dp_60 else R.dimen.dp_48).toInt())
                helper.getView<BLTextView>(R.id.tv_empty).text = if (item.isHaveOtherContact) "当前公告暂未公布本项目联系人，如您需要其他联系人，请前往公告内查找" else "当前公告暂未公布任何联系人"
                val blTextView = helper.getView<BLTextView>(R.id.tv_empty)
                // The last item gets a 30dp bottom margin, others zero.
                if (blTextView != null) {
                    (blTextView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        DensityUtil.dp2px(if (data.size - 1 == helper.adapterPosition) 30f else 0f)
                }
            }
        }
    }


    internal var phoneClick: ((Pair<Boolean, String>) -> Unit)? = null

    /**************************  联系人信息  */

    fun getGroupName(position: Int): String? {
        // Positions past the end reuse the last item's title; with three items, position 5 reads
        // index 2. Empty data would throw.
        return if (position > data.size - 1) {
            data[data.size - 1].groupTitle
        } else {
            data[position].groupTitle
        }
    }

    fun getSecondTitle(position: Int): String? {
        return if (position > data.size - 1) {
            data[data.size - 1].groupSecondTitle
        } else {
            data[position].groupSecondTitle
        }
    }

    /**
     * 判断是否是一个新的组
     */
    fun isGroupHeader(position: Int): Boolean {
        // Position 0 always starts a group.
        if (position == 0) {
            return true
        }
        val currentGroupName = getGroupName(position)
        val preGroupName = getGroupName(position - 1)
        // A header starts wherever the group title differs from the previous item's; two null
        // titles count as equal.
        return currentGroupName != preGroupName
    }

}
