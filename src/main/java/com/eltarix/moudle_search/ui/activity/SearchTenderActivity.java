package com.eltarix.moudle_search.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.base.BaseMVPActivity;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivitySearchTenderBinding;
import com.eltarix.moudle_search.mvp.SearchTenderContract;
import com.eltarix.moudle_search.mvp.SearchTenderPresenter;

/**
 * 招标
 */
@Route(path = "/module_search/acitivity/SeatchTenderActivity")
public class SearchTenderActivity extends BaseMVPActivity<SearchTenderPresenter, ActivitySearchTenderBinding> implements SearchTenderContract.View {
    /**
     * Reached through the ARouter path on the class. Every view callback is empty, so loading and
     * messages from the presenter have no visible effect.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_tender;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }
}
