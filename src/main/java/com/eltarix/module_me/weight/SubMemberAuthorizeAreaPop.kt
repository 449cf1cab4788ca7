package com.eltarix.module_me.weight

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.AreaBean
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.dialog_sub_member_authorize_area.view.*

class SubMemberAuthorizeAreaPop(
        context: Context,
        originAreaBeanList: ArrayList<AreaBean>?,
        originSubAreaBeanList: ArrayList<AreaBean>?,
        val submitClick: (ArrayList<AreaBean>) -> Unit
) :
        BottomPopupView(context) {

    var originAreaBeanList: MutableList<AreaBean>? = originAreaBeanList
    var originSubAreaBeanList: List<AreaBean>? = originSubAreaBeanList
    var allAreaIds = ""
    var adapter: BaseQuickAdapter<AreaBean, BaseViewHolder>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sub_member_authorize_area
    }

    override fun getMinimumHeight(): Int {
        // 40% of the full activity height, the same share the placeholder view uses in initView.
        return (ScreenUtils.getFullActivityHeight(context) * 0.4).toInt()
    }

    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // Uses the popup's default max height when the screen height reads as zero or less.
        return if (screenHeight > 0) {
            (screenHeight * 0.88).toInt()
        } else {
            super.getMaxHeight()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // 添加ItemDecoration
        rv_sub_member_area.addItemDecoration(
                GridDecoration(12, 12)
        )
        // 设置layoutManager
        rv_sub_member_area.layoutManager = GridLayoutManager(context, 3)
        // 初始化适配器
        initAdapter()


        // 最小高度占位设为全屏高度的40%
        val screenMinHeight = ScreenUtils.getFullActivityHeight(context)
        // Skips resizing when the height is unknown (zero or less), so the layout's own height
        // stays.
        if (screenMinHeight > 0) {
            val lp = v_min_height_holder.layoutParams
            lp.height = (screenMinHeight * 0.4).toInt()
            v_min_height_holder.layoutParams = lp
        }
    }

    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.adapter_sub_member_area_pop) {
            override fun convert(helper: BaseViewHolder, item: AreaBean) {
                val view = helper.getView<TextView>(R.id.tv_area_name)
                view.text = item.name
                view.isSelected = item.selected
            }
        }

        rv_sub_member_area.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter?.getItem(position) as AreaBean?
            BuryingPointUtil.save(3000429210L, """{"area":"${bean?.name}"}""")

            // A click falls into one of three cases: the "2703" row, the "全部" row (matched by its
            // joined id), or an ordinary area. Each case toggles differently.
            if (bean != null && bean.id == "2703") {
                if (bean.selected == true) {
                    bean.selected = false
                    selectedCountry(false)
                } else {
                    bean.selected = true
                    selectedCountry(true)
                }
            } else if (bean != null && allAreaIds == bean.id) {
                if (bean.selected == true) {
                    bean.selected = false
                    isSelectedAll(false)
                } else {
                    bean.selected = true
                    isSelectedAll(true)
                }
            } else {
                // 否则是点击了其余的，我们可能需要去检查是否可以把【全部】状态进行更新
                if (bean != null && bean.selected == true) {
                    bean.selected = false
                    // Deselecting one area means not every area is selected any more, so "全部" can
                    // be cleared without counting.
                    if (originAreaBeanList?.get(0)?.id == allAreaIds) {
                        // 不需要去遍历判断，直接进行反选
                        originAreaBeanList?.get(0)?.selected = false
                    }
                } else {
                    bean?.selected = true
                    selectedOtherUpdateFirst()
                }
            }

            adapter?.notifyDataSetChanged()
            updateSubmitNum()

        }

        // When the first id is "2703", the list is swapped for the one from AreaProjectJdManger
        // and no "全部" row is added. Otherwise a "全部" row is put first, with the comma-joined ids
        // of all rows as its id. Example: ids 1,2,3 give allAreaIds "1,2,3", and the list becomes
        // [全部(1,2,3), 1, 2, 3].
        if (originAreaBeanList != null) {
            setAllAreaIds()
            if ("2703" == originAreaBeanList?.get(0)?.id) {
                originAreaBeanList = AreaProjectJdManger.getInstance().areaList
            } else {
                originAreaBeanList?.add(0, AreaBean(allAreaIds, "全部"))
            }
            initSelectedArea()
        }
    }

    // Runs before the "全部" row is inserted, so the joined string holds only the ids of the real
    // area rows.
    private fun setAllAreaIds(){
        if ("2703" != originAreaBeanList?.get(0)?.id) {
            originAreaBeanList?.forEach {
                allAreaIds = if ("" == allAreaIds) {
                    it.id
                } else {
                    allAreaIds + "," + it.id
                }
            }
        }
    }

    /**
     * 点击国家进行全选
     */
    private fun selectedCountry(isSelectedCountry: Boolean) {
        originAreaBeanList?.forEach {
            if (isSelectedCountry) {
                // Selecting "2703" leaves only that row selected and clears every other row.
                it.selected = it.id == "2703"
            } else {
                it.selected = false
            }
        }
    }

    /**
     * 设置全部地区的选中状态
     */
    private fun isSelectedAll(isSelected: Boolean) {
        originAreaBeanList?.forEach {
            it.selected = isSelected
        }
    }

    /**
     * 当选择了其它地区的是否同步 选择全部
     */
    private fun selectedOtherUpdateFirst() {
        // Picking any other area clears a "2703" row at index 0, so the two are never selected
        // together.
        if (originAreaBeanList?.get(0)?.id == "2703") {
            originAreaBeanList?.get(0)?.selected = false
        } else if (originAreaBeanList?.get(0)?.id == allAreaIds) {
            // 其余地区全部选中时同步选中【全部】，否则取消
            val size = originAreaBeanList?.size ?: 0
            var sum = 0
            // Starts at 1 to skip row 0. "全部" is selected only when all size - 1 other rows are,
            // for example 3 of 3 areas.
            for (index in 1 until size) {
                if (originAreaBeanList?.get(index)?.selected == true) {
                    sum++
                }
            }

            if (sum == (originAreaBeanList?.size ?: 0) - 1) {
                originAreaBeanList?.get(0)?.selected = true
            } else {
                originAreaBeanList?.get(0)?.selected = false
            }

        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // 关闭按钮
        close_dialog_new?.clickWithTrigger {
            BuryingPointUtil.save(3000429213L)
            dismiss()
        }
        iv_reset?.clickWithTrigger {
            BuryingPointUtil.save(3000429211L)
            // Reset clears every row, including row 0, so the count drops to 0 and the button
            // turns grey.
            originAreaBeanList?.forEach { it.selected = false }
            adapter?.notifyDataSetChanged()
            updateSubmitNum()
        }
        tv_look_msg?.clickWithTrigger {
            val resultAreaList = ArrayList<AreaBean>()
            // Row 0 goes into the result only if it is the selected "2703" row. A selected "全部"
            // row is left out because each of its areas is added on its own.
            originAreaBeanList?.forEachIndexed { index, areaBean ->
                if (index == 0) {
                    //针对全部这个特殊处理
                    if (areaBean.id == "2703" && areaBean.selected) {
                        resultAreaList.add(areaBean)
                    }
                } else {
                    //不包含全部点击是选中的状态
                    if (areaBean.selected) {
                        resultAreaList.add(areaBean)
                    }
                }
            }
            BuryingPointUtil.save(3000429212L, """{"area":"${getAreaNames(resultAreaList)}"}""")
            // An empty selection keeps the popup open and shows a toast instead of calling
            // submitClick.
            if (resultAreaList.size != 0) {
                submitClick.invoke(resultAreaList)
                dismiss()
            } else {
                CustomToast(context, "请选择该子账号的权益地区").show()
            }
        }
    }

    /**
     * 得到地名 xx,xx,xx,xx
     */
    private fun getAreaNames(areaBeanList: ArrayList<AreaBean>?): String {
        var names = ""
        for (index in 0 until (areaBeanList?.size ?: 0)) {
            areaBeanList?.get(index)?.let {
                if (it.selected == true) {
                    names = if (index == 0) {
                        it.name ?: ""
                    } else {
                        "$names,${it.name}"
                    }
                }
            }
        }
        return names
    }

    fun setSelectedAreaBeanList(areaBeanList: ArrayList<AreaBean>?) {
        this.originSubAreaBeanList = areaBeanList
        initSelectedArea()
    }

    private fun initSelectedArea() {
        // Rows are selected by id membership in the given sub-list. The "全部" row matches only if
        // its joined id is in that list, so sum counts area rows.
        val originSubAreaBeanIdSet = originSubAreaBeanList?.mapNotNull {
            it.id
        }?.toSet()

        // 这样子正好对应如果是全部的话就没有选中状态
        var sum = 0
        originAreaBeanList?.forEach {
            if (originSubAreaBeanIdSet?.contains(it.id) == true) {
                it.selected = true
                sum++
            } else {
                it.selected = false
            }
        }
        // When every area row matched (sum equals size - 1), "全部" is selected as well, without
        // adding to sum.
        if (originAreaBeanList?.get(0)?.id == allAreaIds) {
            // 对于是全选的情况时候的处理
            if (sum == (originAreaBeanList?.size ?: 0) - 1) {
                originAreaBeanList?.get(0)?.selected = true
            }
        }

        adapter?.setNewData(originAreaBeanList)
        // Same text as updateSubmitNum, but with the sum from matching ids, which can differ from
        // getSelectedNum, for example when "2703" is selected.
        tv_look_msg.text = "确定（已选$sum${ "个" }）"
        updateSubmitStatus(sum)
    }

    private fun getSelectedNum(): Int {
        var sum = 0
        originAreaBeanList?.let { areaBeanList ->
            if (areaBeanList[0].id == "2703") {
                if (areaBeanList[0].selected == true) {
                    // 选中全国时只计为一个
                    sum = 1
                } else {
                    for (index in 1 until areaBeanList.size) {
                        if (areaBeanList[index].selected == true) {
                            sum++
                        }
                    }
                }
            } else {
                // 直接从1开始遍历，不用去判断 originAreaBeanList[0]了
                for (index in 1 until areaBeanList.size) {
                    if (areaBeanList[index].selected == true) {
                        sum++
                    }
                }
            }
        }
        return sum
    }

    private fun updateSubmitNum() {
        val selectedNum = getSelectedNum()
        tv_look_msg.text = "确定（已选$selectedNum${ "个" }）"
        updateSubmitStatus(selectedNum)
    }

    // A sum of 0 gives grey in both the pressed and unpressed state. The button still takes
    // clicks, and the submit listener handles the empty case.
    private fun updateSubmitStatus(sum: Int) {
        // 提交按钮的状态UI
        val dp6 = resources.getDimension(R.dimen.dp_6)

        // 使用背景点击的颜色是跟按钮自己的颜色不一样的。
        val unPressedBg = if (sum == 0) ContextCompat.getColor(context, R.color.color_cccccc) else ContextCompat.getColor(context, R.color.blue)
        val pressedBg = if (sum == 0) ContextCompat.getColor(context, R.color.color_cccccc) else ContextCompat.getColor(context, R.color.color_2B6AD9)

        val drawable = DrawableCreator.Builder()
                .setCornersRadius(dp6)
                .setUnPressedDrawable(
                        DrawableCreator.Builder()
                                .setSolidColor(unPressedBg)
                                .setCornersRadius(dp6)
                                .build()
                )
                .setPressedDrawable(
                        DrawableCreator.Builder()
                                .setSolidColor(pressedBg)
                                .setCornersRadius(dp6)
                                .build()
                )
                .build()

        tv_look_msg?.background = drawable

    }

}
