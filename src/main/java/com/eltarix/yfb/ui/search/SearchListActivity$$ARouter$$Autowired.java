package com.eltarix.yfb.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;

/**
 * Fills SearchListActivity fields from its Intent extras and from services looked up by route
 * path.
 */
public class SearchListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type throws ClassCastException. The activity's Intent must be available
    // before this runs.
    SearchListActivity substitute = (SearchListActivity)target;
    substitute.fromSource = substitute.getIntent().getStringExtra("from");
    // Int extras fall back to the field's current value, so the field initializer acts as the
    // default. Absent string extras set the field to null.
    substitute.defaultStatus = substitute.getIntent().getIntExtra("winBidFrom", substitute.defaultStatus);
    substitute.defaultFlag = substitute.getIntent().getIntExtra("queryType", substitute.defaultFlag);
    substitute.diffPath = substitute.getIntent().getStringExtra("diffPath");
    substitute.businessService = (BusinessService) ARouter.getInstance().build("/business/service/BusinessService").navigation();
    substitute.businessSubService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
