package com.eltarix.yfb.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;

public class AppStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppStartActivity substitute = (AppStartActivity)target;
    substitute.businessSubService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
    substitute.businessService = (BusinessService) ARouter.getInstance().build("/business/service/BusinessService").navigation();
    // Absent int extras keep the field initializer, such as -1 or 0.
    substitute.pageId = substitute.getIntent().getIntExtra("pageId", substitute.pageId);
    // getStringExtra returns null for an absent extra, which replaces the "" initializers with
    // null.
    substitute.wecomRecordId = substitute.getIntent().getStringExtra("appWecomRecordId");
    substitute.isContractor = substitute.getIntent().getStringExtra("isContractor");
    substitute.destinationPageId = substitute.getIntent().getIntExtra("destinationPageId", substitute.destinationPageId);
    substitute.sourceId = substitute.getIntent().getIntExtra("sourceId", substitute.sourceId);
    substitute.wxPageId = substitute.getIntent().getIntExtra("wxPageId", substitute.wxPageId);
    substitute.appSharePageId = substitute.getIntent().getIntExtra("appSharePageId", substitute.appSharePageId);
    substitute.appShareContentId = substitute.getIntent().getStringExtra("appShareContentId");
    substitute.appShareLogId = substitute.getIntent().getStringExtra("appShareLandPageLogId");
    substitute.uuid = substitute.getIntent().getStringExtra("uuid");
  }
}
