package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.IndustryBean;

/**
 * Contract for the industry news list. The view receives the whole IndustryBean.
 */
public interface NewMsgContract {
    interface View extends BaseView {
        void getIndustryNews(IndustryBean industryBean);
    }

    abstract class Present extends BasePresenter<View> {
        public abstract void getNews();
    }
}
