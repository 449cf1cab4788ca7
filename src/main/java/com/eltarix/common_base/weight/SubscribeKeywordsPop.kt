package com.eltarix.common_base.weight

import android.content.Context
import android.graphics.Typeface
import android.util.ArraySet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.KeywordGroup
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.CityBean
import org.jetbrains.anko.setTextColorResource

class SubscribeKeywordsPop(
    context: Context,
    subscriptions: MutableList<SubscribeKeywordGroup>,
    val callBack: (subscribeKeywordsGroupList: List<KeywordGroup>) -> Unit
) : PartShadowPopupView(context) {

    /**
     * This is the caller's own list, not a copy. getProvinceAreaList inserts the header into it
     * and rewrites each kwList.
     */
    var areaBeanList: MutableList<SubscribeKeywordGroup> = subscriptions

    var provinceRV: RecyclerView? = null//省份行政区列表
    var cityRV: RecyclerView? = null//城市行政区列表
    var searchView: LinearLayout? = null
    var submitTv: TextView? = null
    var ivReset: ImageView? = null

    private var lastClickProvince: SubscribeKeywordGroup? = null // 上次点击的省份
    var proviceAdapter: BaseQuickAdapter<SubscribeKeywordGroup, BaseViewHolder>? = null
    var cityAdapter: BaseQuickAdapter<CityBean, BaseViewHolder>? = null
    /**
     * Groups that currently have checked keywords. Used for the count and for submit.
     */
    private val allSelectedProvinceList = ArrayList<SubscribeKeywordGroup>()
    private val selectedCityList = ArraySet<CityBean>()
    /**
     * The group whose keywords are listed in cityRV.
     */
    private var areaBean: SubscribeKeywordGroup? = null
    var cityBeanList: List<CityBean>? = null


    fun setKeywordsGroup(keywordGroup: MutableList<SubscribeKeywordGroup>) {
        allSelectedProvinceList.clear()

        areaBeanList = keywordGroup
        getProvinceAreaList()

        areaBean = areaBeanList[0]
        areaBean?.selected = true
        proviceAdapter?.setNewData(areaBeanList)
    }


    init {
        // Views and adapters do not exist yet, so this only prepares the data.
        getProvinceAreaList()
    }

    /**
     * Rebuilds every group's kwList from kw1, with each keyword text used as both id and name. For
     * example, "a,,b" gives [a, b], and initHeader then turns that into [全部, a, b]. A null kw1
     * gives an empty list.
     */
    private fun getProvinceAreaList() {
        for (subscribeKeywordGroup in areaBeanList) {
            subscribeKeywordGroup.kwList =
                subscribeKeywordGroup.kw1?.split(",")?.let {
                    it.filter {
                        it.isNotBlank()
                    }
                        .map {
                            CityBean(it, it, false)
                        }.toMutableList()
                }.let {
                    it ?: mutableListOf()
                }
        }
        // This must run after kwList is built, because initHeader checks each size. It must also
        // run before the [0] accesses below, because index 0 is the header it inserts.
        initHeader()

        //设置第一个省份默认选中不限
        areaBeanList[0].selected = true
        areaBeanList[0].anySelected = true
        areaBeanList[0].kwList?.get(0)?.seleced = true

        allSelectedProvinceList.add(areaBeanList[0])
    }

    /**
     * Restores check state from KeywordGroup results built earlier by the submit listener. An
     * empty list falls back to the header's "不限". Otherwise the header is cleared and groups are
     * matched by groupSubId against id.
     */
    fun setSelectedData(keywordGroup: List<KeywordGroup>) {
        allSelectedProvinceList.clear()
        var isLastClickProvince = false
        var finalNewCurrProvince: SubscribeKeywordGroup? = null //选中了哪个省，自己点击的或者自动高亮的（页面刚进来时）

        if (keywordGroup.isEmpty()) { // 第一个不限为默认选中
            areaBeanList[0].run {
                selected = true
                anySelected = true
                allSelected = true
                kwList?.get(0)?.seleced = true
                finalNewCurrProvince = this
            }
            allSelectedProvinceList.add(areaBeanList[0])
        } else {
            areaBeanList.forEachIndexed { index, subscribeKeywordGroup ->
                if (index !== 0) {
                    subscribeKeywordGroup.selected = false
                    subscribeKeywordGroup.anySelected = false
                    subscribeKeywordGroup.allSelected = false
                    var  checkedSize =
                        if ((subscribeKeywordGroup.kwList?.size ?: 0) > 1) 1 else 0
                    keywordGroup.forEachIndexed { index, keywordGroup ->

                        //记住上次点击的，必须在每个赋值之前赋值
                        if (lastClickProvince?.id == subscribeKeywordGroup.id) {
                            if (lastClickProvince?.anySelected == true) {
                                subscribeKeywordGroup.selected = true
                                subscribeKeywordGroup.anySelected = true
                                areaBean = subscribeKeywordGroup
                                isLastClickProvince = true
                            }
                        }

                        if (subscribeKeywordGroup.id == keywordGroup.groupSubId) {
                            val split = keywordGroup.inputKeywords?.split(",")
                            val toSet = split?.toSet()
                            subscribeKeywordGroup.anySelected = true

                            subscribeKeywordGroup.kwList?.forEach {
                                if (toSet?.contains(it.name) == true) {
                                    it.seleced = true
                                    checkedSize++
                                    finalNewCurrProvince = subscribeKeywordGroup
                                }
                            }
                            allSelectedProvinceList.add(subscribeKeywordGroup)
                        }


                    }
                    if (checkedSize > 0 && checkedSize == subscribeKeywordGroup.kwList?.size) {
                        subscribeKeywordGroup.allSelected = true
                        subscribeKeywordGroup.kwList?.get(0)?.seleced = true
                    }
                } else {
                    subscribeKeywordGroup.selected = false
                    subscribeKeywordGroup.anySelected = false
                    subscribeKeywordGroup.allSelected = false
                    subscribeKeywordGroup.kwList?.get(0)?.seleced = false
                }
            }
        }

        //以前处于激活状态的省份，重新勾选上
        if (!isLastClickProvince) {
            finalNewCurrProvince?.run {
                areaBeanList.forEachIndexed { index, subscribeKeywordGroup ->
                    if (subscribeKeywordGroup == this) {
                        subscribeKeywordGroup.selected = true
                        areaBean = subscribeKeywordGroup
                    }
                }
            }
        }
        proviceAdapter?.setNewData(areaBeanList)

    }

    /**
     * Each call inserts another "不限" header at index 0. A list must therefore go through
     * getProvinceAreaList only once.
     */
    private fun initHeader() {
        val header = SubscribeKeywordGroup(id = "-1", remarkName = "不限")
        header.kwList = mutableListOf(CityBean("-1", "不限"))
        areaBeanList.add(0, header)
        // 控制添加"全部"项
        areaBeanList.forEach { group ->
            if ("-1" != group.id && (group.kwList?.size ?: 0) > 1) {
                group.kwList?.add(0, CityBean("-2", "全部"))
            }
        }


    }

    private fun initFirstLevelRv() {
        provinceRV?.layoutManager = LinearLayoutManager(context, 1, false)
        proviceAdapter = object : BaseQuickAdapter<SubscribeKeywordGroup, BaseViewHolder>(
            R.layout.item_keyword_group,
            areaBeanList
        ) {
            override fun convert(helper: BaseViewHolder, bean: SubscribeKeywordGroup?) {
                val llProvince: LinearLayout = helper.getView(R.id.ll_province)
                val tvProvince: TextView = helper.getView(R.id.tv_province)
                // selected marks the group whose keywords are shown. anySelected alone only
                // colours the text.
                if (bean?.selected == true) {
                    tvProvince.paint.isFakeBoldText = true
                    llProvince.isSelected = true
                    tvProvince.setTextColorResource(R.color.blue)
                } else if (bean?.anySelected == true) {
                    tvProvince.paint.isFakeBoldText = true
                    tvProvince.setTextColorResource(R.color.blue)
                    llProvince.isSelected = false
                } else {
                    tvProvince.paint.isFakeBoldText = false
                    llProvince.isSelected = false
                    tvProvince.setTextColorResource(R.color.color_191919)
                }
                // The header is named "不限", so unnamed groups are numbered by position starting
                // from 1.
                tvProvince.text = if (bean?.remarkName.isNullOrEmpty())
                    "关键词分组${helper.layoutPosition}"
                else
                    bean?.remarkName
            }
        }
        provinceRV?.adapter = proviceAdapter
        proviceAdapter?.setNewData(areaBeanList)
    }

    private fun initSecondLevelRv() {
        cityRV?.layoutManager = LinearLayoutManager(context, 1, false)
        cityAdapter =
            object : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city_view) {
                override fun convert(helper: BaseViewHolder, bean: CityBean?) {
                    val tvCity: TextView = helper.getView(R.id.item_city_tv)
                    helper.setText(R.id.item_city_tv, bean?.name)
                    if (bean?.seleced == true) {
                        tvCity.typeface = Typeface.DEFAULT_BOLD
                        tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                        tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.city_checked,
                            0
                        )
                    } else {
                        tvCity.typeface = Typeface.DEFAULT
                        tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.city_uncheck,
                            0
                        )
                        tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.color_191919))
                    }

                }
            }
        cityRV?.adapter = cityAdapter
    }

    private fun initListener() {
        proviceAdapter?.run {
            // Clicking a group only changes which group is shown. No check state changes.
            setOnItemClickListener { adapter, view, position ->
                areaBean = areaBeanList[position]
                BuryingPointUtil.save(
                    3000103214,//添加/编辑搜索器时，点击关键词的分组
                    "{\"group\":\"${areaBean?.remarkName
                        ?: view?.findViewById<TextView>(R.id.tv_province)?.text
                            ?.toString()}\"}"
                )
                areaBeanList.forEach {
                    it.selected = false
                }
                areaBean?.selected = true
                proviceAdapter?.notifyDataSetChanged()
                changeCityLsit()
                cityRV?.scrollToPosition(0)
            }
        }

        cityAdapter?.run {
            setOnItemClickListener { adapter, view, position ->
                val cityBean = adapter.data[position] as CityBean

                BuryingPointUtil.save(
                    3000103204,//搜索器搜索范围关键词选择
                    "{\"value\":\"${cityBean.name ?: ""}\"}"
                )


                // "-1" is the header's "不限", "-2" is a group's "全部", and any other id is a real
                // keyword.
                when (cityBean.id) {
                    "-1" -> { // 不限
                        if (cityBean.seleced) { // 不限已选中，取消选中
                            areaBean?.allSelected = false
                            areaBean?.anySelected = false
                            areaBean?.kwList?.forEach {
                                it.seleced = false
                            }
                        } else { // 不限未选中，选中
                            areaBean?.allSelected = true
                            areaBean?.anySelected = true
                            areaBean?.kwList?.forEach {
                                it.seleced = true
                            }
                            // 取消选中其他省
                            areaBeanList.forEachIndexed { index, group ->
                                if (index != position) {
                                    group.selected = false
                                    group.anySelected = false
                                    group.allSelected = false
                                    group.kwList?.forEach {
                                        it.seleced = false
                                    }
                                }
                            }
                        }
                        // After this clear, only areaBean can be re-added by the block below.
                        allSelectedProvinceList.clear()
                    }
                    "-2" -> { // 全选
                        if (cityBean.seleced) { // 全部已选中，取消选中
                            areaBean?.allSelected = false
                            areaBean?.anySelected = false
                            areaBean?.kwList?.forEach {
                                it.seleced = false
                            }
                        } else { // 全部未选中，选中
                            areaBean?.allSelected = true
                            areaBean?.anySelected = true
                            areaBean?.kwList?.forEach {
                                it.seleced = true
                            }
                            unSelectNotLimit() // 取消选中"不限"
                        }
                    }
                    else -> { // 选中/取消选中其他城市

                        // Toggle first, then recompute the group flags. The "全部" checkbox mirrors
                        // allSelected.
                        cityBean.seleced = !cityBean.seleced
                        judgeAllSelected()

                        if (cityBean.seleced) { // 被选中的城市数量 == 当前省份城市列表数，选中"全部"；其余情况取消“全部”
                            // In a single-keyword group, get(0) is the keyword itself, so this
                            // keeps it checked.
                            areaBean?.kwList?.get(0)?.seleced = areaBean?.allSelected == true
                            // 城市选中了，取消选中"不限"
                            unSelectNotLimit()
                        } else {
                            areaBean?.kwList?.get(0)?.seleced = false // 不论当前如何，取消"全部"
                        }
                    }
                }


                // Keeps allSelectedProvinceList in step with the active group's anySelected. The
                // contains check prevents duplicates.
                if (areaBean?.anySelected == true) {
                    if (!allSelectedProvinceList.contains(areaBean)) {
                        allSelectedProvinceList.add(areaBean!!)
                    }
                } else {
                    allSelectedProvinceList.remove(areaBean)
                }
                proviceAdapter?.notifyDataSetChanged()
                cityAdapter?.notifyDataSetChanged()
                updateConfirmNum()
            }
        }
        submitTv?.setOnClickListener {
            // Remembered so that setSelectedData can make this group active again when it is still
            // anySelected.
            lastClickProvince = areaBean
            val retList = ArrayList<KeywordGroup>()
            // The header is skipped. kw joins only the checked real keywords, so [全部✓, a✓, b✓]
            // gives "a,b".
            for (groupBean in allSelectedProvinceList) {
                if (groupBean.id == "-1" || null == groupBean.kwList) continue
                if (groupBean.kwList!!.isNotEmpty() && (groupBean.anySelected || groupBean.selected)) {
                    var kw: String? = null
                    val provinceId = groupBean.id
                    val districtName = groupBean.remarkName
                    kw = groupBean.kwList?.filter {
                        it.seleced && it.id != "-2"
                    }?.joinToString(",") {
                        it.name
                    }
                    retList.add(KeywordGroup(kw, provinceId, districtName))
                }
            }
            callBack(retList)
            dismiss()

        }
        ivReset?.clickWithTrigger {

            BuryingPointUtil.save(3000103215)//**添加/编辑搜索器时，点击重置
            allSelectedProvinceList.clear()
            clearSelect()
            // After clearSelect, the header holds the item with id "-1", so the header becomes the
            // selected group again.
            if (areaBeanList.isNotEmpty()) {
                areaBeanList.forEach { areaBeanList ->
                    areaBeanList.kwList?.forEach {
                        if (it.id == "-1") {
                            areaBeanList.selected = true
                            areaBeanList.anySelected = true
                            it.seleced = true
                        }
                    }
                }

                allSelectedProvinceList.add(areaBeanList[0])

            }
            updateConfirmNum()
            CustomToast(context, "重置成功").show(0)
        }

    }

    /**
     * allSelected is not touched here. changeCityLsit recomputes it only for the active group.
     */
    private fun clearSelect() {
        areaBeanList.forEach { area ->
            area.selected = false
            area.anySelected = false
            area.kwList?.forEach { city ->
                city.seleced = false
            }
        }


        // The adapter is null until onCreate() has built the lists, and only then is the active group
        // reset to the header.
        if (proviceAdapter != null) {
            proviceAdapter?.setNewData(areaBeanList)
            areaBean = areaBeanList[0]
            areaBean?.selected = true
            changeCityLsit()
        }
    }

    /**
     * 判断是否该选中“全选”
     */
    private fun judgeAllSelected() {
        // A size above 1 means index 0 is "全部", so it is left out of the count. For example, [全部,
        // a, b] with only a checked gives anySelected = true and allSelected = false.
        if ((areaBean?.kwList?.size ?: 0) > 1) {
            var checkSize = 0
            areaBean?.kwList?.forEachIndexed { index, city ->
                if (index != 0 && city.seleced) {
                    checkSize++
                }
            }
            if (checkSize == (areaBean?.kwList?.size ?: 0) - 1) { // 不包含全选
                areaBean?.allSelected = true
                areaBean?.anySelected = true
            } else {
                areaBean?.anySelected = checkSize > 0
                areaBean?.allSelected = false
            }
        } else {
            // With one item the group state equals that item. An empty list gives false for both
            // flags.
            if (areaBean?.kwList?.getOrNull(0)?.seleced == true) {
                areaBean?.allSelected = true
                areaBean?.anySelected = true
            } else {
                areaBean?.allSelected = false
                areaBean?.anySelected = false
            }
        }
    }

    /**
     * 取消选中：第一个省份，最前面的“不限”
     */
    private fun unSelectNotLimit() {
        areaBeanList[0]?.run {
            areaBeanList[0].selected = false
            areaBeanList[0].anySelected = false
            areaBeanList[0].allSelected = false
            areaBeanList[0].kwList?.forEach {
                it.seleced = false
            }
            if (allSelectedProvinceList.contains(this)) {
                allSelectedProvinceList.remove(this)
            }
        }
    }

    /**
     * 更新确定（已选N个）
     */
    private fun updateConfirmNum() {
        // "全部" entries are not counted. For example, [全部✓, a✓, b✓] counts 2. The header's "不限"
        // counts as 1, so the default state enables submit.
        selectedCityList.clear()
        for (groupBean in allSelectedProvinceList) {
            if (groupBean.kwList == null) {
                continue
            }
            for (city in groupBean.kwList!!) {
                if (city.seleced && city.id != "-2") {
                    selectedCityList.add(city)
                }
            }
        }
        // Both views are looked up in onCreate(). Before that, only selectedCityList is updated.
        if (null != submitTv && null != ivReset) {
            submitTv?.isEnabled = selectedCityList.isNotEmpty()
            submitTv?.text = "确定（已选${selectedCityList.size}个）"
        }
    }

    fun changeCityLsit() {
        cityBeanList = areaBean?.kwList
        changAllCheck()
        cityAdapter?.setNewData(cityBeanList)
    }

    /**
     * 改变全选状态
     */
    private fun changAllCheck() {
        // allSelected mirrors the first entry, which is "全部" in multi-keyword groups and the
        // single keyword otherwise.
        areaBean?.apply {
            allSelected = kwList?.run {
                getOrNull(0)?.seleced
            } ?: false
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_subscribe_keywords

    override fun getMaxHeight(): Int {
        // Caps the popup at 54% of the screen height.
        return (ScreenUtils.getScreenHeight(context) * 0.54f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        provinceRV = findViewById(R.id.rv_province)
        cityRV = findViewById(R.id.rv_city)
        submitTv = findViewById(R.id.submit_tv)
        searchView = findViewById(R.id.search_view)
        ivReset = findViewById(R.id.iv_reset)
        val layoutParams = searchView?.layoutParams
        // The search area is given 63% of the screen height.
        layoutParams?.height = (ScreenUtils.getScreenHeight(context) * 0.63).toInt()
        searchView?.layoutParams = layoutParams

        // The adapters must exist before changeCityLsit feeds cityAdapter, and listeners are
        // attached last.
        areaBean = areaBeanList[0]
        areaBean?.selected = true
        initFirstLevelRv()
        initSecondLevelRv()
        changeCityLsit()
        initListener()

    }

    /**
     * Clears every check and makes the header the shown group again.
     */
    override fun onDismiss() {
        super.onDismiss()
        clearSelect()
        updateConfirmNum()

    }

    /**
     * Redraws both lists from the current state and scrolls them to the top.
     */
    override fun onShow() {
        super.onShow()
        proviceAdapter?.notifyDataSetChanged()
        changeCityLsit()
        updateConfirmNum()
        provinceRV?.scrollToPosition(0)
        cityRV?.scrollToPosition(0)
    }


}
