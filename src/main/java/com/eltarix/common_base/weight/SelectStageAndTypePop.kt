package com.eltarix.common_base.weight

import android.content.Context
import android.text.TextUtils
import android.util.ArraySet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.PopFirstLevelAdapter
import com.eltarix.common_base.adapter.PopSecondLevelAdapter
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.click
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.CityBean
import com.eltarix.yfb.bean.ProjectStage

class SelectStageAndTypePop(
    context: Context,
    private val type: String? = "city", private val submitClick: ((String, String) -> Unit) = { _, _ -> }
) :
    BottomPopupView(context) {

    private var cityBeanList: MutableList<CityBean>? = null
    private var areaBean: AreaBean? = null
    private var lastClickProvince: AreaBean? = null
    private val selectedCityList = ArraySet<CityBean>()
    private var headerView: View? = null
    private var headerTv: TextView? = null
    private var areaBeanList = ArrayList<AreaBean>()
    private var allProvinceList = ArrayList<AreaBean>()
    //已选中的一级列表数据
    private val allSelectedProvinceList: ArrayList<AreaBean> = ArrayList<AreaBean>()

    private val popFirstLevelAdapter by lazy { PopFirstLevelAdapter() }
    private val popSecondLevelAdapter by lazy { PopSecondLevelAdapter() }
    // Empty means there is no purchased-area entry. Otherwise it is the comma-separated id list,
    // and areaBeanList[0] is the entry whose id equals this whole string.
    private var payAreas: String = ""

    // Runs before the views exist. Project types fill areaBeanList here. The area type only loads
    // allProvinceList and leaves areaBeanList empty until setAreaIds.
    init {
        //项目阶段或项目类型读取项目数据，否则读取地区数据
        if(type == "projectStage" || type == "projectType"){
            getProjectStageList(context)
        }else{
            allProvinceList = getProvinceAreaList(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        initData()
        initView()
        initListener()
    }

    //根据当前一级项下市的选中个数更新"全部"的选中状态
    private fun changAllCheck() {
        areaBean?.let { bean ->
            val checkCount = bean.hasCity.count { it.seleced }
            // An entry with no children has 0 == 0 and is marked allSelected.
            if (checkCount == bean.hasCity.size) {
                bean.allSelected = true
                headerTv?.setTextColor(ContextCompat.getColor(context, R.color.blue))
                headerTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0)
            } else {
                bean.allSelected = false
                headerTv?.setTextColor(ContextCompat.getColor(context, R.color.color_191919))
                headerTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0)
            }
        }
    }

    private fun changeCityList() {
        //切换省份更新市区的数据源
        cityBeanList = areaBean?.hasCity
        // The header is removed before it may be re-added, so switching entries never stacks two
        // headers.
        popSecondLevelAdapter.removeHeaderView(headerView)
        cityBeanList?.let { cityBeanList ->
            //购买地区为多个时，购买地区这一项不显示"全部"选项
            if (!TextUtils.isEmpty(payAreas) && payAreas.contains(",")) {
                // With several purchased areas, the purchased-area entry itself (id equal to
                // payAreas) gets no "全部" header. Example: payAreas "11,12" gives an entry with id
                // "11,12" and no header, while a province with 3 cities still gets one.
                if (payAreas.contains(",") && cityBeanList.size > 1 && !TextUtils.equals(areaBean?.id, payAreas)) {
                    popSecondLevelAdapter.addHeaderView(headerView)
                    changAllCheck()
                }
            } else {
                // The header only appears when there are at least two children. A single-child
                // entry is toggled through its only item.
                if (cityBeanList.size > 1) {
                    popSecondLevelAdapter.addHeaderView(headerView)
                    changAllCheck()
                }
            }
            // This is the same list object as areaBean.hasCity, so flags toggled through the
            // adapter are written straight into the current AreaBean.
            popSecondLevelAdapter.setNewData(this.cityBeanList)
        }
    }

    /**
     * 清空已经选择的省名称
     */
    private fun clearAllSelectedProvince() {
        allSelectedProvinceList.clear()
    }

    private fun getFirstLevelIsSelected(): Boolean {
        return areaBeanList.any { it.selected }
    }

    /**
     * 从本地assets获取项目阶段列表
     */
    private fun getProjectStageList(context: Context) {
        val jsonForAssets = FileIOUtil.getJsonForAssets(context, "project.json")
        val gson = GsonBuilder().create()
        // Gson returns null for empty input, which the checks below allow for.
        val projectStage = gson.fromJson<ProjectStage>(jsonForAssets, object : TypeToken<ProjectStage?>(){}.type)
        if ("projectType" == type) {
            if (projectStage != null) {
                if (projectStage.projectTypeSearch != null) {
                    projectStage.projectTypeSearch.run {
                        areaBeanList = java.util.ArrayList()
                        for (projectTypeSearch in projectStage.projectTypeSearch) {
                            val areaBean = AreaBean(projectTypeSearch.id.toString() + "", projectTypeSearch.name)
                            val cityBeans: MutableList<CityBean> = java.util.ArrayList()
                            if (projectTypeSearch.hasType != null) {
                                for (hasType in projectTypeSearch.hasType) {
                                    val cityBean = CityBean(hasType.id.toString() + "", hasType.name)
                                    cityBeans.add(cityBean)
                                }
                            }
                            areaBean.hasCity = cityBeans
                            areaBeanList.add(areaBean)
                        }
                    }
                }
            }
        } else {
            projectStage?.projectStageSearch?.run {
                projectStage.projectStageSearch.run {
                    for (item in this) {
                        val areaBean = AreaBean(item.id.toString() + "", item.name)
                        val cityBeans: MutableList<CityBean> = java.util.ArrayList()
                        if (item.hasType != null) {
                            for (hasType in item.hasType) {
                                val cityBean = CityBean(hasType.id.toString() + "", hasType.name)
                                cityBeans.add(cityBean)
                            }
                        }
                        areaBean.hasCity = cityBeans
                        areaBeanList.add(areaBean)
                    }
                }
            }
        }
    }

    /**
     * 从本地assets获取省列表
     */
    private fun getProvinceAreaList(context: Context): ArrayList<AreaBean> {
        val jsonForAssets: String = FileIOUtil.getJsonForAssets(context, "area.json")
        val gson = GsonBuilder().create()
        return gson.fromJson<ArrayList<AreaBean>>(jsonForAssets, object : TypeToken<ArrayList<AreaBean?>?>() {}.type)
    }

    private fun initData() {
        // The first entry is only defaulted when nothing is selected yet, so a selection restored
        // by setSelectedData is kept.
        if (areaBeanList.isNotEmpty()&&!getFirstLevelIsSelected()) {
            areaBean = areaBeanList[0]
            areaBean?.selected = true
            changeCityList()
        }
    }

    private fun initListener() {
        popSecondLevelAdapter.setOnItemChildClickListener() { adapter, v, position ->
            if (v.id == R.id.item_city_tv) {
                val tv: TextView = v as TextView
                val cityBean = adapter.data[position] as CityBean
                //切换当前市的选中状态
                cityBean.seleced = !cityBean.seleced
                if (cityBean.seleced) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.blue))
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0)
                } else {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0)
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_191919))
                }
                //点击"全部"更新对应的省列表所有的选中状态
                if (cityBean.name == "全部") {
                    val cityBeanAdapterList = adapter.data
                    val count = cityBeanAdapterList.size
                    for (i in 1 until count) {
                        val cityBeanAdapter: CityBean = adapter.data[i] as CityBean
                        cityBeanAdapter.seleced = cityBean.seleced
                    }
                    popSecondLevelAdapter.notifyDataSetChanged()
                }
                //更新一级列表和已选列表的选中状态
                updateHeaderView(cityBean.id, cityBean.seleced)
                when (type) {
                    "projectStage" -> BuryingPointUtil.save(3000117206L)
                    "projectType" -> BuryingPointUtil.save(3000117210L)
                }
            }
        }
        //设置监听
        popFirstLevelAdapter.setOnItemClickListener { adapter, view, position ->
            areaBeanList.forEach {
                //取消全部的选择
                it.selected = false
            }
            //选择某个省
            areaBeanList[position].let {
                it.selected = true
                areaBean = it
            }
            //刷新列表
            popFirstLevelAdapter.notifyDataSetChanged()
            //选择对应市
            changeCityList()
            when (type) {
                "projectStage" -> BuryingPointUtil.save(3000117205L)
                "projectType" -> BuryingPointUtil.save(3000117209L)
            }
        }
        headerTv?.click {
            areaBean?.let {
                val cityBeanList = it.hasCity
                //当前已选中的市
                val count = it.hasCity.filter { it.seleced }
                if (count.size == cityBeanList.size) {
                    //已全部选中，则取消全部
                    cityBeanList.forEach {
                        it.seleced = false
                    }
                    areaBean?.anySelected = false
                    headerTv?.setTextColor(ContextCompat.getColor(context, R.color.color_191919))
                    headerTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0)
                    allSelectedProvinceList.remove(areaBean)
                } else {
                    //全部变蓝
                    cityBeanList.forEach {
                        it.seleced = true
                    }
                    areaBean?.anySelected = true
                    headerTv?.setTextColor(ContextCompat.getColor(context, R.color.blue))
                    headerTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0)
                    if (!allSelectedProvinceList.contains(areaBean)) {
                        allSelectedProvinceList.add(areaBean!!)
                    }
                }
                popSecondLevelAdapter.notifyDataSetChanged()
                //有购买地区时跳过第一项
                val selectedIndex = if(TextUtils.isEmpty(payAreas)) 0 else 1
                //选中其他项时，取消该项的选中状态
                if (it !== areaBeanList[selectedIndex] && (areaBeanList[selectedIndex].id == "2703" || areaBeanList[selectedIndex].id == "1000") && areaBean!!.anySelected && (areaBeanList[selectedIndex].anySelected || areaBeanList[selectedIndex].selected)) {
                    areaBeanList[selectedIndex].selected = false
                    areaBeanList[selectedIndex].anySelected = false
                    areaBeanList[selectedIndex].hasCity.forEach {
                        it.seleced = false
                    }
                    allSelectedProvinceList.remove(areaBeanList[selectedIndex])
                    popFirstLevelAdapter.notifyDataSetChanged()
                }
                //购买地区
                //当前项包含在购买地区中时，同步购买地区中对应项的选中状态
                if (!TextUtils.isEmpty(payAreas) && it !== areaBeanList[0] && payAreas.contains(it.id)) {
                    //点击前已全部选中，则是取消
                    if (count.size == cityBeanList.size) {
                        // Counts purchased-area items still selected after clearing the mirrored
                        // one. At zero, the whole purchased-area entry leaves the selection.
                        var unSelectCount = 0
                        areaBeanList[0].hasCity.forEach { selectedData ->
                            if (TextUtils.equals(areaBean?.id, selectedData.id)) {
                                //购买地区中的对应项取消选中
                                selectedData.seleced = false
                            }
                            if (selectedData.seleced) {
                                unSelectCount++
                            }
                        }
                        popSecondLevelAdapter.notifyDataSetChanged()
                        if(unSelectCount == 0){
                            //购买地区中已无选中项
                            areaBeanList[0].selected = false
                            areaBeanList[0].anySelected = false
                            allSelectedProvinceList.remove(areaBeanList[0])
                            popFirstLevelAdapter.notifyDataSetChanged()
                        }
                    }else{
                        areaBeanList[0].hasCity.forEach { selectData ->
                            if( TextUtils.equals(areaBean?.id, selectData.id)){
                                selectData.seleced = true
                                areaBeanList[0].anySelected = true
                            }
                        }
                        if(!allSelectedProvinceList.contains(areaBeanList[0])){
                            allSelectedProvinceList.add(areaBeanList[0])
                        }
                        popFirstLevelAdapter.notifyDataSetChanged()
                    }
                }
                //更新确定按钮上的已选个数
                updateConfirmNum()
            }
        }
        //点击事件
        findViewById<BLTextView>(R.id.submit_tv).clickWithTrigger {
            //点击确定时获取选中的数据
            lastClickProvince = areaBean
            // 使用HashSet存储id和name，避免重复添加
            val allSelectedProvinceIds = HashSet<String?>()
            val allSelectedProvinceNames = HashSet<String?>()
            for (item in allSelectedProvinceList) {
                if (item.hasCity != null) {
                    // The list can still hold entries whose flags were cleared, so only entries
                    // with some selection count.
                    if (!(item.anySelected || item.selected)) {
                        continue
                    }
                    // A catch-all entry wins outright. Everything gathered so far is dropped, only
                    // this entry is kept, and later entries are ignored.
                    if (item.id == "2703"||item.id =="1000") {
                        //选中了2703或1000这一总项时，清空已保存的值，只保留这一项
                        allSelectedProvinceIds.clear()
                        allSelectedProvinceIds.add(item.id)
                        allSelectedProvinceNames.clear()
                        allSelectedProvinceNames.add(item.name)
                        break
                    }
                    val cityBeanList = item.hasCity
                    val selectedCityCount = cityBeanList.count { it.seleced }
                    for (city in cityBeanList) {
                        //该项下全部选中时只保存该项本身
                        if (selectedCityCount == cityBeanList.size) {
                            allSelectedProvinceIds.add(item.id)
                            allSelectedProvinceNames.add(item.name)
                            break
                        }
                        if (city.seleced) {
                            allSelectedProvinceIds.add(city.id)
                            allSelectedProvinceNames.add(city.name)
                        }
                    }
                }
            }
            // Every value is followed by a comma, e.g. "11,12,". An empty selection gives "". The
            // order inside each string follows HashSet iteration and is unspecified.
            val resultIds = StringBuilder()
            val resultNames = StringBuilder()

            for (id in allSelectedProvinceIds) {
                resultIds.append(id).append(",")
            }
            for (name in allSelectedProvinceNames) {
                resultNames.append(name).append(",")
            }
            submitClick(resultIds.toString(), resultNames.toString())
            dismiss()
        }
        //清空省份选择，默认选择第一个
        findViewById<BLImageView>(R.id.iv_reset).clickWithTrigger {
            clearSelect()
            updateConfirmNum()
            when (type) {
                "projectStage" -> BuryingPointUtil.save(3000117207L)
                "projectType" -> BuryingPointUtil.save(3000117211L)
            }
        }
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
    }

    private fun initView() {
        //默认高度
        val fullActivityHeight: Int = ScreenUtils.getFullActivityHeight(context)
        val llContent = findViewById<BLLinearLayout>(R.id.ll_content)
        // Uses the same 0.88 factor as getMaxHeight, so the content fills the popup's full height.
        llContent.minimumHeight = (fullActivityHeight * 0.88f).toInt()
        headerView = LayoutInflater.from(context).inflate(R.layout.city_list_header_view, null, false)
        headerTv = headerView?.findViewById(R.id.item_header_city_tv)
        findViewById<RecyclerView>(R.id.rv_second_level).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_second_level).adapter = popSecondLevelAdapter
        popSecondLevelAdapter.setType(type);
        popSecondLevelAdapter.setNewData(cityBeanList)
        findViewById<RecyclerView>(R.id.rv_first_level).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_first_level).adapter = popFirstLevelAdapter
        popFirstLevelAdapter.setNewData(areaBeanList)
        if (type == "projectStage") {
            headerTv?.text = "全部"
            findViewById<TextView>(R.id.tv_title).text = "选择项目阶段"
            findViewById<BLTextView>(R.id.tv_top_hint).text = HtmlUtil.loadHtml("为了匹配到更精准的拟建项目<br>请<font color='#1C448B'>选择关注的项目阶段</font>")
        } else if (type == "projectType") {
            headerTv?.text = "全部"
            findViewById<TextView>(R.id.tv_title).text = "选择项目类型"
            findViewById<BLTextView>(R.id.tv_top_hint).text = HtmlUtil.loadHtml("为了匹配到更精准的拟建项目<br>请<font color='#1C448B'>选择关注的项目类型</font>")
        }
    }

    // ArraySet makes a city reached twice count once. The button is disabled while the count is
    // zero.
    private fun updateConfirmNum() {
        selectedCityList.clear()
        // The purchased-area entry is skipped because its items are either shared city instances
        // or mirrors of provinces, and counting them would count the same choice twice.
        val firstProvinceList = allSelectedProvinceList
        for (provinceList in firstProvinceList) {
            if ("购买地区" == provinceList.name) {
                continue
            }
            val cityList = provinceList.hasCity
            for (city in cityList) {
                if (city.seleced) {
                    selectedCityList.add(city)
                }
            }
        }
        findViewById<BLTextView>(R.id.submit_tv)?.isEnabled = !selectedCityList.isEmpty()
        findViewById<BLTextView>(R.id.submit_tv)?.text = "确定（已选" + selectedCityList.size + "个）"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_stage_and_type
    }

    override fun getMaxHeight(): Int {
        return (ScreenUtils.getFullActivityHeight(context) * 0.88f).toInt()
    }

    /**
     * 更新当前项的选中状态及相关的一级列表、已选列表数据
     */
    private fun updateHeaderView(cityId: String, select: Boolean) {
        if (areaBean == null) return
        //选中
        if (select) {
            if (!allSelectedProvinceList.contains(areaBean)) {
                allSelectedProvinceList.add(areaBean!!)
            }
            // Ids 2703 and 1000 are exclusive catch-all entries. Selecting one clears every other
            // entry's flags, and selecting anything else clears them.
            if (areaBean!!.id == "2703"||areaBean!!.id == "1000") {
                //选中2703或1000这一总项时，需要清空其他项的选中状态
                if("city" == type){
                    //城市时保留2703
                    for (index in 0 until areaBeanList.size) {
                        val bean = areaBeanList[index]
                        if (bean.id!= "2703") {
                            bean.selected = false
                            bean.anySelected = false
                            bean.hasCity.forEach {
                                it.seleced = false
                            }
                        }
                    }
                }else{
                    //其他类型保留1000
                    for (index in 0 until areaBeanList.size) {
                        val bean = areaBeanList[index]
                        if (bean.id!= "1000") {
                            bean.selected = false
                            bean.anySelected = false
                            bean.hasCity.forEach {
                                it.seleced = false
                            }
                        }
                    }
                }
            } else {
                //选中其他项时取消已选列表中2703或1000总项的选中状态
                for (item in allSelectedProvinceList) {
                    if (item.id == "2703"||item.id == "1000") {
                        item.selected = false
                        item.anySelected = false
                        item.hasCity.forEach {
                            it.seleced = false
                        }
                    }
                }
            }
            // The current entry is the purchased-area entry. The first-level entry whose id equals
            // the clicked item is fully selected too; the search starts at 1 to skip the
            // purchased-area entry itself.
            if (!TextUtils.isEmpty(payAreas) && TextUtils.equals(areaBean?.id, payAreas)) {
                //在购买地区中选中时，同步选中一级列表中对应的项
                val size = areaBeanList.size
                for (index in 1 until size) {
                    val selectedData = areaBeanList[index]
                    if (TextUtils.equals(selectedData.id, cityId) ) {
                        selectedData.selected = true
                        selectedData.anySelected = true
                        selectedData.hasCity.forEach {
                            it.seleced = true
                        }
                        if(!allSelectedProvinceList.contains(selectedData)){
                            allSelectedProvinceList.add(selectedData)
                        }
                        break
                    }
                }
            }
            areaBean!!.anySelected = true
            if (areaBean === areaBeanList!![0]) {
                changAllCheck()
            } else {
                changAllCheck()
                //当前项包含在购买地区中时，需要同步购买地区中对应项的选中状态
                if (!TextUtils.isEmpty(payAreas) && payAreas.contains(areaBean?.id!!)) {
                    // allSelected was just refreshed by changAllCheck above, so it reflects this
                    // click.
                    if (areaBean?.allSelected ?: false) {
                        areaBeanList[0].hasCity.forEach { selectedData->
                            if( TextUtils.equals(areaBean?.id, selectedData.id)){
                                areaBeanList[0].anySelected = true
                                selectedData.seleced = true

                            }
                        }
                        if(!allSelectedProvinceList.contains(areaBeanList[0])){
                            allSelectedProvinceList.add(areaBeanList[0])
                        }
                    } else {
                        var unSelectCount = 0
                        areaBeanList[0].hasCity.forEach { selectData ->
                            if (TextUtils.equals(areaBean?.id, selectData.id)) {
                                selectData.seleced = false
                            }
                            if (selectData.seleced) {
                                unSelectCount++
                            }
                        }
                        if (unSelectCount > 0) {
                            areaBeanList[0].anySelected = true
                        } else {
                            areaBeanList[0].anySelected = false
                            allSelectedProvinceList.remove(areaBeanList[0])
                        }
                    }
                }
            }
            popFirstLevelAdapter.notifyDataSetChanged()
        } else {
            //取消选中时，第一项是2703或1000总项则取消其选中状态
            if (areaBeanList[0].id == "2703"||areaBeanList[0].id == "1000") {
                areaBeanList[0].selected = false
                areaBeanList[0].anySelected = false
                areaBeanList[0].hasCity.forEach {
                    it.seleced = false
                }
                allSelectedProvinceList.remove(areaBeanList[0])
            }
            headerTv?.setTextColor(resources.getColor(R.color.black))
            headerTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0)
            val cityUnSelectData = areaBean?.hasCity?.filter { !it.seleced }
            // anySelected only becomes false once no child is left selected.
            if (cityUnSelectData!!.size == areaBean?.hasCity!!.size) {
                areaBean!!.anySelected = false
            }
            //该项下没有选中的市时从已选列表移除
            if(!areaBean!!.anySelected){
                allSelectedProvinceList.remove(areaBean)
            }
            //购买地区处理
            if (!TextUtils.isEmpty(payAreas) && areaBean!==areaBeanList[0]&&payAreas.contains(areaBean?.id!!)) {
                var unSelectDataSize = 0
                areaBeanList[0].hasCity.forEach { selectData->
                    if (TextUtils.equals(areaBean?.id, selectData.id)) {
                        //购买地区中的对应项取消选中
                        selectData.seleced = false
                    }
                    if(selectData.seleced){
                        unSelectDataSize ++
                    }
                }
                if(unSelectDataSize == 0){
                    areaBeanList[0].selected = false
                    areaBeanList[0].anySelected = false
                    allSelectedProvinceList.remove(areaBeanList[0])
                }
            }
            //在购买地区中取消时，同步取消一级列表中对应项的选中状态
            if (!TextUtils.isEmpty(payAreas) && areaBean === areaBeanList[0]) {
                val size = areaBeanList.size
                for (index in 1 until size) {
                    val selectedData = areaBeanList[index]
                    if (TextUtils.equals(cityId, selectedData.id) ) {
                        selectedData.selected = false
                        selectedData.anySelected = false
                        selectedData.hasCity.forEach { it.seleced = false }
                        allSelectedProvinceList.remove(selectedData)
                    }
                }
            }
        }
        updateConfirmNum()
        popFirstLevelAdapter.notifyDataSetChanged()
    }
    // Returns the id (or the name when isUserIdOrName is false) of areaBean, else of cityBean,
    // else "". This lets setSelectedData match by id or by name with one comparison.
    private fun userAreaIdOrNameVerify(isUserIdOrName: Boolean, areaBean: AreaBean?, cityBean: CityBean?): String {
        var id = ""
        if (isUserIdOrName) {
            //用id
            id = if (areaBean != null) {
                areaBean.id
            } else if (cityBean != null) {
                cityBean.id
            } else {
                ""
            }
        } else {
            //用name
            id = if (areaBean != null) {
                areaBean.name
            } else if (cityBean != null) {
                cityBean.name
            } else {
                ""
            }
        }
        return id
    }


    // The selected list is emptied first, then clearSelect re-adds the first entry, so its flags
    // and the selected list agree.
    override fun onDismiss() {
        super.onDismiss()
        //关闭时重置选中状态
        clearAllSelectedProvince()
        clearSelect()
        updateConfirmNum()
    }

    // setAreaIds or addPayAreas may have replaced the first-level data after onCreate, so the
    // second level is rebuilt each time.
    override fun onShow() {
        super.onShow()
        //切换维度 需要刷新适配器
        changeCityList()
        updateConfirmNum()
    }

    // "2703" loads the whole province list unfiltered. Otherwise only provinces whose id is listed
    // are kept, in area.json order rather than input order. An empty string leaves the list empty.
    fun setAreaIds(areaIds: String) {
        // The old list is emptied in place before being replaced or refilled.
        areaBeanList.clear()
        if ("2703" == areaIds) {
            areaBeanList = getProvinceAreaList(context)
            popFirstLevelAdapter.setNewData(areaBeanList)
            return
        }
        if (TextUtils.isEmpty(areaIds)) return
        allProvinceList = getProvinceAreaList(context)
        val split = areaIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        val dataValue = split.toList()
        if (allProvinceList.isNotEmpty()) {
            for (item in allProvinceList) {
                if (dataValue.contains(item.id)) {
                    areaBeanList.add(item)
                }
            }
            popFirstLevelAdapter.setNewData(areaBeanList)
        }
    }

    // Inserts the purchased-area entry at index 0 of the current list, so it is meant to follow
    // setAreaIds. Lookups use allProvinceList.
    fun addPayAreas(payAreas: String) {
        if (!TextUtils.isEmpty(payAreas)) {
            val bean = AreaBean(payAreas, "购买地区")
            val cityDatas: MutableList<CityBean> = ArrayList()
            val split = payAreas.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val dataValue = split.toList()
            for (item in dataValue) {
                allProvinceList.forEach {
                    if (TextUtils.equals(item, it.id)) {
                        cityDatas.add(CityBean(it.id, it.name))
                        // Acts as continue: this province's cities are not searched, but the next
                        // province is.
                        return@forEach
                    }
                    for (i in it.hasCity) {
                        if (TextUtils.equals(item, i.id)) {
                            // The same CityBean instance is shared with the province here, so
                            // toggling it in either list changes both. A province id instead gets
                            // a new CityBean, whose flag has to be mirrored by hand (header click
                            // and updateHeaderView).
                            cityDatas.add(i)
                        }
                    }
                }
            }
            bean.hasCity = cityDatas
            areaBeanList.add(0, bean)
            popFirstLevelAdapter.setNewData(areaBeanList)
            this.payAreas = payAreas
        }
    }

    /**
     * 根据传入的id恢复选中状态，id为空时按名称匹配
     * 一级项匹配上时：anySelected = true, allSelected = true，其下所有市选中
     * 市匹配上时：市选中，所属一级项anySelected = true
     */
    fun setSelectedData(cityId: String?, name: String?) {
        var dataValue: List<String>
        var userId = true
        if (TextUtils.isEmpty(cityId)) {
            if (!TextUtils.isEmpty(name)) {
                dataValue = name!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                userId = false
            } else {
                userId = true
                dataValue = listOf("")
            }
        } else {
            val split = cityId!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }

            dataValue = split.toList()
        }
        // Ids take priority over names. When both are empty, nothing changes.
        if (!TextUtils.isEmpty(cityId) || !TextUtils.isEmpty(name)) {
            //id优先，id为空时按名称匹配
            //先清空
            allSelectedProvinceList.clear()
            var tempBean: AreaBean? = null
            for (item in dataValue) {
                //根据item从areaBeanList 找到对应的datas
                if (areaBeanList.isEmpty()) {
                    continue
                }
                //先遍历省
                areaBeanList.forEach {
                    it.selected = false
                    //找到lastClickProvince 对应的内容
                    if (lastClickProvince != null && userAreaIdOrNameVerify(userId, lastClickProvince, null) == userAreaIdOrNameVerify(userId, it, null)) {
                        areaBean = it
                        it.selected = true
                    }
                    if (userAreaIdOrNameVerify(userId, it, null) == item) {
                        //省匹配上
                        it.anySelected = true
                        it.allSelected = true
                        it.hasCity.forEach { city ->
                            city.seleced = true
                        }
                        allSelectedProvinceList.add(it)
                        //只起到记录
                        tempBean = it
                    } else {
                        it.hasCity.forEach { city ->
                            if (userAreaIdOrNameVerify(userId, null, city) == item) {
                                it.anySelected = true
                                city.seleced = true
                                //只要有一个市匹配上，它所属的省也要显示被选中
                                allSelectedProvinceList.add(it)
                                //只起到记录最后的地市
                                tempBean = it
                            }
                        }
                    }

                }
            }
            //选中最后匹配到的一级项
            if (lastClickProvince == null && tempBean != null) {
                areaBeanList.forEach {
                    if (it === tempBean) {
                        it.selected = true
                        areaBean = it
                    }
                }
            }

        }
    }

    // Reset does not leave things empty: the first entry (the purchased-area entry when present)
    // ends up fully selected. An empty list is a no-op.
    fun clearSelect() {
        if(areaBeanList.isNotEmpty()){
            areaBeanList.forEach {
                it.selected = false
                it.anySelected = false
                val cityBeanList1 = it.hasCity
                if(cityBeanList1!=null && cityBeanList1.size>0) {
                    cityBeanList1.forEach {
                        it.seleced = false
                    }
                }
            }
            popFirstLevelAdapter.setNewData(areaBeanList)
            //选中第一个省
            areaBean = areaBeanList[0].apply {
                selected = true
                hasCity.forEach {
                    it.seleced = true
                }
                allSelectedProvinceList.add(this)
            }
            //更新市区
            changeCityList()
        }
    }
}
