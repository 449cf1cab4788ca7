package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.moudle_subscribe.bean.NzxRequestParams;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.SubNzxSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.util.List;

/**
 * Contract between the project list screen and its presenter.
 */
public interface NzxProjectListContract {

    interface View extends BaseView {
        /**
         * 更新Banner
         */
        void updateBanner(NewBannerList banner);

        void showProjectList(List<TenderDetailBean> projectList,int currentPage,boolean hasNextPage);

        void setConfigure(SubNzxSettingBean settingInfo,boolean isRefresh);

        /**
         * The presenter passes 0 for network or thrown errors and 1 for a non-200 status.
         */
        void loadError(int code);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取Banner列表
         */
        public abstract void getBanner(String appChannels, String batchNo);

        public abstract void getMysubproject(NzxRequestParams params);

        /**
         * isRefresh is handed back unchanged to setConfigure.
         */
        public abstract void getMysubprojectConfigure(boolean isRefresh);
    }
}
