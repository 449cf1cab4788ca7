package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.moudle_subscribe.bean.MySection;

import java.util.List;

/**
 * Pairs the subscription page view with its presenter.
 */
public interface SubscribeContract {

    interface View extends BaseView {
        void showNotify(boolean isOpen);

        void onError(int isRefresh);

        /**
         * isRefresh and isLoadMore tell the view whether to replace the list or append to it.
         */
        void showSubList(List<MySection> datas, boolean isRefresh, boolean isLoadMore);

        void showEmptyView();

    }

    /**
     * Presenter bound to SubscribeContract.View through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<SubscribeContract.View> {
        //订阅详情列表
        public abstract void getYfbNewSubShowDatas(String subId, boolean isRefresh, boolean isLoadMore);

        //关闭推送
        public abstract void closeNotify(int type);

        //提醒推送开关状态
        public abstract void requireNotifyStatus(int type, boolean isMsg);

        //点击进入自定义页
        public abstract void clickInfoByType(String moudleType, String entryUrl, String openUrl, String qlmModuleTypeParam, String menuName);

        //点击进入分组页面消息
        public abstract void clickGroupPageNewsEntrance(String groupID, int type);

    }

}
