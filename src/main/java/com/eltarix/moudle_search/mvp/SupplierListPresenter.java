package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.SupplierListBean;

import java.util.concurrent.TimeUnit;

public class SupplierListPresenter extends SupplierListContract.Presenter {
    @Override
    public void getSupplierList(int currPage, String key, String areaId, boolean isRefresh) {
        // A refresh always requests page 1 and ignores currPage. After 15 seconds the request
        // fails and goes to the error handler.
        RetrofitNocacheApi.Companion.getInstance().getService().getSupplierList
                (key, areaId, isRefresh ? 1 : currPage)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> onSupplierListResult(isRefresh, httpResult)
                        , throwable -> onSupplierListError(throwable));
    }

    /**
     * Results are dropped unless a view is attached. isRefresh is forwarded unchanged to
     * showSupplierList.
     */
    private void onSupplierListResult(boolean isRefresh, HttpResult<SupplierListBean> httpResult) throws Exception {
        if (!isAttach()) {
            return;
        }
        if (httpResult.getStatus() == 200) {
            SupplierListBean data = httpResult.getData();
            viewReference.get().showSupplierList(data, isRefresh);
        } else {
            viewReference.get().requestFail(1);
        }
    }

    private void onSupplierListError(Throwable throwable) throws Exception {
        if (!isAttach()) {
            return;
        }
        // This path reports 0, telling it apart from a non-200 status.
        viewReference.get().requestFail(0);
    }
}
