package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData;
import com.eltarix.common_base.base.base_kotlin.CompanyPhones;
import com.eltarix.common_base.base.base_kotlin.ContactInfo;
import com.eltarix.common_base.base.base_kotlin.ContactInfoBean;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.ListResult;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.ApiService;
import com.eltarix.yfb.api.RetrofitBasicNocacheApi;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.TenderDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SearchBusinessSubscribePresenter extends SearchBusinessSubscribeContract.Presenter {
    /**
     * page is carried in from the request, so an empty first page can be told apart from an empty
     * later page.
     */
    private void onSearchListResult(int page, HttpResult result) throws Exception {
        if (!isAttach()) {
            return;
        }
        if (viewReference.get() == null) {
            return;
        }
        // Any status other than 200 is shown as the network message, together with loadError(1).
        if (result.getStatus() != 200) {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            return;
        }
        List<TenderDetailBean> datalist = ((ListResult<TenderDetailBean>) result.getData()).getList();
        // Every row gets a head index and item type 15 before the list is handed to the view.
        for (int i = 0; i < datalist.size(); i++) {
            TenderDetailBean bean = datalist.get(i);
            bean.headIndex = createHeadIndex();
            //该条目采用卡片式更改样式
            bean.setItemType(TenderDetailBean.BUSINESS_SUBSCRIBE);
        }
        // An empty result on page 1 shows the empty view. An empty later page still goes to
        // updateSearchList with its hasNextPage flag.
        if (datalist.size() == 0 && page == 1) {
            if (viewReference.get() != null) {
                viewReference.get().showEmptyView();
            }
        } else {
            if (viewReference.get() != null) {
                viewReference.get().updateSearchList(datalist, ((ListResult<TenderDetailBean>) result.getData()).getHasNextPage());
            }
        }
    }

    /**
     * Request errors use loadError(0), unlike the loadError(1) used for a bad status.
     */
    private void onSearchListError(Throwable e) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().loadError(0);
            viewReference.get().showErrorMsg("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
    }

    /**
     * Shared across all rows and pages, so that each draw can be compared with the previous one.
     */
    private Random random = new Random();

    // 随机头像序号，避免与上一个重复
    private int createHeadIndex() {
        // Picks 0..3 and draws again while the value equals the last one, so neighbouring rows
        // never share an index. For example, last 2 and a draw of 2 means redraw until 0, 1 or 3
        // comes up.
        int index = random.nextInt(4);
        if (lastHeadIndex == index) {
            index = createHeadIndex();
        }
        lastHeadIndex = index;
        return index;
    }

    /**
     * -1 before the first row, so the first draw is never rejected.
     */
    int lastHeadIndex = -1;
    //获取搜索的商机列表
    @Override
    public void getBusinessSubscribeList(String keyword, int pageNumber) {
        // The page number is passed along to the handler, which needs it to detect an empty first
        // page.
        RetrofitNocacheApi.Companion.getInstance().getService()
                .searchCompaniesList(keyword,pageNumber)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> onSearchListResult(pageNumber, result)
                        , this::onSearchListError);
    }

    //联系方式
    private void onContactResult(ContactInfo dateBean) throws Exception {
        if (!isAttach()) {
            return;
        }
        if (viewReference.get() == null) {
            return;
        }
        // A missing ContactInfo is reported like a bad status, with loadError(1).
        if (dateBean == null) {
            viewReference.get().loadError(1);
            viewReference.get().showErrorMsg("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            return;
        }
        viewReference.get().showContactList(dateBean);
    }
    private void onContactError(Throwable e) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().loadError(0);
            viewReference.get().showErrorMsg("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
    }

    //订阅  取消订阅
    private void onUnsubscribeResult(HttpResult res) throws Exception {
        // The unsubscribe path always passes false as the first argument, whether it succeeds or
        // fails.
        if (!isAttach() || viewReference.get() == null) {
            return;
        }
        if (res.getStatus() == 200) {
            viewReference.get().showOperateSubscribeTip(false,
                    "\u53d6\u6d88\u8ba2\u9605\u6210\u529f");
        } else {
            viewReference.get().showOperateSubscribeTip(false,
                    "\u53d6\u6d88\u8ba2\u9605\u5931\u8d25\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }

    private void onUnsubscribeError(Throwable e) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showOperateSubscribeTip(false,
                    "\u53d6\u6d88\u8ba2\u9605\u5931\u8d25\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }

    private void onSubscribeResult(HttpResult res) throws Exception {
        if (!isAttach()) {
            return;
        }
        if (viewReference.get() == null) {
            return;
        }
        CompanyMonitorSubscribeData data = (CompanyMonitorSubscribeData) res.getData();

        // Success requires status 200, non-null data and a state equal to one of the two fixed
        // strings. Anything else shows the failure tip.
        if ((res.getStatus() != 200) || data == null
                || !("\u4fdd\u5b58\u6210\u529f".equals(data.getState()) || "\u91cd\u590d\u4fdd\u5b58".equals(data.getState()))) {
            viewReference.get().showOperateSubscribeTip(false, "\u8ba2\u9605\u5931\u8d25\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }

        // On success the tip is shown first, then the recommendation data carried in the same
        // reply.
        viewReference.get().showOperateSubscribeTip(true,
                "\u8ba2\u9605\u6210\u529f\uff0c\u53ef\u5728\u3010\u8ba2\u9605-\u4f01\u4e1a\u3011\u5185\u67e5\u770b");

        viewReference.get().showCompanyMonitorRecommend(data);
    }

    /**
     * A subscribe error shows the same tip as a rejected reply.
     */
    private void onSubscribeError(Throwable e) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showOperateSubscribeTip(false, "\u8ba2\u9605\u5931\u8d25\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }


    //获取公司联系方式
    @Override
    public void getContactList(String companyName, String province) {
        // Contact lookups use RetrofitBasicNocacheApi, not the RetrofitNocacheApi used by the
        // other requests.
        ApiService mBasicService  = RetrofitBasicNocacheApi.Companion.getInstance().getService();

        // Types 1, 2 and 3 are requested in parallel on IO. zip waits for all three: type 1 fills
        // the Zb fields, type 2 the Wb fields and type 3 the Gs fields.
        Observable.zip(mBasicService.getCompanyPhones1(companyName,province,1).subscribeOn(Schedulers.io()),
                mBasicService.getCompanyPhones1(companyName,province,2).subscribeOn(Schedulers.io()),
                mBasicService.getCompanyPhones1(companyName,province,3).subscribeOn(Schedulers.io()),
               (result, result2,result3) -> {
                   ContactInfo contactDataBean = new ContactInfo();
                   //用企业
                   if (result == null||result.getStatus() != 200||result.getData()==null){
                       return null;
                   }else {
                       List<ContactInfoBean> enterpriseZbContactsList = result.getData().getCompanyPhone();
                       int enterpriseZbCount =result.getData().getCount();
                       contactDataBean.setEnterpriseZbContactsList(enterpriseZbContactsList);
                       contactDataBean.setEnterpriseZbCount(enterpriseZbCount);
                   }
                   //外部领域
                   if (result2 == null||result2.getStatus() != 200||result2.getData()==null){
                       return null;
                   }else {
                       List<ContactInfoBean> enterpriseWbContactsList =result2.getData().getCompanyPhone();
                       int enterpriseWbCount =result2.getData().getCount();
                       contactDataBean.setEnterpriseWbContactsList(enterpriseWbContactsList);
                       contactDataBean.setEnterpriseWbCount(enterpriseWbCount);
                   }
                   //工商
                   if (result3 == null||result3.getStatus() != 200||result3.getData()==null){
                       return null;
                   }else {
                       List<ContactInfoBean>  list =  result3.getData().getCompanyPhone();
                       int enterpriseGsCount =result3.getData().getCount();
                       contactDataBean.setEnterpriseGsContactsList(list);
                       contactDataBean.setEnterpriseGsCount(enterpriseGsCount);
                   }
        return contactDataBean;
    })
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContactResult,
                        this::onContactError);
    }



    //订阅与取消订阅
    @Override
    public void operateSubscribe(String place, boolean needDiligence) {
        ApiService service = RetrofitNocacheApi.Companion.getInstance().getService();

        // true removes the subscription for place; false adds one.
        if (needDiligence) {
            service.delSubscribe1(place).timeout(15000, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(this::onUnsubscribeResult, this::onUnsubscribeError);
            return;
        }
        // This is the subscribe path. Its reply also carries the recommendation data used on
        // success.
        service.addMonitorWithRecommend1(place, 0, true).timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onSubscribeResult, this::onSubscribeError);
    }
}
