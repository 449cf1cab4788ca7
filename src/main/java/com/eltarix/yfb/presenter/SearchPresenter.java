package com.eltarix.yfb.presenter;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.mvpBase.BasePresenter;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.SearchPageBean;
import com.eltarix.yfb.contract.SearchContract;

import java.util.concurrent.TimeUnit;

/**
 * 搜索页面，主搜索框
 *
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * 搜索配置页数据
     */
    private void handleSearchConfigResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        if (httpResult.getStatus() == 200) {
            SearchPageBean bean = (SearchPageBean) httpResult.getData();
            // A 200 reply with null data leaves the history unchanged.
            if (bean != null) {
                view.historySearch(bean.historyList);
            }
        } else {
            // loadError gets 1 for a non-200 reply and 0 for a request error or no network. The
            // message is the same in all three cases.
            view.loadError(1);
            view.showErrorMsg("网络不可用，请检查网络设置");
        }
    }

    private void handleSearchConfigError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        view.loadError(0);
        view.showErrorMsg("网络不可用，请检查网络设置");
    }

    @Override
    public void getSearchConfigPage() {
        if (!isViewAttached()) {
            return;
        }
        if (NetUtil.hasNet()) {
            // A reply slower than 15 seconds fails with a timeout and is handled by
            // handleSearchConfigError.
            RetrofitNocacheApi.Companion.getInstance().getService().searchConfigPage()
                    .timeout(15000L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(
                            httpResult -> handleSearchConfigResult(httpResult),
                            throwable -> handleSearchConfigError(throwable)
                    );
        } else {
            view.loadError(0);
            view.showErrorMsg("网络不可用，请检查网络设置");
        }

    }

    /******************************增删改查历史数据*********************************************************/
    /**
     * 删除搜索历史
     */
    @Override
    public void delSearchHistory(int id, String search) {
        // Without a network the delete is skipped silently. Results are ignored either way, so the
        // view is never told whether it worked.
        if (NetUtil.hasNet()) {
            int status = 10;
            RetrofitNocacheApi.Companion.getInstance().getService().delSearchHistory(status, search, id)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(
                            httpResult -> {
                                //此为异步，不需处理结果
                            },
                            throwable -> {
                                //此为异步，不需处理结果
                            }
                    );
        }
    }

}
