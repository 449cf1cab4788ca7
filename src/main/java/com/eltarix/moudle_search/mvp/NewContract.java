package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.Tab;

import java.util.List;

public interface NewContract {
    interface View extends BaseView {
        /**
         * NewsPresenter passes 1 for a reply other than 200 and 0 for a failed request.
         */
        void loadError(int isLoadMore);

        void getTab(List<Tab> tabList);
    }

    abstract class Present extends BasePresenter<View> {

        abstract public void getTab(String key);

    }
}
