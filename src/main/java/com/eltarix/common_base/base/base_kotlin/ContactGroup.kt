package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description：联系人  分组
 */
data class ContactGroup(val contactType: String?, val contactList: List<Contact>?,
                                                  var isHaveOtherContact: Boolean = true,
                                                  var groupTitle: String = GROUP_TITLE,
                                                  var groupSecondTitle: String? = null,
                                                  var dataType: Int = HAVE_DATA
                                                  ) : MultiItemEntity {

    companion object {
        /**
         * Values for dataType, which is returned as the list item view type.
         */
        const val HAVE_DATA = 0
        const val EMPTY_DATA = 1
        const val GROUP_TITLE_SJ = "设计单位："
        const val GROUP_TITLE_SG = "施工单位："
        const val GROUP_TITLE_YZ = "业主单位："
        const val GROUP_TITLE_XG = "项目相关："
        const val GROUP_TITLE = "本项目的联系人"
        const val GROUP_SECOND_TITLE = "乙方宝大数据为您匹配到该单位以往项目联系人"

        const val GROUP_TITLE_BAK="备选联系人"
    }
    /**
     * The multi-type adapter picks each row's layout from itemType, so changing dataType changes
     * which layout this group uses.
     */
    override val itemType:Int
        get() = dataType
}
