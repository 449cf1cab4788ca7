package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.SubSettingBean

/**
 * 通用参数
 */
data class ExpandCustomerParam(
    var companyType: Int = 1,       // 公司类型(1/招标用户,2/中标用户,3/代理商用户)
    private var tenderAreaId: String? = "2703", // 地区id
    private var bidAreaId: String? = "2703", // 地区id
    private var proxyAreaId: String? = "2703", // 地区id
    private var tenderAreaName: String? = "全国", // 地区名称
    private var bidAreaName: String? = "全国", // 地区名称
    private var proxyAreaName: String? = "全国", // 地区名称
    private var tenderIsClickArea: Boolean = false, // 判断地区的弹出框是否点击确定
    private var bidIsClickArea: Boolean = false, // 判断地区的弹出框是否点击确定
    private var proxyIsClickArea: Boolean = false, // 判断地区的弹出框是否点击确定
    private var tenderIsClickKeyGroup: Boolean = false,// 判断关键词组合,弹出框是否有操作
    private var bidIsClickKeyGroup: Boolean = false,// 判断关键词组合,弹出框是否有操作
    private var proxyIsClickKeyGroup: Boolean = false,// 判断关键词组合,弹出框是否有操作
    var unitCode: Int? = 0,         // 筛选单位code
    var unitName: String? = null,   // 筛选单位名字
    private var tenderSortType: Int = 0,        // 排序类型
    private var bidSortType: Int = 0,        // 排序类型
    private var proxySortType: Int = 0,        // 排序类型
    var isClickUnitPopConfirm: Boolean = false, // 判断是否点击单位弹出框的确定
    var currentPage: Int = 1,

    private var tenderSubSettingInfo: SubSettingBean? = null,
    private var bidSettingInfo: SubSettingBean? = null,
    private var proxySubSettingInfo: SubSettingBean? = null,

    var companyNameTop: String? = null,
    var isFromPush: Boolean = false,

    var tenderGroupSubLists: MutableList<KeywordGroup> = arrayListOf(), // 关键词组合集合
    var bidGroupSubLists: MutableList<KeywordGroup> = arrayListOf(), // 关键词组合集合
    var proxyGroupSubLists: MutableList<KeywordGroup> = arrayListOf(), // 关键词组合集合

    var useGroupSub: Boolean = false,// 是否使用关键词组合订阅（true：关键词组合订阅（默认显示地区），false：关键词订阅（默认显示全国））
) {

    // companyType 1, 2 or 3 picks the tender, bid or proxy copy of each setting. Any other value
    // yields a fixed default here.
    fun getDiffAreaId():String? {
        return if (companyType == 1){
            tenderAreaId
        }else if (companyType == 2){
            bidAreaId
        }else if (companyType == 3){
            proxyAreaId
        }else{
            "2703"
        }
    }

    fun getDiffAreaName():String?{
        return if (companyType == 1){
            tenderAreaName
        }else if (companyType == 2){
            bidAreaName
        }else if (companyType == 3){
            proxyAreaName
        }else{
            "全国"
        }
    }

    // Unlike the other getters, an unknown companyType falls back to the tender list instead of an
    // empty default. The stored list itself is returned, so changes to it alter this object's
    // state.
    fun getDiffGroupSubLists():MutableList<KeywordGroup>{
        return if (companyType == 1){
            tenderGroupSubLists
        }else if (companyType == 2){
            bidGroupSubLists
        }else if (companyType == 3){
            proxyGroupSubLists
        }else{
            tenderGroupSubLists
        }
    }

    fun getDiffSortType():Int{
        return if (companyType == 1){
            tenderSortType
        }else if (companyType == 2){
            bidSortType
        }else if (companyType == 3){
            proxySortType
        }else{
            0
        }
    }

    fun getDiffSubSettingInfo():SubSettingBean?{
        return if (companyType == 1){
            tenderSubSettingInfo
        }else if (companyType == 2){
            bidSettingInfo
        }else if (companyType == 3){
            proxySubSettingInfo
        }else{
            null
        }
    }

    // 以逗号拼接非空的组合名称
    fun getGroupSubListString():String{
        val diffGroupSubLists = getDiffGroupSubLists()
        return if (diffGroupSubLists.isNotEmpty()){
            val sb = StringBuilder()
            // Destructuring takes component1 of KeywordGroup. Names are trimmed, and null or blank
            // ones are skipped without leaving an empty slot. For example, [" A ", null, "", "B"]
            // gives "A,B".
            diffGroupSubLists.forEach { (groupName) ->
                if (groupName != null && groupName.trim().isNotEmpty()){
                    if (sb.isNotEmpty()){
                        sb.append(",")
                    }
                    sb.append(groupName.trim())
                }
            }
            sb.toString()
        }else{
            ""
        }
    }

    // This resets all three types at once and reads useGroupSub, so that flag must be set first.
    // In group mode the id becomes "" for every type.
    fun setDefaultAreaId(){
        tenderAreaId = if (useGroupSub) "" else "2703"
        bidAreaId = if (useGroupSub) "" else "2703"
        proxyAreaId = if (useGroupSub) "" else "2703"
    }

    // Like setDefaultAreaId, this resets all three types from the current useGroupSub value.
    fun setDefaultAreaName(){
        tenderAreaName = if (useGroupSub) "地区" else "全国"
        bidAreaName = if (useGroupSub) "地区" else "全国"
        proxyAreaName = if (useGroupSub) "地区" else "全国"
    }

    fun getIsClickKeyGroupPopConfirm():Boolean{
        return if (companyType == 1){
            tenderIsClickKeyGroup
        }else if (companyType == 2){
            bidIsClickKeyGroup
        }else if (companyType == 3){
            proxyIsClickKeyGroup
        }else{
            false
        }
    }
    fun getIsClickAreaPopConfirm():Boolean{
        // Whenever the current area id is "2703" this returns false regardless of the stored flag.
        // The empty id that setDefaultAreaId writes in group mode is not "2703", so the flag still
        // counts there.
        return if (getDiffAreaId() == "2703"){
            false
        }else{
            if (companyType == 1){
                tenderIsClickArea
            }else if (companyType == 2){
                bidIsClickArea
            }else if (companyType == 3){
                proxyIsClickArea
            }else{
                false
            }
        }
    }

    // An unknown companyType leaves every field unchanged without any signal. The other setDiff
    // and setIs methods behave the same way.
    fun setDiffAreaId(areaId: String){
        if (companyType == 1){
            tenderAreaId = areaId
        }else if (companyType == 2){
            bidAreaId = areaId
        }else if (companyType == 3){
            proxyAreaId = areaId
        }
    }

    fun setDiffAreaName(areaName: String){
        if (companyType == 1){
            tenderAreaName = areaName
        }else if (companyType == 2){
            bidAreaName = areaName
        }else if (companyType == 3){
            proxyAreaName = areaName
        }
    }

    fun setDiffSortType(sortType: Int){
        if (companyType == 1){
            tenderSortType = sortType
        }else if (companyType == 2){
            bidSortType = sortType
        }else if (companyType == 3){
            proxySortType = sortType
        }
    }

    fun setDiffSubSettingInfo(subSettingInfo: SubSettingBean){
        if (companyType == 1){
            tenderSubSettingInfo = subSettingInfo
        }else if (companyType == 2){
            bidSettingInfo = subSettingInfo
        }else if (companyType == 3){
            proxySubSettingInfo = subSettingInfo
        }
    }


    // This stores the caller's list reference, so later changes to that list show up here.
    fun setGroupSubList(groupSubLists: MutableList<KeywordGroup>){
        if (companyType == 1){
            tenderGroupSubLists = groupSubLists
        }else if (companyType == 2){
            bidGroupSubLists = groupSubLists
        }else if (companyType == 3){
            proxyGroupSubLists = groupSubLists
        }
    }

    fun setIsClickArea(isClickArea: Boolean){
        if (companyType == 1){
            tenderIsClickArea = isClickArea
        }else if (companyType == 2){
            bidIsClickArea = isClickArea
        }else if (companyType == 3){
            proxyIsClickArea = isClickArea
        }
    }
    fun setIsClickKeyGroup(isClickArea: Boolean){
        if (companyType == 1){
            tenderIsClickKeyGroup = isClickArea
        }else if (companyType == 2){
            bidIsClickKeyGroup = isClickArea
        }else if (companyType == 3){
            proxyIsClickKeyGroup = isClickArea
        }
    }
}
