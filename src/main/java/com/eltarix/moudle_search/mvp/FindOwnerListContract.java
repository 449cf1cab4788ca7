package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.yfb.bean.OwnerBean;

/**
 * Contract for the owner project list. clickAction reports a tap on an item and expects nothing
 * back.
 */
public interface FindOwnerListContract {
    interface View extends BaseView {
        //获取项目列表
        void showProjectList(OwnerBean ownerBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取项目列表
        abstract public void getYfblmProjectList(int yflmArticleId);
        //点击行为
        abstract public void clickAction(int accompanysId);
    }
}
