package com.eltarix.yfb.weight

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenSecond
import com.eltarix.common_base.util.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Two-level filter popup: the left list picks a first-level group, the flex grid toggles that
 * group's children, and the codes of every selected child across all groups are sent to
 * queryNumCallBack.
 */
class ExhibitionScreenPop : PartShadowPopupView {

    val list: List<ExhibitionScreenFirst>?
    private var firstLevelAdapter: BaseQuickAdapter<ExhibitionScreenFirst, BaseViewHolder>? = null
    private var secondLevelAdapter: BaseQuickAdapter<ExhibitionScreenSecond, BaseViewHolder>? = null
    private var msgCount = 0  //消息数量
    private val queryNumCallBack: (String?) -> Unit
    private val lookMsgCallBack: (String, String?) -> Unit
    private var selectedCode = mutableListOf<String?>()
    private var curSelectedFirstPositon = 0
    /**
     * Resets to the first group with nothing picked. On an empty list only the counters and codes
     * are cleared, because the return leaves clearSelected itself.
     */
    private fun clearSelected() {
        curSelectedFirstPositon = 0
        msgCount = 0
        selectedCode.clear()
        list?.let { list ->
            if (list.isEmpty()) return
            list.forEachIndexed { index, firstData ->
                firstData.isSelected = index == 0
                firstData.isHaveSelected = false
                firstData.children?.forEach {
                    it.isSelected = false
                }
            }
            secondLevelAdapter?.setNewData(list[0].children)
        }
    }

    constructor(
        context: Context,
        list: MutableList<ExhibitionScreenFirst>?,
        queryNumCallBack: (String?) -> Unit = {},
        lookMsgCallBack: (String, String?) -> Unit = { s: String, s1: String? -> },
    ) : super(context) {
        this.list = list
        this.queryNumCallBack = queryNumCallBack
        this.lookMsgCallBack = lookMsgCallBack
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_exhibition_screen
    }

