package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.BasePresenter;
import com.eltarix.common_base.base.BaseView;
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData;
import com.eltarix.common_base.base.base_kotlin.ContactInfo;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.util.List;

public interface SearchBusinessSubscribeContract {
    interface View extends BaseView {
        //展示搜索的结果
        void updateSearchList(List<TenderDetailBean> datalist, boolean hasNextPage);

        /**
         * 1 means the server answered with a bad status or no contact data. 0 means the request
         * itself failed.
         */
        void loadError(int isLoadMore);

        //展示该空视图
        void showEmptyView();
        //展示联系方式
        void showContactList(ContactInfo dateBean);
        //订阅
        void showCompanyMonitorRecommend(CompanyMonitorSubscribeData dateBean);
        // 是否订阅成功
        void showOperateSubscribeTip(boolean  needDiligence, String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取搜索的商机列表
        public abstract void getBusinessSubscribeList(String keyword, int pageNumber);
        //获取公司联系电话
        public abstract void getContactList(String companyName, String province);
        // 订阅与取消订阅
        public abstract void operateSubscribe(String place, boolean needDiligence);
    }

}
