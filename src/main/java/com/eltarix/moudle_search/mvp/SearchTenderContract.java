package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;

public interface SearchTenderContract {

    public interface View extends BaseView {

    }

    /**
     * Bound to SearchContract.View rather than this contract's own View.
     */
    abstract class Presenter extends BasePresenter<SearchContract.View> {
    }
}
