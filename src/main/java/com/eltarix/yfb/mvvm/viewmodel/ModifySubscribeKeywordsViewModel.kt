package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.ProvincesBean

class ModifySubscribeKeywordsViewModel : BaseViewModel() {

    //申请订阅组请求数据
    val subscribeKeywordGroup = MutableLiveData<List<SubscribeKeywordGroup>>()

    //删除单个分组的返回数据
    val deleteSubKeywordGroup = MutableLiveData<Any>()

    //用于地区展示
    private var provincesBeanList: ArrayList<ProvincesBean>? = ArrayList<ProvincesBean>().apply {
        // Filled once when the view model is built; a missing or unreadable asset leaves the list
        // empty instead of failing.
        addAll(loadProvinceList())
    }

    /**
     * 从 assets 加载省份城市列表
     */
    private fun loadProvinceList(): List<ProvincesBean> {
        return try {
            val json = FileIOUtil.getJsonForAssets(BaseApplication.getAppContext(), "province.json")
            val type = object : TypeToken<List<ProvincesBean>>() {}.type
            // Gson returns null for empty input, hence the empty-list fallback.
            Gson().fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun deleteSubGroup(id: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.deleteSubGroup(id)
            },
            {
                deleteSubKeywordGroup.postValue(it)
            },
            {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    //订阅组中的地区根据编号匹配地区名称
    fun getProvinceNamesByIds(ids: String): String {
        // Ids are split on commas and trimmed, so "11, 12" matches cities "11" and "12"; repeated
        // ids collapse in the set.
        val idSet = ids.split(",").map { it.trim() }.toSet()
        val names = ArrayList<String>()

        provincesBeanList?.forEach { province ->
            province.provinceList?.forEach { city ->
                if (idSet.contains(city.id) && city.name != "全部") {
                    city.name?.let { names.add(it) }
                }
            }
        }

        // Names follow province-list order, not id order; cities named "全部" and null names are
        // skipped.
        return names.joinToString(",")
    }

    fun getSubGroup(submissionType: Int) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getSubGroup(submissionType)
            },
            { it ->
                // 根据地区编号添加地区名称
                it?.forEach { group ->
                    group?.let {
                        // A null area is passed on as an empty string, so the lookup never
                        // receives null.
                        val areaId = it.area ?: ""
                        it.areaName = getProvinceNamesByIds(areaId)
                    }
                }
                subscribeKeywordGroup.postValue(it)
            },
            {
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }
}
