package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.SupplierListBean;

public interface SupplierListContract {
    interface View extends BaseView {
        void showSupplierList(SupplierListBean supplierList, boolean isRefresh);

        /**
         * state is 1 for a non-200 status and 0 for a request error or timeout.
         */
        void requestFail(int state);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getSupplierList(int page, String key, String areaId, boolean isRefresh);
    }
}
