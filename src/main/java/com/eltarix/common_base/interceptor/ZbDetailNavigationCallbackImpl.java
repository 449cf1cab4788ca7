package com.eltarix.common_base.interceptor;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.yfb.bean.SubSettingBean;

/*招标详情跳转拦截callback*/
public class ZbDetailNavigationCallbackImpl implements NavigationCallback {
    /**
     * 0 selects the tender free-limit window. Any other value selects the project window.
     */
    private int type;
    private SubSettingBean settingBean;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;
    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;
    private Activity activity;

    public ZbDetailNavigationCallbackImpl(Activity contenxt, int type) {
        // Must run before the null check below, because it fills the @Autowired services. If a
        // service can't be resolved it stays null, and settingBean stays null too.
        ARouter.getInstance().inject(this);
        this.activity = contenxt;
        this.type = type;
        if (businessSubService != null) {
            settingBean = businessSubService.getSubSetinfo("1");
        }
    }

    @Override
    public void onFound(Postcard postcard) {
        System.err.println("onInterrupt找到了");
    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        System.err.println("onInterrupt跳转成功了");
    }

    /**
     * Called when an interceptor stops the route. The postcard is handed to the window, and the
     * settings are fetched again if none were loaded at construction.
     */
    @Override
    public void onInterrupt(Postcard postcard) {
        System.err.println("onInterrupt");
        // The window needs all three, so without them the interrupt is only logged.
        if (businessService == null || activity == null || businessSubService == null) {
            System.err.println("onInterruptError");
            return;
        }
        if (type == 0) {
            businessService.showEnterFreeLimitWindow(activity, postcard, settingBean != null ? settingBean : businessSubService.getSubSetinfo("1"),appService);
        } else {
            businessService.showProjectEnterFreeLimitWindow(activity, postcard, settingBean != null ? settingBean : businessSubService.getSubSetinfo("1"),appService);
        }
    }
}
