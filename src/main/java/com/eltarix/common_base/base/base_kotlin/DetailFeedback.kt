package com.eltarix.common_base.base.base_kotlin

/**
 * 详情页反馈数据类
 */
data class DetailFeedback(
        var id: Int,
        var title: String,
        var isSecond: Boolean = false,
        var isSelected: Boolean = false,
        var children: List<DetailFeedback>? = null
) {
    companion object {
        /**
         * Builds new objects on every call, so one caller's isSelected changes never reach another
         * caller's list.
         */
        fun getOriginalData(): List<DetailFeedback> {
            val data = ArrayList<DetailFeedback>()

            // Child ids restart at 1 under each parent, so a child is identified only together
            // with its parent's id.
            val children1 = ArrayList<DetailFeedback>()
            children1.add(DetailFeedback(1, "内容为空", true))
            children1.add(DetailFeedback(2, "缺少甲方联系电话", true))
            children1.add(DetailFeedback(3, "没有招标文件具体内容", true))
            data.add(DetailFeedback(1, "内容不全", children = children1))

            val children2 = ArrayList<DetailFeedback>()
            children2.add(DetailFeedback(1, "附件空白无内容", true))
            children2.add(DetailFeedback(2, "附件无法下载", true))
            children2.add(DetailFeedback(3, "打开乱码", true))
            children2.add(DetailFeedback(4, "邮箱未收到附件", true))
            children2.add(DetailFeedback(5, "附件就一个图片", true))
            children2.add(DetailFeedback(6, "字太小看不清楚", true))
            data.add(DetailFeedback(2, "附件问题", children = children2))

            val children3 = ArrayList<DetailFeedback>()
            children3.add(DetailFeedback(1, "提示需登录查看，不知道在哪里登录", true))
            children3.add(DetailFeedback(2, "登录源网址后查看，需要再次付费", true))
            children3.add(DetailFeedback(3, "源网址无法登录", true))
            data.add(DetailFeedback(3, "需登录才能查看", children = children3))

            val children4 = ArrayList<DetailFeedback>()
            children4.add(DetailFeedback(1, "其它平台已公布我们平台还没有公布", true))
            children4.add(DetailFeedback(2, "已经过了招标时间才发布出来", true))
            data.add(DetailFeedback(4, "信息发布延期", children = children4))

            // Entries 5 and 6 keep children null, whereas entry 7 has an empty list, so a null
            // check alone does not tell them apart.
            data.add(DetailFeedback(5, "围标内定"))
            data.add(DetailFeedback(6, "内容与我设定的关键词不匹配"))
            data.add(DetailFeedback(7, "其他问题", children = ArrayList()))
            return data
        }
    }
}
