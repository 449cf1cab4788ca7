package com.sytenia.business.area;

import com.eltarix.common_base.mvpBase.BaseView;
import com.eltarix.yfb.bean.AreaBean;

import java.util.List;

/**
 * MVP contract: the presenter loads the area list and hands it to the view.
 */
public interface AreaSearchActivityContract {
    interface View extends BaseView {
        void getProvinceAreaList(List<AreaBean> areaBeans);
    }

    interface Presenter {
        void getProvinceAreaList();
    }

    interface Model {

    }
}
