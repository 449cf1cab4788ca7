package com.eltarix.moudle_search.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;

public class SearchProductActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchProductActivity substitute = (SearchProductActivity) target;
        substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
        substitute.businessService = (BusinessService) ARouter.getInstance().build("/business/service/BusinessService").navigation();
        substitute.businessSubService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
        // Read from the launching intent's "isContractor" extra; it is null when the extra is
        // absent.
        substitute.isContractor = substitute.getIntent().getStringExtra("isContractor");
    }
}
