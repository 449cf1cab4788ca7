package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.ProductNameBean;
import com.eltarix.yfb.bean.SupplierBusinessBean;

import java.util.List;

public interface SupInfoPerfectionTwoContract {


    abstract class Presenter extends BasePresenter<View> {

        /**
         * position is a list index. It is not sent to the server and is returned through delSucc
         * on success.
         */
        public abstract void delProduct(int productId, int position);

        public abstract void findAllProduct();

        public abstract void getSupplierBusiness();

        /**
         * Both strings go to the server unchanged.
         */
        public abstract void saveBusiness(String allApproach, String industryIndex);
    }

    interface View extends BaseView {

        void showSuupplierBusiness(SupplierBusinessBean businessBean);

        void showAllProduct(List<ProductNameBean> products);

        /**
         * Called only after a 200 response to the delete request.
         */
        void delSucc(int position);

        void saveBusinessSucc();
    }
}
