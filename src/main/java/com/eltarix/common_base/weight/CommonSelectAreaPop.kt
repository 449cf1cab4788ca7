package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.ProvinceReAdapter
import com.eltarix.common_base.callback.ProvinceSelectedCallback
import com.eltarix.common_base.util.AreaProjectJdManger
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.ProvincesBean

/**
 *  @title     : 省市区选择界面
 */
class CommonSelectAreaPop(
    context: Context,
    val title: String? = "选择地区",
    val dataList: MutableList<ProvincesBean>?,//地区数据列表
    private val isSingleSelect: Boolean? = false,//是否单选，true：子列表只运行选中一项地区；false：可选多项
    private val isChangeVIPSelArea: Boolean? = false, //切换地区专用
    private val isSupplyOfMaterials: Boolean? = false, //供料推荐地区筛选
    private val isSearchNotSubPop: Boolean? = false, //未订阅状态的首页搜索框下拉项的筛选框
    private val isProjectSelect: Boolean? = false, //是否需要选项目地区
    private val isSubscriptionSetting: Boolean? = false, //是否是订阅时候的地区选择
    private val closeClickListener: () -> Unit = {},//点击关闭
    private val submitClickListener: (selectList: ArrayList<ProvincesBean>) -> Unit = {} //返回选中数据
) : BottomPopupView(context) {


    private fun provinceDataCallback(data: ArrayList<ProvincesBean>?) {
        if (isSearchNotSubPop == true) BuryingPointUtil.save(3000201207L, "")
        setSelectedTv(data)
        data?.apply {
            updateData = this
            // In single-select mode, the submit button is hidden, so picking an item submits and
            // dismisses at once.
            if (isSingleSelect == true) {
                backToAdvancedMember(true)
            }
        }
    }

    private var updateData: ArrayList<ProvincesBean> = arrayListOf()
    private val originalData = arrayListOf<ProvincesBean>() //创建原始数据
    private var provinceReAdapter: ProvinceReAdapter = ProvinceReAdapter(
        object : ProvinceSelectedCallback {
            override fun provinceCallback(data: ArrayList<ProvincesBean>?) {
                data?.apply { provinceDataCallback(this) }
            }

            override fun clickCallback(areaIds: String?) {
            }
        }
    )

    private fun backToAdvancedMember(isSubmit: Boolean) {
        // The listener runs only after the dismiss finishes.
        dismissWith {
            if (isSubmit) {
                submitClickListener(updateData)
            } else {
                submitClickListener(originalData)
            }
        }
    }


    private fun initData() {
        // The `!!` throws if null was passed explicitly instead of relying on the default.
        provinceReAdapter.setIsSubscriptionSetting(isSubscriptionSetting == true)

        dataList?.apply {
            originalData.clear()
            originalData.addAll(this)
        }
        if (isSingleSelect!!) {//单选首字母列去除“全部”
            findViewById<BLTextView>(R.id.submit_tv).visibility = View.GONE

            // Removes the first group and the first child of every remaining group. It throws if
            // dataList is empty or any group has no children. This must run before the cloning
            // below so the working copy never shows those items.
            originalData.removeAt(0)
            originalData.forEach {
                it.provinceList.removeAt(0)
            }
        }
        if (isChangeVIPSelArea == true) {//切换地区
            if (originalData.size > 1) {
                // Index 0 is kept whole. Only the later groups lose their first child.
                for (i in 1 until originalData.size) {
                    originalData[i].provinceList.removeAt(0)
                }
            }
        }
        // The adapter edits the clones in updateData, while closing submits originalData.
        if (originalData.size > 0) {
            originalData.forEach {
                try {
                    updateData.add(it.clone())
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            }
        }
        provinceReAdapter.setNewData(updateData)
        provinceReAdapter.setSingleSelect(isSingleSelect)
        provinceReAdapter.setIsChangeVIPSelArea(isChangeVIPSelArea!!)
        setSelectedTv(updateData)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            if (isSubscriptionSetting == true) BuryingPointUtil.save(3000104225L)//点击"关闭“ 3000104225
            // closeClickListener below runs right away, before this deferred submit of
            // originalData.
            backToAdvancedMember(isSubmit = false)
            closeClickListener()
        }
        findViewById<BLTextView>(R.id.submit_tv).clickWithTrigger {
            if (isSupplyOfMaterials!!) {
                val provincesIdsandNamesBean =
                    AreaProjectJdManger.getInstance()
                        .getProvincesIdsandNameBySelectList(updateData)
                BuryingPointUtil.save(
                    3000420201L,
                    "{\"area\":\"" + provincesIdsandNamesBean.name + "\"}"
                ) //点击提交 3000420201
            }
            if (isSearchNotSubPop!!) BuryingPointUtil.save(3000201208L, "") //首页弹框提交
            backToAdvancedMember(isSubmit = true)
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_area).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_area).adapter = provinceReAdapter
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = title
        if (isProjectSelect == true) {
            findViewById<LinearLayout>(R.id.ll_top_hint).visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.tv_top_hint).text =
                HtmlUtil.loadHtml("为了匹配到更精准的拟建项目<br>请<font color='#1C448B'>选择关注的项目地区</font>")
        } else {
            findViewById<LinearLayout>(R.id.ll_top_hint).visibility = View.GONE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_select_area
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initRecyclerView()
        // initData runs after the views and adapter are set up, because it writes the submit
        // button text.
        initData()
        initListener()
    }

    /**
     * 最大高度
     */
    override fun getMaxHeight(): Int {
        // Caps the popup at 88% of the activity height, e.g. 2000 px gives 1760 px.
        return (ScreenUtils.getFullActivityHeight(context) * 0.88).toInt()
    }

    override fun onShow() {
        super.onShow()


        PageId.setCurrentPageId("/selectArea")
        if (isChangeVIPSelArea == true) BuryingPointUtil.save(3000414301L, "") //切换地区专用
        if (isSupplyOfMaterials == true) BuryingPointUtil.save(3000420300L, "") //供料推荐地区筛选
        if (isSearchNotSubPop == true) BuryingPointUtil.save(3000201100L, "") //首页弹框
    }

    /**
     * 设置底部Btn
     */
    @SuppressLint("SetTextI18n")
    private fun setSelectedTv(data: ArrayList<ProvincesBean>?) {
        // A null or empty list leaves the button text and enabled state as they were.
        if (data != null && data.size != 0) {
            var size = 0
            // Counts selections for the button label. Any selection in group 0 counts as exactly
            // 1. In other groups, a selected first item counts as the number of ids in its
            // comma-separated id, so "11,12,13" gives 3 and the rest of that group is skipped. Any
            // other selected item adds 1.
            outer@ for ((index, bean) in data.withIndex()) {
                for ((i, childbean) in bean.provinceList.withIndex()) {
                    if (childbean.selected) {
                        if (index == 0) {
                            // 第一组有选中项时只计为一个，不再统计其它
                            size = 1
                            break@outer
                        } else {
                            if (i == 0) {
                                // 选中本组首项时按其 id 数量计数，并跳过本组其余项
                                val list = childbean.id.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                size += list.size
                                break
                            } else {
                                size++
                            }
                        }
                    }
                }
            }
            LogUtils.e("=====================$size")
            findViewById<BLTextView>(R.id.submit_tv).text = "确定（已选${size}个）"
            // With nothing selected, submitting is blocked.
            findViewById<BLTextView>(R.id.submit_tv).isEnabled = size > 0
        }
    }
}
