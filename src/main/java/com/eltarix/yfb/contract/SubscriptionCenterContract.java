package com.eltarix.yfb.contract;

import com.eltarix.common_base.mvpBase.BaseView;
import com.eltarix.yfb.bean.SubSettingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 订阅中心
 */
public interface SubscriptionCenterContract {
    /**
     * setKeywordsPage takes insuranceTask as a boolean, while Presenter.initData takes it as an
     * int.
     */
    interface View extends BaseView {
        void initData(SubSettingBean subSettingBean);
        // 推荐词
        void updateRecommendedWords(List<String> stringList);
        // 订阅切换当前模式
        void updateMode(int mode);
        // 错误提示
        void onErrorMsg(String msg);
        // 查询已订阅数量
        void queryKeyCountEx(int subscribedCount);

        // 关键词
        void setKeywordsPage(ArrayList<String> earlyPurchaseCheckNoticeBeanList, int currentPage, boolean firstLoad, boolean insuranceTask);
        // 更新订阅状态
        void updateSubSetting();
    }

    interface Model {
    }

    interface Presenter {
        /**
         * subId here is the same value that updateSubSettingInfo and getKeywordsPage also take.
         */
        void initData(int insuranceTask, int subId);
        // 切换订阅模式
        void updateMode(int mode);

        /**
         * This takes a type alongside the mode, unlike updateMode, which takes the mode alone.
         */
        void updateFreedyType(int mode, int type);
        // 获取推荐词
        void getRecommendedWords(String key, boolean showBar);
        // 查询数量,关键词
        void updateSubSettingInfo(SubSettingBean mySubSettingBean, boolean isClickBack, boolean showBar, int subId, String title, int currentUse);
        // 查询关键词个数
        void queryKeyCountEx(int totalCount, String name, String copy, String areasName);
        // 关键词(中标：查询订阅，我们的老产品：查询标题)
        void getKeywordsPage(String key, int subId, String title, boolean showBar, boolean topSearch); // 老的获取关键词是查title；

        /**
         * This is the only Presenter method that returns a value, and it answers synchronously.
         */
        boolean isCompanyMember();
    }
}
