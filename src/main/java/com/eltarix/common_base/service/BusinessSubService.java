package com.eltarix.common_base.service;

import android.app.Activity;

import com.eltarix.common_base.base.BaseIProvider;
import com.eltarix.common_base.callback.BaseHttpCallBack;
import com.eltarix.yfb.bean.SubNzxSettingBean;
import com.eltarix.yfb.bean.SubSettingBean;

/**
 * Subscription operations exposed as a provider. Most of them report results through
 * BaseHttpCallBack instead of a return value.
 */
public interface BusinessSubService extends BaseIProvider {
    void updateFreedyType(int freedyType, int value);

    SubSettingBean getSubSetinfo(String json);

    void initData(int type, BaseHttpCallBack baseHttpCallBack);

    boolean isCompanyMember();

    void getSubConfigure(String jsonBeanList, String jsonBeanFreely, BaseHttpCallBack baseHttpCallBack, LoadState loadState);

    void updateSubSettingInfo(SubSettingBean subSettingBean, boolean isReqServer, boolean isReqAll, int actionType, BaseHttpCallBack baseHttpCallBack);

    void updateSubConfigure();

    void modifySubConfigure(SubNzxSettingBean subSettingBeanNew, BaseHttpCallBack baseHttpCallBack);

    void getAppKeywords(String query, BaseHttpCallBack baseHttpCallBack);

    void getKeywordRecommendedWords(String query, BaseHttpCallBack baseHttpCallBack);

    void getKeywordsPage(String keyWords, int pageType, BaseHttpCallBack baseHttpCallBack);

    /**
     * The three goGuidance overloads differ only by the trailing params and extra arguments.
     */
    void goGuidance(BaseHttpCallBack httpCallBack, Activity activity, int subType, String cityCodeStrValue, String cityNameStrValue, String keyWords, int callType, String jsonSubBeanFreely);

    void getRecommendedWords(String jsonList, boolean isFromSubSearch, BaseHttpCallBack httpCallBack);

    void goGuidance(BaseHttpCallBack httpCallBack, Activity activity, int subType, String cityCodeStrValue, String cityNameStrValue, String keyWords, int callType, String jsonSubBeanFreely, String params);

    void goGuidance(BaseHttpCallBack httpCallBack, Activity activity, int subType, String cityCodeStrValue, String cityNameStrValue, String keyWords, int callType, String jsonSubBeanFreely, String params, String extra);

    /**
     * Callback passed to getSubConfigure for its loading and error states. errorType is an int
     * code chosen by the implementation.
     */
    interface LoadState {
        void loadError(int errorType);

        void showLoading();
    }
}
