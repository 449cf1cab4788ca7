package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.PopFirstLevelAdapter
import com.eltarix.common_base.adapter.PopSecondLevelAdapter
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.CityBean

/**
 * Bottom popup with provinces on the left and their cities on the right. Tapping a city closes it
 * and passes that city's id and name to submitClick.
 */
class SingleSelectAreaPop(
    context: Context,
    private val selectAreaId: String? = null,
    val title: String? = "选择您的招标城市",
    private val submitClick: (String, String) -> Unit = { _, _ -> }
) : BottomPopupView(context) {
    private var cityBeanList: List<CityBean>? = null
    private var areaBeanList: ArrayList<AreaBean> = ArrayList()
    private var areaBean: AreaBean? = null
    private val popFirstLevelAdapter: PopFirstLevelAdapter by lazy {
        PopFirstLevelAdapter()
    }
    private val popSecondLevelAdapter: PopSecondLevelAdapter by lazy {
        PopSecondLevelAdapter()
    }


    private fun changeCityList() {
        cityBeanList = areaBean?.hasCity
        popSecondLevelAdapter?.setNewData(cityBeanList)
    }

    // If the asset or its parse is null, this returns and areaBeanList stays empty. Otherwise the
    // first parsed entry is dropped and never shown.
    private fun getCityAreaList() {
        val data: String = FileIOUtil.getJsonForAssets(context, "area.json") ?: return
        val gson = GsonBuilder().create()
        val type = object : TypeToken<List<AreaBean?>?>() {}.type
        val jsonList = gson.fromJson<MutableList<AreaBean>>(data, type) ?: return
        areaBeanList.addAll(jsonList)
        /*去掉第一项*/
        areaBeanList?.removeAt(0)
    }

    // Marks every province holding a city whose id equals areaId, and that city. If several match,
    // areaBean ends on the last one. With no match, areaBean is left unchanged.
    private fun getSelectedProvinceAndCity(areaId: String?) {
        if (areaBeanList?.isEmpty() == true) {
            return
        }
        areaBeanList?.forEach { provinceAreaBean ->
            val cityList = provinceAreaBean.hasCity
            cityList.forEach { cityAreaBean ->
                if (cityAreaBean.id == areaId) {
                    provinceAreaBean.selected = true
                    cityAreaBean.seleced = true
                    areaBean = provinceAreaBean
                }
            }
        }
        /*右边城市列表也需要同步更新*/
        changeCityList()
    }

    // The list must be loaded before anything can be marked. With no saved id and an empty list,
    // nothing is selected.
    private fun initData() {
        /*获取省市地区的列表数据*/
        getCityAreaList()
        /*选中默认的城市*/
        if (!TextUtils.isEmpty(selectAreaId)) {
            /*选中已经选择过的地区*/
            getSelectedProvinceAndCity(selectAreaId)
        } else if (areaBeanList?.isEmpty() == false) {
            /*没有选择过,默认左边第一个被选中*/
            areaBean = areaBeanList[0]
            areaBean?.selected = true
            changeCityList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            BuryingPointUtil.save(3000408212)
            dismiss()
        }
        // The tapped city is toggled and recoloured, and the popup closes either way. submitClick
        // runs only after the dismiss finishes, so the caller acts on a closed popup.
        popSecondLevelAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_city_tv) {
                val tv = view as TextView
                val data = adapter.data[position] as CityBean
                BuryingPointUtil.save(3000408211, "{\"area\":\"" + data.name + "\"}")
                data.seleced = !data.seleced
                if (data.seleced) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.blue))
                } else {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_191919))
                }
                /*关闭对话框*/
                dismissWith {
                    /*回调*/
                    submitClick.invoke(data.id, data.name)
                }
            }
        }
        // Clearing every province first keeps a single province marked. Both the old and new rows
        // change, so the whole list is redrawn.
        popFirstLevelAdapter.setOnItemClickListener { adapter, view, position ->
            areaBeanList.forEach { provinceAreaBean ->
                provinceAreaBean.selected = false
            }
            areaBean = areaBeanList[position]
            areaBean?.let {
                it.selected = true
                popFirstLevelAdapter.notifyDataSetChanged()
                /*右边城市列表也需要同步更新*/
                changeCityList()
            }
            BuryingPointUtil.save(3000408211, "{\"area\":\"" + areaBean?.name + "\"}")
        }
    }

    //初始化给控件赋值的
    private fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val llTopHint = findViewById<LinearLayout>(R.id.ll_top_hint)
        llTopHint.visibility = View.GONE
        val llBottomConfirm = findViewById<LinearLayout>(R.id.ll_bottom_confirm)
        llBottomConfirm.visibility = View.GONE
        /*二级*/
        findViewById<RecyclerView>(R.id.rv_second_level).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_second_level).adapter = popSecondLevelAdapter
        popSecondLevelAdapter.setType("city")
        // This already holds the selected province's cities, because initData runs before initView
        // in onCreate().
        popSecondLevelAdapter.setNewData(cityBeanList)
        /*一级*/
        findViewById<RecyclerView>(R.id.rv_first_level).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_first_level).adapter = popFirstLevelAdapter
        popFirstLevelAdapter.setNewData(areaBeanList)

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_stage_and_type
    }

    // Capped at 88% of the activity height, e.g. 2000 px gives 1760 px.
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getFullActivityHeight(context) * 0.88f).toInt()
    }

    // Order matters: the data is loaded first, then the views bind the loaded lists, then
    // listeners attach to the bound views and adapters.
    override fun onCreate() {
        super.onCreate()
        initData()
        initView()
        initListener()
    }
}