    /**
     * Caps the popup at 54% of screen height, e.g. 2000 px gives 1080 px.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.54f).toInt()
    }

    override fun onCreate() {
        // initView must run first, since it creates the adapters. The later steps reach them
        // through ?. and would silently do nothing without them.
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initAdapter() {
        firstLevelAdapter =
            object : BaseQuickAdapter<ExhibitionScreenFirst, BaseViewHolder>(R.layout.item_exhibition_screen_first_level) {
                override fun convert(helper: BaseViewHolder, item: ExhibitionScreenFirst) {
                    helper.setText(R.id.tv_text, item.name)
                    helper.getView<BLConstraintLayout>(R.id.cl_content).isSelected = item.isSelected
                    // A group's label is also highlighted while it is not open, as long as one of
                    // its children is selected.
                    helper.getView<BLTextView>(R.id.tv_text).isSelected = item.isSelected || item.isHaveSelected
                    helper.getView<BLTextView>(R.id.tv_text).paint.isFakeBoldText =
                            item.isSelected || item.isHaveSelected
                }
            }
        secondLevelAdapter =
            object : BaseQuickAdapter<ExhibitionScreenSecond, BaseViewHolder>(R.layout.item_exhibition_screen_second_level) {
                override fun convert(helper: BaseViewHolder, item: ExhibitionScreenSecond) {
                    helper.setText(R.id.tv_text, item.name)
                    helper.getView<BLTextView>(R.id.tv_text).isSelected = item.isSelected
                    helper.getView<BLTextView>(R.id.tv_text).paint.isFakeBoldText = item.isSelected
                }
            }
    }


    private fun initData() {
        list?.let {
            firstLevelAdapter?.setNewData(it)
            if (it.isNotEmpty()) {
                it[0].isSelected = true
                secondLevelAdapter?.setNewData(it[0].children)
            }
        }
        // An empty string asks for the unfiltered count.
        queryNumCallBack.invoke("")
    }

    private fun initListener() {
        firstLevelAdapter?.setOnItemClickListener { adapter, view, position ->
            curSelectedFirstPositon = position
            val exhibitionScreenFirst = adapter.getItem(position) as? ExhibitionScreenFirst
            BuryingPointUtil.save(3000214216L, "{\"industry\":\"" + exhibitionScreenFirst?.name + "\"}")
            firstLevelAdapter?.data?.forEach {
                it.isSelected = false
            }
            firstLevelAdapter?.data?.get(curSelectedFirstPositon)?.isSelected = true
            firstLevelAdapter?.notifyDataSetChanged()
            secondLevelAdapter?.setNewData(exhibitionScreenFirst?.children)
        }
        secondLevelAdapter?.setOnItemClickListener { adapter, view, position ->
            val exhibitionScreenSecond = adapter.getItem(position) as? ExhibitionScreenSecond
            BuryingPointUtil.save(3000214217L, "{\"industry\":\"" + exhibitionScreenSecond?.name + "\"}")
            val secondLevels = secondLevelAdapter?.data
            val secondLevelLevel = secondLevels?.get(position)
            // Toggles the clicked child. The branches below keep "all" (position 0) and the
            // specific children mutually exclusive.
            secondLevelLevel?.isSelected = !exhibitionScreenSecond?.isSelected!!
            if (position == 0) {  // 点击的是全部
                secondLevels?.forEachIndexed { index, _ ->
                    if (index != 0) {
                        secondLevels[index]?.isSelected = false
                        firstLevelAdapter?.data?.get(curSelectedFirstPositon)?.isHaveSelected = true
                    }
                }
            } else {
                secondLevels?.get(0)?.isSelected = false
                firstLevelAdapter?.data?.get(curSelectedFirstPositon)?.isHaveSelected = true
            }

            // isHaveSelected was set above even when the click deselected a child, so it is
            // cleared again if nothing in this group is still selected.
            var flag = false
            secondLevels?.forEach {
                if (it?.isSelected == true) {
                    flag = true
                }
            }
            if (!flag) {
                firstLevelAdapter?.data?.get(curSelectedFirstPositon)?.isHaveSelected = false
            }
            // Rebuilt from every group, not just the open one, so picks in other groups survive
            // switching groups. Order follows the list, not click order.
            selectedCode.clear()
            list?.forEach { first ->
                first.children?.forEach {
                    if (it.isSelected) {
                        selectedCode.add(it.code)
                    }
                }
            }
            // Comma-joined, e.g. two picks give "c1,c2" and none gives "".
            queryNumCallBack.invoke(selectedCode.joinToString(","))
            firstLevelAdapter?.notifyDataSetChanged()
            secondLevelAdapter?.notifyDataSetChanged()
        }
        findViewById<BLTextView>(R.id.tv_look_msg).setOnClickListener {
            // msgCount only changes through setMsgCount, so the button does nothing but show the
            // toast until a positive count is set.
            if (msgCount > 0) {
                BuryingPointUtil.save(3000214219L, "{\"industryLevelCode\":\"" + Gson().toJson(selectedCode) + "\"}")
                var selectContent = ""
                list?.forEach { first ->
                    first.children?.forEach {
                        if(it.isSelected){
                            if(selectContent.isNotEmpty()){
                                selectContent += ","
                            }
                            // A "不限" child is shown by its group's name, since its own name would
                            // not say which group it covers.
                            selectContent += if("不限" == it.name){
                                first.name
                            }else{
                                it.name
                            }
                        }
                    }
                }
                lookMsgCallBack.invoke(selectContent,selectedCode.joinToString(","))
                dismiss()
            } else {
                CustomToast(context, "没有筛选到符合条件的信息，请重新筛选").show()
            }
        }

        findViewById<BLImageView>(R.id.iv_reset).clickWithTrigger() {
            BuryingPointUtil.save(3000214218L)
            clearSelected()
            firstLevelAdapter?.notifyDataSetChanged()
            secondLevelAdapter?.notifyDataSetChanged()
            CustomToast(context, "重置成功").show(0)
            // initData re-selects the first group and reports an empty selection to
            // queryNumCallBack.
            initData()
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_first_level).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_first_level).adapter = firstLevelAdapter
        findViewById<RecyclerView>(R.id.rv_second_level).layoutManager =
            FlexboxLayoutManager(context).apply {
                // horizontal rows, packed from the start
                flexDirection = 0
                justifyContent = 0
                alignItems = 4
            }
        findViewById<RecyclerView>(R.id.rv_second_level).adapter = secondLevelAdapter
    }

    private fun initView() {
        initAdapter()
        initRecyclerView()
    }

    fun setMsgCount(msgCount: Int) {
        this.msgCount = msgCount
        findViewById<BLTextView>(R.id.tv_look_msg).text = "查看信息 (${msgCount}条)"
    }

    fun setSelectedCode(selectedCode: String?) {
        clearSelected()
        // Codes that match no child are still kept in selectedCode, and a repeated code is added
        // twice.
        if (!TextUtils.isEmpty(selectedCode)) {
            val strings = selectedCode?.split(",")
            list?.forEach {
                it.isSelected = false
                it.isHaveSelected = false
            }
            strings?.forEach { code ->
                list?.forEach { first ->
                    first.children?.forEach { second ->
                        if (second.code == code) {
                            first.isHaveSelected = true
                            second.isSelected = true
                        }
                    }
                }
                this.selectedCode.add(code)
            }
            // The last group holding a match becomes the open one. If nothing matches, no group is
            // highlighted, while the grid still shows the first group's children set by
            // clearSelected.
            val index = list?.indexOfLast {
                it.isHaveSelected == true
            } ?: -1
            if (index >= 0){
                curSelectedFirstPositon = index
                firstLevelAdapter?.data?.get(index)?.isSelected = true
                secondLevelAdapter?.setNewData(list?.get(index)?.children)
            }
        }
        firstLevelAdapter?.notifyDataSetChanged()
        secondLevelAdapter?.notifyDataSetChanged()
        // Passes the input string as given, so null or "" goes through unchanged, unlike
        // initData's "".
        queryNumCallBack.invoke(selectedCode)
    }

}
