package com.eltarix.moudle_subscribe.mvp;

import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.ContactInfo;
import com.eltarix.common_base.base.base_kotlin.ContactInfoBean;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.ListResult;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.ApiService;
import com.eltarix.yfb.api.RetrofitBasicNocacheApi;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.TenderDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Each response handler checks the view again, because the screen may have gone away while the
 * request was running.
 */
public class BusinessListPresenter extends BusinessListContract.Presenter {
    @Override
    public void getBanner(String type, String dataType) {
        if (!isAttach()) return;
        if (getView() == null) return;

        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(type, dataType)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> handleBannerResult(httpResult),
                        throwable -> handleBannerError(throwable));
    }

    private void handleBannerError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
        }
    }

    private void handleBannerResult(HttpResult<NewBannerList> httpResult) throws Exception {
        if (getView() == null) return;
        // The banner is updated only for status 200 with a non-empty list. An empty list leaves
        // the view as it was and shows no error.
        if (httpResult.getStatus() == 200) {
            NewBannerList data = httpResult.getData();
            if (data != null && data.getResBannerList() != null && data.getResBannerList().size() > 0) {
                getView().updateBanner(data);
            }
        } else {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
        }
    }


    /**
     * All three requests get the same id and idStr; only the third argument changes (1, 2, 3).
     */
    @Override
    public void getContactList(String id, String idStr) {
        if (viewReference.get() == null) return;
        viewReference.get().showLoading();
        ApiService apiService = RetrofitBasicNocacheApi.Companion.getInstance().getService();
        // zip waits for all three responses. Each source subscribes on the io scheduler, so the
        // requests run at the same time.
        Observable.zip(apiService.getCompanyPhones1(id, idStr, 1).subscribeOn(Schedulers.io()),
                apiService.getCompanyPhones1(id, idStr, 2).subscribeOn(Schedulers.io()),
                apiService.getCompanyPhones1(id, idStr, 3).subscribeOn(Schedulers.io()),
                (result1, result2, result3) -> {
                    ContactInfo contactInfo = new ContactInfo();
                    // Results 1, 2 and 3 fill the Zb, Wb and Gs fields. A later result is read
                    // only if the earlier ones succeeded, so contact info is returned only when
                    // all three succeed.
                    if (result1 != null && result1.getStatus() == 200 && result1.getData() != null) {
                        List<ContactInfoBean> contactInfoBeanList = result1.getData().getCompanyPhone();
                        int enterpriseZbCount = result1.getData().getCount();
                        contactInfo.setEnterpriseZbContactsList(contactInfoBeanList);
                        contactInfo.setEnterpriseZbCount(enterpriseZbCount);
                        if (result2 != null && result2.getStatus() == 200 && result2.getData() != null) {
                            List<ContactInfoBean> contactInfoBeanList2 = result2.getData().getCompanyPhone();
                            int enterpriseWbCount2 = result2.getData().getCount();
                            contactInfo.setEnterpriseWbContactsList(contactInfoBeanList2);
                            contactInfo.setEnterpriseWbCount(enterpriseWbCount2);
                            if (result3 != null && result3.getStatus() == 200 && result3.getData() != null) {
                                List<ContactInfoBean> contactInfoBeanList3 = result3.getData().getCompanyPhone();
                                int enterpriseGsCount3 = result3.getData().getCount();
                                contactInfo.setEnterpriseGsContactsList(contactInfoBeanList3);
                                contactInfo.setEnterpriseGsCount(enterpriseGsCount3);
                                return contactInfo;
                            }
                        }
                    }
                    //返回null普通联系人未成功
                    return null;
                }).timeout(15000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(contactInfo -> {
            handleContactList(contactInfo);
        }, throwable -> {
            handleContactListError(throwable);
        });
    }

    /**
     * A failure of any one of the three requests, or the 15 second timeout, ends up here with code
     * 0.
     */
    private void handleContactListError(Throwable throwable) throws Exception {
        if (viewReference.get() == null) return;
        if (viewReference.get() != null) {
            viewReference.get().hideLoading();
            viewReference.get().loadError(0);
        }
        viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
    }

    private void handleContactList(ContactInfo contactInfo) throws Exception {
        if (!isAttach()) return;
        if (viewReference.get() == null) return;
        if (contactInfo == null) {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
        } else {
            viewReference.get().hideLoading();
            viewReference.get().showContactList(contactInfo);
        }
    }

    @Override
    public void getRecommendList(int pageNo, int pageSize) {
        // The recommendation list never shows a loading indicator itself; it only hides one that
        // may already be showing.
        if (viewReference.get() != null) {
            viewReference.get().hideLoading();
        }

        // A response slower than 15 seconds raises a timeout, which the error handler reports as
        // loadError(0).
        RetrofitNocacheApi.Companion.getInstance().getService().getRecommendList1(pageNo, pageSize)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> handleRecommendListResult(pageNo, httpResult),
                        throwable -> handleRecommendListError(throwable));
    }

    /**
     * This field belongs to the presenter, so the recommendation and subscription lists share one
     * colour sequence.
     */
    private int lastNumber = -1; // 存放上一次的随机数，默认为-1，因为第一次不不需要比较

    //取出背景色
    private int createHeadIndex() {
        // The result is 0 to 3. A redraw happens only when it equals the last value, and each try
        // succeeds 3 times in 4. For example, after 2, the draws 2, 2, 0 return 0 after two
        // recursive calls.
        int number = new Random().nextInt(4); // 产生一个随机数
        if (lastNumber == number) { // 如果本次随机数与上一次随机数相同,递归
            number = createHeadIndex();
        }
        lastNumber = number; // 将本次随机数赋予给lastNumber
        return number; // 返回
    }

    private void handleRecommendListResult(int pageNo, HttpResult<ListResult<TenderDetailBean>> httpResult) throws Exception {
        if (!isAttach()) return;
        if (viewReference.get() == null) return;
        if (httpResult.getStatus() != 200) {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
            return;
        } else {
            // When the status is 200, getData() and getList() are expected to be non-null.
            List<TenderDetailBean> list = httpResult.getData().getList();
            for (int i = 0; i < list.size(); i++) {
                TenderDetailBean tenderDetailBean = list.get(i);
                // Type 15 marks recommendation rows and type 14 marks subscription rows, so the
                // view can tell the two kinds apart.
                tenderDetailBean.headIndex = createHeadIndex();
                tenderDetailBean.setItemType(TenderDetailBean.BUSINESS_SUBSCRIBE);
            }
            if (viewReference.get() != null) {
                // The page number goes back with the rows so the view knows which page they belong
                // to.
                viewReference.get().showList(list, pageNo, httpResult.getData().getHasNextPage());
                viewReference.get().hideLoading();
            }
        }

    }

    private void handleRecommendListError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().hideLoading();
            viewReference.get().loadError(0);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
        }
    }

    @Override
    public void getSubList(int pageIndex, int pageSize, String sortField, String keyword, boolean shouldShowloading) {
        if (!isAttach()) return;
        if (getView() == null) return;
        // With no network, no request is made; the view gets the message and loadError(0) at once.
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
            getView().loadError(0);
            return;
        }
        // Loading is shown only for page 1, and only when shouldShowloading is false.
        if (pageIndex == 1) {
            if (!shouldShowloading) {
                getView().showLoading();
            }
        }
        SPUtils.getInstance().getString("smsInfo");
        // Every subscription list request clears the stored smsInfo to an empty string.
        SPUtils.getInstance().putString("smsInfo", "");
        // The service takes keyword before sortField, the reverse of this method's parameter
        // order.
        RetrofitNocacheApi.Companion.getInstance().getService().getSubCompanyList(pageIndex, pageSize, keyword, sortField)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> handleSubListResult(pageIndex, httpResult),
                        throwable -> handleSubListError(throwable));
    }

    private void handleSubListResult(int pageIndex, HttpResult<ListResult<TenderDetailBean>> httpResult) throws Exception {
        if (!isAttach()) return;
        if (viewReference.get() == null) return;
        if (httpResult.getStatus() != 200) {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
            return;
        } else {
            List<TenderDetailBean> list = httpResult.getData().getList();
            for (int i = 0; i < list.size(); i++) {
                TenderDetailBean tenderDetailBean = list.get(i);
                tenderDetailBean.headIndex = createHeadIndex();
                tenderDetailBean.setItemType(TenderDetailBean.BUSINESS);
            }
            if (viewReference.get() != null) {
                viewReference.get().showList(list, pageIndex, httpResult.getData().getHasNextPage());
                viewReference.get().hideLoading();
            }
        }
    }

    private void handleSubListError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().loadError(0);
            viewReference.get().showErrorMsg("网络不可用，请检查网络设置");
            viewReference.get().hideLoading();
        }
    }


    //订阅或者取消
    @Override
    public void operateSubscribe(String scopeGroupId, boolean isSubscribe) {
        Observable<HttpResult<String>> observable;
        ApiService apiService = RetrofitNocacheApi.Companion.getInstance().getService();
        // isSubscribe describes the current state: true deletes the subscription and false saves
        // it.
        if (isSubscribe) {
            observable = apiService.delSubscribe1(scopeGroupId);
        } else {
            observable = apiService.saveSubscribe1(scopeGroupId);
        }
        if (viewReference.get() != null) {
            viewReference.get().showLoading();
        }
        observable.timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(resultData -> {
                    handleOperateSubscribeResult(isSubscribe, resultData);
                }, throwable -> {
                    handleOperateSubscribeError(isSubscribe, throwable);
                });


    }

    private void handleOperateSubscribeResult(boolean isSubscribe, HttpResult<String> resultData) throws Exception {
        if (!isAttach()) return;
        if (viewReference.get() == null) return;
        // The first argument of the tip is true only after a successful subscribe, which shows the
        // server's message. A successful unsubscribe uses fixed text.
        if (resultData.getStatus() == 200) {
            if (!isSubscribe) {
                viewReference.get().showOperateSubscribeTip(true, resultData.getData());
            } else {
                viewReference.get().showOperateSubscribeTip(false, "取消订阅成功");
            }
        } else {
            viewReference.get().showOperateSubscribeTip(false, isSubscribe ? "取消订阅失败请稍后再试" : "订阅失败请稍后再试");
        }
        // Loading is hidden whether the status was 200 or not.
        viewReference.get().hideLoading();
    }

    private void handleOperateSubscribeError(boolean isSubscribe, Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showOperateSubscribeTip(false, isSubscribe ? "取消订阅失败请稍后再试" : "订阅失败请稍后再试");
            viewReference.get().hideLoading();
        }
    }

    //更新分组名称
    @Override
    public void updateScopeGroup(String id, String groupName, int categoryType, String categoryIds, String categoryNames) {
        // categoryIds is not sent to the server; it is only handed back to the view after success.
        RetrofitNocacheApi.Companion.getInstance().getService().updateScopeGroupObservable(id, groupName, categoryType, categoryNames)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(httpResult -> handleUpdateScopeGroupResult(categoryType, categoryIds, categoryNames, groupName, id, httpResult),
                        throwable -> handleUpdateScopeGroupError(throwable));
    }

    private void handleUpdateScopeGroupError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
        }
    }

    private void handleUpdateScopeGroupResult(int categoryType, String categoryIds, String categoryNames, String groupName, String scopeGroupId, HttpResult<String> httpResult) throws Exception {
        if (getView() == null) return;
        if (httpResult.getStatus() == 200) {
            // Arguments are passed in the contract's order, so its splitValue gets the group name
            // and scopeGroupId gets the id.
            viewReference.get().updateScopeGroup(categoryType, categoryIds, categoryNames, groupName, scopeGroupId);
        } else {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
        }
    }

}
