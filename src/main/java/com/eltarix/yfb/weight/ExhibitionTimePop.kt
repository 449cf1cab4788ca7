package com.eltarix.yfb.weight

import android.content.Context
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CommonPopBean
import com.eltarix.common_base.util.DateUtil
import com.eltarix.yfb.Utils.BuryingPointUtil

import java.util.Calendar

class ExhibitionTimePop(context: Context, val callback: (info: String) -> Unit) :
    PartShadowPopupView(context) {
    private val mListData = mutableListOf<CommonPopBean>()
    private var mAdapter: BaseQuickAdapter<CommonPopBean, BaseViewHolder>? = null

    /**
     * 获取从当前月份开始的十二个月，格式为 "yyyy年MM月"
     */

    private fun getNextTenMonths(): List<String> {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)

        val monthList = mutableListOf<String>()

        val maxMonth = 12
        for (i in 0 until maxMonth) {
            // Day is set to 1 so a current day such as 31 cannot spill into the following month. A
            // month index past 11 rolls into the next year, so month 10 plus 3 gives January of
            // the next year.
            calendar.set(currentYear, currentMonth + i, 1)

            // 获取当前迭代的年份和月份
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1  // Calendar 中的月份从0开始，所以要加1

            // 格式化为所需的输出 "2024年04月"
            val formattedDate = String.format("%04d年%02d月", year, month)
            monthList.add(formattedDate)
        }
        return monthList
    }

    private fun initData() {
        mListData.add(CommonPopBean("不限", 0, true))
        getNextTenMonths().forEachIndexed { index, s ->
            mListData.add(CommonPopBean(s, index + 1, false))
        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_time).layoutManager =
            object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        mAdapter =
            object : BaseQuickAdapter<CommonPopBean, BaseViewHolder>(
                R.layout.item_common_select,
            ) {
                override fun convert(helper: BaseViewHolder, item: CommonPopBean?) {
                    val btnProvince = helper.getView<RadioButton>(R.id.btn_provice)
                    item?.let {
                        btnProvince.text = it.name
                        btnProvince.isChecked = it.select
                        btnProvince.paint.isFakeBoldText = it.select //加粗
                        btnProvince.setOnClickListener { _ ->
                            data.forEach { e -> e.select = false }
                            item.select = true
                            // timeStart is an empty string for 不限, and otherwise the
                            // DateUtil.convertDate result of the label.
                            BuryingPointUtil.save(
                                3000214214L,
                                "{\"timeStart\":\"${
                                    if (it.name != "不限") {
                                        DateUtil.convertDate(it.name)
                                    } else {
                                        ""
                                    }
                                }\"}"
                            )
                            // The callback receives the label text, not the index.
                            callback.invoke(it.name)
                            dismiss()
                            notifyDataSetChanged()
                        }
                    }

                }
            }
        findViewById<RecyclerView>(R.id.rv_time).adapter = mAdapter
        mAdapter?.setNewData(mListData)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_exhibition_time

    override fun onCreate() {
        super.onCreate()
        // initData must run before initView, because setNewData hands over mListData as filled
        // here.
        initData()
        initView()
    }
}
