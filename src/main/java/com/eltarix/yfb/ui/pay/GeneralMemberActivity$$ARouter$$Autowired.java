package com.eltarix.yfb.ui.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;

/**
 * Fills the annotated fields of GeneralMemberActivity from ARouter services and intent extras. The
 * keys equal the field names.
 */
public class GeneralMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GeneralMemberActivity substitute = (GeneralMemberActivity)target;
    substitute.businessSubService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
    substitute.searchWord = substitute.getIntent().getStringExtra("searchWord");
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // A missing int or boolean extra keeps the field's current value; a missing string extra sets
    // null.
    substitute.searchType = substitute.getIntent().getIntExtra("searchType", substitute.searchType);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
    substitute.isFromMorePayPC = substitute.getIntent().getStringExtra("isFromMorePayPC");
    substitute.isRecall = substitute.getIntent().getBooleanExtra("isRecall", substitute.isRecall);
  }
}
