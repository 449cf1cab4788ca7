/*
 * Fills MainTabActivity's service fields and share extras when ARouter injects it. Each of the
 * eight services is looked up by route path and cast to its interface. The two share values then
 * come from the launch intent.
 */
package com.eltarix.yfb.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.service.MeService
import com.eltarix.common_base.service.MoreService
import com.eltarix.common_base.service.MoreTestService
import com.eltarix.common_base.service.SearchService
import com.eltarix.common_base.service.SubscribeService

/**
 * Injects the @Autowired fields of MainTabActivity.
 */
class `MainTabActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if the target is not a MainTabActivity.
    val substitute = target as MainTabActivity
    // Each lookup builds a route from a path string and calls navigation(). The nullable cast
    // passes a null result through as a null field, while an object of a different type throws
    // ClassCastException.
    substitute.searchService = ARouter.getInstance().build("/module_search/service/SubscribeService").navigation() as SearchService?
    substitute.moreTestService = ARouter.getInstance().build("/module_more/service/MoreTestService").navigation() as MoreTestService?
    substitute.subscribeService = ARouter.getInstance().build("/module_subscribe/service/SubscribeService").navigation() as SubscribeService?
    substitute.moreService = ARouter.getInstance().build("/module_search/service/moreService").navigation() as MoreService?
    substitute.meService = ARouter.getInstance().build("/module_me/service/SubscribeService").navigation() as MeService?
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
    substitute.businessSubService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    substitute.appSharePageId = substitute.getIntent().getIntExtra("appSharePageId", substitute.appSharePageId)
    // Unlike appSharePageId, this has no fallback. getStringExtra returns null when the extra is
    // absent, so any value the field held is replaced by null.
    substitute.appShareContentId = substitute.getIntent().getStringExtra("appShareContentId")
  }
}
