package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.ContactInfo;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.util.List;

/**
 * 新商机推荐
 */
public interface BusinessListContract {
    /**
     * Presenter for the recommendation and subscription lists; every result goes back through
     * View.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取banner
         */
        public abstract void getBanner(String type, String dataType);

        //获取联系人列表
        public abstract void getContactList(String sortField, String keyword);

        //推荐列表请求
        public abstract void getRecommendList(int pageNo, int pageSize);


        //订阅列表
        public abstract void getSubList(int pageIndex, int pageSize, String key, String color, boolean shouldShowloading);


        //订阅或者取消订阅
        public abstract void operateSubscribe(String scopeGroupId, boolean isSubscribe);


        //修改订阅名称
        public abstract void updateScopeGroup(String id, String name, int defaluttype, String defaultVaule, String defaulttext);

    }

    /**
     * loadError codes from BusinessListPresenter: 0 means no network, a thrown error or a timeout;
     * 1 means a non-200 status or incomplete contact data.
     */
    interface View extends BaseView {
        //商机推荐banner
        void updateBanner(NewBannerList newBannerList);


        //显示联系人信息
        void showContactList(ContactInfo contactInfo);

        //推荐列表
        void showList(List<TenderDetailBean> list, int pageIndex, boolean isCanLoadMore);

        //本地订阅
        void updateScopeGroup(int defaluttype, String defaultVaule, String defaulttext, String splitValue, String scopeGroupId);

        //加载错误状态
        void loadError(int errorCode);


        //订阅操作
        void showOperateSubscribeTip(boolean isSubscribe, String tipMessage);
    }
}
