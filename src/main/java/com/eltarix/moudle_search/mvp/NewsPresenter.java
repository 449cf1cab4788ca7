package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.base_kotlin.HttpArrayResult;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;

import java.util.concurrent.TimeUnit;

public class NewsPresenter extends NewContract.Present {
    private void onTabResult(HttpArrayResult result) throws Exception {
        if (!isAttach()) {
            viewReference.get().loadError(1);
            return;
        }
        // Status 200 passes the tab list on. Any other status reports loadError(1).
        if (result.getStatus() == 200) {
            viewReference.get().getTab(result.getData());
        } else {
            viewReference.get().loadError(1);
        }
    }

    /**
     * Request errors, including the 15 s timeout, report loadError(0), so the view can tell them
     * apart from a bad status.
     */
    private void onTabError(Throwable e) throws Exception {
        if (isAttach()) {
            viewReference.get().loadError(0);
        }
    }

    @Override
    public void getTab(String key) {
        RetrofitNocacheApi.Companion.getInstance().getService()
                .articleGetTab()
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onTabResult
                        , this::onTabError);
    }
}
