package com.eltarix.common_base.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * Stops the listed detail routes only when the caller put "interrupt" = true in the extras. All
 * other navigation continues unchanged.
 */
@Interceptor(priority = 1)
public class ZbInterceptorImpl implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // Extras may be null. A missing bundle or key reads as false, so the route proceeds.
        Bundle bundle = postcard.getExtras();
        boolean interrupt = false;
        if (bundle != null) {
            interrupt = bundle.getBoolean("interrupt");
        }
        // The path must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (path) {
            case "/module_app/activity/TenderDetailActivity":
                if (interrupt) {
                    // The flag is cleared on the same postcard before interrupting. When the
                    // interrupt handler navigates again with this postcard, it passes through
                    // instead of being stopped again. onInterrupt gets null, so no exception
                    // accompanies the interrupt.
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/module_subscribe/activity/ContractOpportunityActivity":
                if (interrupt) {
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/module_subscribe/activity/BidForecastActivity":
                if (interrupt) {
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/module_moreactivity/EnterpriseMonitorDetailActivity":
                if (interrupt) {
                    //设置当前的跳转为不拦截
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/module_app/activity/preBusinessOpportunityActivity":
                if (interrupt) {
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/module_appactivity/ProposedMessageDetailActivity":
                if (interrupt) {
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/module_appactivity/ExpandCustomerDetailActivity":
                if (interrupt) {
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/module_appactivity/HistoryWinTheBidActivity":
                if (interrupt) {
                    postcard.withBoolean("interrupt", false);
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            // Routes not listed are never interrupted, whatever their extras say.
            default:
                callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
    }
}
