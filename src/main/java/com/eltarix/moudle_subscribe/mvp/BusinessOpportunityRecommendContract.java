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
 * 新商机推荐
 */
public interface BusinessOpportunityRecommendContract {
    /**
     * Presenter for the recommendation sub-page: banner, list, list count and subscription
     * configuration.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取banner
         */
        public abstract void getBanner(String type, String dataType);

        //获取新商机推荐子页面子列表
        public abstract void getYfbNewSubList(MySubInfoListParams searchLogId, ScreenRequestParam param, Boolean isShowLoading);

        //获取新商机推荐子页面子列表数据统计
        public abstract void getYfbNewSubListCount(MySubInfoListParams searchLogId, ScreenRequestParam param, Boolean isShowLoading);

        //获取订阅配置
        public abstract void getSubConfigure(String sortField, String showScreenCache, boolean v3Service,
                                             BaseErrorCallBack baseErrorCallBack);


        /**
         * This does nothing here and ignores length; subclasses may override it.
         */
        public void clientExcellentEnterpriseCache(int length){

        }

    }


    /**
     * getSubConfigure takes showScreenCache as a String, but the view gets it back as a boolean in
     * showSubSeting. recordSearchLogId passes back the id the list request returned.
     */
    interface View extends BaseView {

        //子列表
        void showSubList(MySubInfoList list, int index, boolean isHaveList);

        //子列表统计
        void showSubListCount(String count);

        //loading失败
        void loadError(int status);

        //顶部广告
        void updateBanner(NewBannerList banner);

        //记录列表返回Id
        void recordSearchLogId(String searchLogId);

        //订阅配置
        void showSubSeting(SubSettingBean subInfo, boolean showScreenCache);


    }

}
