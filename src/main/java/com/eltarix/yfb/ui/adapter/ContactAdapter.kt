package com.eltarix.yfb.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.ContactGroup
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import org.jetbrains.anko.bottomPadding

/***
 * 联系人列表的 adapter
 */
class ContactAdapter(data: MutableList<ContactGroup>?, var isWb: Boolean, var isPurchase: Boolean, var isNJ: Boolean? = false, var isNewUI: Boolean? = false) :
    BaseMultiItemQuickAdapter<ContactGroup, BaseViewHolder>(data) {

    //添加了监控事件
    internal var monitoringClick: ((Pair<Boolean, String>) -> Unit)? = null

    //添加了电话事件
    internal var phoneClick: ((Pair<Boolean,String>) -> Unit)? = null

    /**
     * 第一个维度
     */
    init {
        // The layout is fixed here; changing isNewUI later does not switch it.
        if (isNewUI == true) {
            addItemType(ContactGroup.HAVE_DATA, R.layout.item_contact_new)
        } else {
            addItemType(ContactGroup.HAVE_DATA, R.layout.item_contact)
        }
        addItemType(ContactGroup.EMPTY_DATA, R.layout.item_contact_empty)
    }
    override fun convert(helper: BaseViewHolder, item: ContactGroup?) {
        // A null item or any other dataType binds nothing.
        when (item?.dataType) {
            ContactGroup.HAVE_DATA -> {
                if(helper.layoutPosition == data.size -1){
                    val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.setMargins(
                        0, 0, 0,
                        DensityUtil.dp2px(8f)
                    )
                }

                if (isNJ == true) {
                    helper.itemView.bottomPadding =
                        mContext.resources.getDimension(R.dimen.dp_14).toInt()
                }

                if (isNewUI == true) {
                    helper.setGone(R.id.iv_person_icon, isNJ == false)
                    // True only in NJ mode when at least one contact has association == true; a
                    // null list gives false.
                    val isGone = if (isNJ == true) {
                        item.contactList?.any {
                            it.association == true
                        } ?: false
                    } else {
                        false
                    }
                    helper.setGone(R.id.linkman_association, isGone)
                } else {
                    helper.setGone(R.id.iv_person_icon, true)
                }

                item.contactType?.let {
                    helper.setText(R.id.contact_type,it)
                    // Agency and winning-unit contacts get the green icon; every other type gets
                    // blue.
                    when(it) {
                        "招标单位联系人" ->
                            helper.setImageResource(R.id.iv_person_icon, R.drawable.contact_person_blue_icon)
                        "招标代理单位联系人","中标单位联系人" ->
                            helper.setImageResource(R.id.iv_person_icon, R.drawable.contact_person_green_icon)
                        else ->
                            helper.setImageResource(R.id.iv_person_icon, R.drawable.contact_person_blue_icon)
                    }
                }

                item.contactList?.let {

                    if (isNewUI == true) {
                        if (isNJ == true) {
                            // The empty-contact text and the detail list always get opposite
                            // flags.
                            if (it.isEmpty()) {
                                helper.setGone(R.id.tv_interim_none_contact, true)
                                helper.setGone(R.id.rv_contact_detail, false)
                            } else {
                                helper.setGone(R.id.tv_interim_none_contact, false)
                                helper.setGone(R.id.rv_contact_detail, true)
                            }
                        } else {
                            helper.setGone(R.id.tv_interim_none_contact, false)
                            helper.setGone(R.id.rv_contact_detail, true)
                        }
                    }

                    //第三方维度（recyclerView）
                    val view = helper.getView<RecyclerView>(R.id.rv_contact_detail)
                    // The nested list cannot scroll, so it lays out at full height and the outer
                    // list does the scrolling.
                    view.layoutManager = object : LinearLayoutManager(mContext) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }

                    // A new child adapter on each bind, so its click handlers capture this row's
                    // item.
                    val adapter = ContactDetailAdapter(isNJ, isNewUI)
                    view.adapter = adapter
                    if (isNewUI == true) {
                        view.removeItemDecoration(RecyclerBottomSpaceItemDecoration(0, ContextCompat.getColor(mContext, R.color.color_E8E8E8), false))
                    } else {
                        if (view.itemDecorationCount == 0) {
                            view.addItemDecoration(RecyclerBottomSpaceItemDecoration(1, ContextCompat.getColor(mContext, R.color.color_E8E8E8), false))
                        }
                    }

                    adapter.setNewData(it)

                    adapter.phoneClick = { phone ->
                        phoneClick?.invoke(phone)

                        if (isNJ == false) {
                            // Logged only when isNJ is exactly false; a null isNJ skips it. With
                            // isWb true, group "A" and type "B", the payload is {"type":"中标-A-B"}.
                            BuryingPointUtil.save(
                                3000051341L,
                                if (isPurchase) "{\"type\":\"采购-${item.groupTitle}-${item.contactType}\"}" else "{\"type\":\"${if (isWb) "中标" else "招标"}-${item.groupTitle}-${item.contactType}\"}"
                            )
                        }
                    }

                    adapter.monitoringClick = {
                        monitoringClick?.invoke(it)
                    }
                }
            }
            ContactGroup.EMPTY_DATA -> {
                val view = helper.getView<BLTextView>(R.id.tv_empty)
                // The longer two-part message gets 68dp, the short one 48dp.
                view.height = DensityUtil.dp2px(if (item.isHaveOtherContact) 68f else 48f)

                helper.getView<BLTextView>(R.id.tv_empty).text =
                    if (item.isHaveOtherContact) "当前公告暂未公布本项目联系人，如您需要其他联系人，请前往公告内查找" else "当前公告暂未公布任何联系人"
            }
            else -> {

            }
        }
    }

    /**
     * 获取分组标题
     */
    fun getGroupName(position: Int): String? {
        // Positions past the end read the last row, e.g. size 3 and position 5 read data[2]. The
        // list must not be empty.
        return if (position > data.size - 1) {
            data[data.size - 1].groupTitle
        } else data[position].groupTitle
    }


    /**
     * 获取副标题
     */
    fun getSecondTitle(position: Int): String? {
        return if (position > data.size - 1) {
            data[data.size - 1].groupSecondTitle
        } else data[position].groupSecondTitle
    }
    /**
     * 是否头部
     */
    fun isGroupHeader(position: Int): Boolean {
        // Position 0 always starts a group; after that a header is shown only where the title
        // differs from the previous row, so rows of one group must be adjacent.
        return position == 0 || getGroupName(position) != getGroupName(position - 1)
    }

}
