package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.SupplierBean;

/**
 * Contract for the supplier detail screen. The view receives the detail bean and the collected
 * state.
 */
public interface SupplierDetailContract {
    interface View extends BaseView {
        void showSupplierDetail(SupplierBean supplierDetail);

        void updateCollected(boolean isCollect);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getYfbMemberOfficialWebsite(String memberId);

        /**
         * Called with the boolean and memberId. The collected state reaches the view through
         * updateCollected.
         */
        public abstract void collectDianZan(boolean collectDianZan, String memberId);
    }
}
