package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

/**
 * 自动注入辅助类 —— TenderDetailActivity
 *
 * 实现 ISyringe 接口，将 Intent 传入的参数值及路由服务逐一赋值给 TenderDetailActivity 的字段。
 * ARouter 按类名查找此类，类名不可更改。
 */
class `TenderDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        // The cast throws ClassCastException if inject receives any type other than
        // TenderDetailActivity.
        val substitute = target as TenderDetailActivity

        // --- 服务与基础参数 ---------------------------------------------------
        substitute.businessService = ARouter.getInstance()
            .build("/business/service/BusinessService")
            .navigation() as BusinessService?

        substitute.provinceId = substitute.intent.getStringExtra("provinceId")
        // getStringExtra returns null for a missing key, so String fields lose any initial value
        // when the caller omits them.
        substitute.purchaseId = substitute.intent.getStringExtra("purchaseId")
        // Primitive extras default to the field's current value, so a missing key keeps the
        // field's initial value.
        substitute.zhongBiao = substitute.intent.getBooleanExtra("zhongBiao", substitute.zhongBiao)

        // navigation() yields null when no provider is registered at this path; the nullable cast
        // keeps null instead of throwing.
        substitute.appService = ARouter.getInstance()
            .build("/module_app/service/AppService")
            .navigation() as AppService?

        substitute.subService = ARouter.getInstance()
            .build("/business/service/SubService")
            .navigation() as BusinessSubService?

        // --- 搜索 / 列表相关参数 -------------------------------------------
        substitute.searchWord = substitute.intent.getStringExtra("searchWord") ?: substitute.searchWord
        // An extra stored under this key with a non-Int type is not converted; the field default
        // is used instead.
        substitute.searchType = substitute.intent.getIntExtra("searchType", substitute.searchType)
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
        substitute.itemType = substitute.intent.getIntExtra("itemType", substitute.itemType)
        substitute.directSearchKeyword = substitute.intent.getStringExtra("directSearchKeyword") ?: substitute.directSearchKeyword
        substitute.searchKey = substitute.intent.getStringExtra("searchKey") ?: substitute.searchKey
        substitute.isBrandPayLog = substitute.intent.getBooleanExtra("isBrandPayLog", substitute.isBrandPayLog)
        substitute.searchLogId = substitute.intent.getStringExtra("searchLogId")
        substitute.informationType = substitute.intent.getStringExtra("informationType")
        substitute.entryPage = substitute.intent.getIntExtra("entryPage", substitute.entryPage)
        substitute.diffPath = substitute.intent.getStringExtra("diffPath") ?: substitute.diffPath

        // --- 中标来源 ------------------------------------------------------
        substitute.winBidFrom = substitute.intent.getIntExtra("winBidFrom", substitute.winBidFrom)

        // --- 免费查看 / 推荐相关 -------------------------------------------
        substitute.freeView = substitute.intent.getStringExtra("freeView")
        // Every key here must match the name the caller passes to withString, withInt or
        // withBoolean.
        substitute.isScrollRecommendView = substitute.intent
            .getBooleanExtra("isScrollRecommendView", substitute.isScrollRecommendView)

        // --- 页面类型 ------------------------------------------------------
        substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType ?: 2)
    }
}
