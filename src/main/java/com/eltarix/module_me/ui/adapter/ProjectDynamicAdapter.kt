package com.eltarix.module_me.ui.adapter

import android.graphics.Color
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.Utils.KeywordUtil
import com.eltarix.yfb.bean.MsgBeanDto
import com.ralsafen.module_me.R

class ProjectDynamicAdapter : BaseQuickAdapter<MsgBeanDto, BaseViewHolder>(R.layout.item_dynamic_project) {

    override fun convert(helper: BaseViewHolder, item: MsgBeanDto?) {

        helper.setText(R.id.update_time, item?.uptime)
        helper.setText(R.id.dynamic_content, item?.content)
        helper.setText(R.id.update_type, item?.type)
        var bufferKeyWord = ""
        // Needs a non-null item and redWordList, or the !! throws. Keywords are joined with a
        // trailing comma, e.g. ["a","b"] gives "a,b,".
        for (i in item?.redWordList!!.indices) {
            bufferKeyWord += (item!!.redWordList[i] + ",")
        }
        // Replaces the content set above with the title, stripped of HTML tags, with the joined
        // keywords shown in red.
        helper.setText(R.id.dynamic_content, KeywordUtil.matcherSearchTitle(Color.RED, Html.fromHtml(item?.title).toString()
                , bufferKeyWord))
    }
}
