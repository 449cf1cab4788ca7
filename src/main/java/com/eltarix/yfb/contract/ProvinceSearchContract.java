package com.eltarix.yfb.contract;

import com.eltarix.common_base.mvpBase.BaseView;
import com.eltarix.yfb.bean.ProvincesBean;

import java.util.ArrayList;

public interface ProvinceSearchContract {
    interface View extends BaseView{
        /**
         * Despite its name, this delivers the list to the View; the request itself is
         * Presenter.getProvinceList.
         */
        void getProvinceList(ArrayList<ProvincesBean> provincesList);
    }

    interface Model{

    }

    interface Presenter{
        void getProvinceList();
    }
}
