package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity;
import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.callback.BaseErrorCallBack;
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams;
import com.eltarix.yfb.bean.MySubInfoList;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;

/**
 * @describe: 订阅列表 接口
 */
public interface SubscribeListContract {

    /**
     * Callbacks the subscription list presenter drives once its requests finish.
     */
    interface View extends BaseView {

        /**
         * The int argument is named isRefresh, but it is passed as a number rather than a boolean.
         */
        void loadError(int isRefresh);

        void showSubList(MySubInfoList datas, int state, boolean isLoadMore);

        void showSubListCount(String counts);

        void showSubSeting(SubSettingBean datas, boolean isInitData);

        void updateBanner(final NewBannerList bannerData);

        /**
         * position refers to the same list index that refreshBidAd receives.
         */
        void updateBidAd(int position, TenderDetailBean bannerBean);

        void recordSearchLogId(String searchLogId);

        void setBidDetailInfo(BidDetailEntity bidDetailEntity);

        void setBidRecommendList(EnterpriseFreeRecommendBid bidDetailEntity);

        void bulkExportFail(CheckResponse exportCountResponse);

        /**
         * Receives the id, token, email and phone that the export needs.
         */
        void bulkExportZb(int id, String token, String email, String phone);

        void bulkExportWb(int id, String token, String email, String phone);
    }

    /**
     * Presenter bound to SubscribeListContract.View through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<SubscribeListContract.View> {
        public abstract void clientExcellentEnterpriseCache(int type);

        //订阅列表
        public abstract void getYfbNewSubList(MySubInfoListParams mySubInfoListParams, ScreenRequestParam requestParam, Boolean isShowPageOkDialog);

        //订阅总条数
        public abstract void getYfbNewSubListCount(MySubInfoListParams mySubInfoListParams, ScreenRequestParam requestParam, Boolean isShowPageOkDialog);

        //配置数据
        public abstract void getSubConfigure(String iphoneOnlineVason, String operationSystem, boolean isInitDatas, BaseErrorCallBack baseErrorCallBack);

        public abstract void getBanner(String searchType, String timeType);

        /**
         * The result comes back through View.updateBidAd with this same position.
         */
        public abstract void refreshBidAd(int position);

        public abstract void getBidDetail(String id);

        public abstract void getBidRecommendList(String id,String type);

        /**
         * Takes the same list parameters and screen parameters as getYfbNewSubList, plus an export
         * range given by excelNumType, filterNumber, startTime and endTime.
         */
        public abstract void bulkExportZb(int excelNumType, String filterNumber, String startTime, String endTime, final MySubInfoListParams mySubInfoListParams, ScreenRequestParam requestParam);

        public abstract void bulkExportWb(int excelNumType, String filterNumber, String startTime, String endTime, final MySubInfoListParams mySubInfoListParams, ScreenRequestParam requestParam);
    }

}
