package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.SupplierBean;

public interface MySupplierContract {
    interface View extends BaseView {
        //供应商详情
        void showSupplierDetail(SupplierBean supplierBean);
    }


    /**
     * Loads the supplier detail. The result arrives only through showSupplierDetail.
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract public void getYfbMemberOfficialWebsite();
    }
}
