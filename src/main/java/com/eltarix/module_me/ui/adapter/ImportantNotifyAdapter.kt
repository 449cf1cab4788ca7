package com.eltarix.module_me.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ImportantNotifyData
import com.eltarix.common_base.weight.TextViewDrawable
import com.ralsafen.module_me.R

class ImportantNotifyAdapter: BaseQuickAdapter<ImportantNotifyData, BaseViewHolder> (R.layout.important_notify_list_item) {



    /**
     * Binds one notice row; a null item leaves the recycled view as it was.
     */
    override fun convert(helper: BaseViewHolder, item: ImportantNotifyData?) {
        item?.run {
            val itemTitleTv = helper.getView<TextViewDrawable>(R.id.item_title_tv)
            val dateTv = helper.getView<TextView>(R.id.date_tv)
            val layoutParams = dateTv.layoutParams as ConstraintLayout.LayoutParams

            // A readStatus of 1 shows a red dot before the title. Any other value clears the
            // drawable so a reused row does not keep the dot.
            when(readStatus){
                1 ->{
                    itemTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.red_point_icon,0,0,0)
                }
                else -> {
                    itemTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                }
            }

            dateTv.layoutParams = layoutParams
            if (!TextUtils.isEmpty(title)){
                itemTitleTv.text = Html.fromHtml(title)
            }

            // setGone(true) makes the date visible. With no time, setVisible(false) hides it as
            // INVISIBLE, so it still takes up space.
            if (!TextUtils.isEmpty(createTime)){
                helper.setGone(R.id.date_tv,true)
                helper.setText(R.id.date_tv,createTime)
            }else{
                helper.setVisible(R.id.date_tv,false)
            }
        }
    }
}
