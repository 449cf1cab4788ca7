package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.callback.BaseErrorCallBack;
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams;
import com.eltarix.yfb.bean.MySubInfoList;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.SubSettingBean;

/**
 * Contract between the pre-commercial opportunity list screen and its presenter.
 */
public interface PreCommercialOpportunityListContract {

    interface View extends BaseView {
        /**
         * 更新Banner
         */
        void updateBanner(NewBannerList banner);

        void recordSearchLogId(String searchLogId);

        void showSubList(MySubInfoList subList, int currentPage,boolean hasNextPage);

        /**
         * The count arrives as a String, as the server sent it.
         */
        void showSubListCount(String countNum);

        void showSubSeting(SubSettingBean subSettingBean,boolean isRefresh);

        void loadError(int code);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取Banner列表
         */
        public abstract void getBanner(String appChannels, String batchNo);

        public abstract void getYfbNewSubList(MySubInfoListParams params, ScreenRequestParam screenRequestParam, Boolean hasNextPage);

        public abstract void getYfbNewSubListCount(MySubInfoListParams params, ScreenRequestParam screenRequestParam, Boolean hasNextPage);
        public abstract void getSubConfigure(String dictType, String batchno, boolean refresh, BaseErrorCallBack callBack);
        /**
         * The default does nothing, so presenters that do not need this call can skip overriding
         * it.
         */
        public void clientExcellentEnterpriseCache(int priceFileId){

        }
    }
}
