package com.eltarix.common_base.weight

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.adapter.ProvinceReAdapter
import com.eltarix.common_base.callback.PopupDismissCallback
import com.eltarix.common_base.callback.ProvinceSelectedCallback
import com.eltarix.common_base.callback.ProvinceSubmitInterface
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.ProvincesBean

class ProvinceSelectorPopup(
    context: Context,
    private val submitListener: ProvinceSubmitInterface
) : PartShadowPopupView(context), ProvinceSelectedCallback {
    var ids = ""
    var names = ""
    var listIds: MutableList<String>? = null
    private var areaBeanList: List<ProvincesBean>? = null
    private var provinceReAdapter: ProvinceReAdapter? = null
    private var dismissCallback: PopupDismissCallback? = null

    init {
        getProvinceList()
    }

    override fun clickCallback(areaIds: String?) {
        submitListener.clickCallback(areaIds)
    }

    private fun setSelectedTv(data: ArrayList<ProvincesBean>?) {
        if (data == null || data.size == 0) {
            return
        }
        listIds = ArrayList()
        var selectName = ""
        var idS = ""
        var num = 0
        // Rebuilds the id, name and count results from scratch on every callback, so listIds is
        // replaced by a fresh list each time.
        outer@ for ((index, item) in data.withIndex()) {
            for ((position, bean) in item.provinceList.withIndex()) {
                if (bean.selected) {
                    if (index == 0) {
                        idS += "${bean.id},"
                        selectName += "${bean.name},"
                        num++
                        listIds?.add(bean.id)
                        // a selection in the first group ends the whole scan
                        break@outer
                    } else if (position != 0) {
                        idS += "${bean.id},"
                        selectName += "${bean.name},"
                        num++
                        listIds?.add(bean.id)
                    } else {
                        // The group's first entry holds a comma-joined id list, so it counts once
                        // per id: "11,12,13" gives 1 + (3 - 1) = 3.
                        num++
                        idS += "${bean.id},"
                        selectName += "${item.name},"
                        val ids = bean.id.split(",".toRegex())
                        num += ids.size - 1
                        listIds?.add(bean.id)
                        // the group's first entry stands for the whole group
                        break
                    }
                }
            }
        }
        // ids keeps its trailing comma ("11,12,") while names drops it ("A,B").
        ids = idS
        names = selectName.dropLastWhile { it == ',' }
        findViewById<TextView>(R.id.save_province_select_tv).text =
            "确定（已选${num}个）"
        // With nothing selected the confirm button stays disabled.
        findViewById<TextView>(R.id.save_province_select_tv).isEnabled =
            num != 0
        return
    }

    private fun submitBack() {
        // The cast yields null when listIds is a MutableList of another type, such as one passed
        // to setAreaId.
        submitListener.searchAreaSubmit(ids, names, listIds as? ArrayList<String>)
    }

    override fun getImplLayoutId(): Int {
        return com.eltarix.common_base.R.layout.popup_province_search
    }

    /**
     * Runs from init, so areaBeanList is filled before onCreate() hands it to the adapter.
     */
    fun getProvinceList() {
        val jsonForAssets =
            FileIOUtil.getJsonForAssets(
                context,
                "province.json"
            )
        val listType = object : TypeToken<List<ProvincesBean>>() {}.type
        areaBeanList = GsonBuilder().create().fromJson(jsonForAssets, listType)

    }

    override fun onCreate() {
        super.onCreate()
        this.provinceReAdapter = ProvinceReAdapter(this)
        provinceReAdapter?.setNewData(areaBeanList)
        provinceReAdapter?.setSingleSelect(false)
        findViewById<RecyclerView>(R.id.province_search_view)?.adapter =
            provinceReAdapter
        // Hands over any ids stored by setAreaId before the adapter existed.
        provinceReAdapter?.setSelected(listIds)
        findViewById<TextView>(R.id.save_province_select_tv)?.apply {
            clickWithTrigger {
                // submitBack runs only after the dismissal completes.
                dismissWith {
                    submitBack()
                }
            }
        }
    }

    override fun provinceCallback(data: ArrayList<ProvincesBean>?) {
        setSelectedTv(data)
    }

    override fun onDismiss() {
        super.onDismiss()
        if (dismissCallback != null) {
            dismissCallback!!.onPopupDismiss(1)
        }
    }

    fun setAreaId(areaId: MutableList<String>?) {
        // Before onCreate() builds the adapter the ids are kept in listIds; afterwards they go straight
        // to the adapter and listIds is left unchanged.
        if (provinceReAdapter == null) {
            listIds = areaId
        } else {
            provinceReAdapter?.setSelected(areaId)
        }
    }

    fun setDismissCallback(callback: PopupDismissCallback) {
        dismissCallback = callback
    }

}
