package com.eltarix.yfb.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.PayReturnPopupBean;
import com.eltarix.common_base.mvpBase.BasePresenter;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.BannerListBean;
import com.eltarix.yfb.bean.GeneralMemberBean;
import com.eltarix.yfb.bean.NewBannerBean;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.WxOrderBean;
import com.eltarix.yfb.bean.ZbInputBean;
import com.eltarix.yfb.contract.GeneralMemberContract;
import com.sytenia.business.area.AreaSearchActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every response handler returns early once the view is detached, so a late reply never touches a
 * page that has gone.
 */
public class GeneralMemberPresenter extends BasePresenter<GeneralMemberContract.View> implements GeneralMemberContract.Presenter {

    private UserInfoManager userInfoManager = UserInfoManager.getInstance();

    /****************************************HttpCallbackListener********************************************************/
    /**
     * 数据请求成功回调接口
     */
    private void handlePayAndZbResult(HttpArrayResult httpResult) throws Exception {
        if (isViewAttached()) {
            // No status check here: the data is passed on whatever the status is. Request errors
            // are dropped in getPayAndZb.
            view.showPayAndZb(httpResult.getData());
        }
    }

    /**
     * 微信支付，获取预支付id
     */
    private void handleWxOrderResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        // Hiding the loading state before the status branch clears the spinner from getWXPayOrder
        // on every outcome.
        view.hideLoading();
        if (httpResult.getStatus() == 200) {
            WxOrderBean bean = (WxOrderBean) httpResult.getData();
            view.getEntrustWebid(bean);
        } else if (httpResult.getStatus() == 51000) {
            ToastUtils.showRoundRectToast(httpResult.getMsg());
        } else {
            Toast.makeText(BaseApplication.getInstance(), "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleWxOrderError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        Toast.makeText(BaseApplication.getInstance(), "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 更新招标广泛数据
     */
    private void handleZbPayResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        if (httpResult.getStatus() == 200) {
            GeneralMemberBean memberBean = (GeneralMemberBean) httpResult.getData();
            updateGeneralView(memberBean);
        } else {
            Toast.makeText(BaseApplication.getInstance(), "网络请求失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleZbPayError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        Toast.makeText(BaseApplication.getInstance(), "网络请求失败！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 申请退后获取弹框信息
     */
    private void handlePayReturnResult(HttpResult httpResult) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        if (httpResult.getStatus() == 200) {
            PayReturnPopupBean bean = (PayReturnPopupBean) httpResult.getData();
            view.showRetrunPopup(bean);
        } else {
            // Both a non-200 status and a request error pass null, so showRetrunPopup must accept
            // null.
            view.showRetrunPopup(null);
        }
    }

    private void handlePayReturnError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        view.showRetrunPopup(null);
    }

    /**
     * 查询支付状态
     */
    private void handlePayStatusResult(int payType, HttpResult httpResult) throws Exception {
        if (isViewAttached()) {
            // The data is cast without checking the status. Errors pass null instead. payType is
            // echoed back so the view can tell which query answered.
            BannerListBean bean = (BannerListBean) httpResult.getData();
            view.queryPayStatus(bean, payType);
        }
    }

    private void handlePayStatusError(int payType, Throwable throwable) throws Exception {
        if (isViewAttached()) {
            view.queryPayStatus(null, payType);
        }
    }

    /****************************************数据解析逻辑***********************************************************/
    /**
     * 更新页面数据
     */
    private void updateGeneralView(GeneralMemberBean memberBean) {
        if (memberBean == null || view == null) {
            return;
        }
        try {
            // Only a non-empty topBanner produces a banner. Without one, the rest of the page
            // still updates.
            if (memberBean.topBanner != null && memberBean.topBanner.size() > 0) {
                // All slides share the size of the first entry. For example, entries of 750x300
                // and 750x400 give a list sized 750x300.
                int width = memberBean.topBanner.get(0).width, height = memberBean.topBanner.get(0).height;
                List<NewBannerBean> slides = new ArrayList<>(1);
                for (BannerListBean bannerBean : memberBean.topBanner) {
                    // A null jumpUrl becomes "", so no slide carries a null link.
                    String jumpUrl = bannerBean.jumpUrl == null ? "" : bannerBean.jumpUrl;
                    NewBannerBean bean = new NewBannerBean(bannerBean.pictureUrl, 0, 0, jumpUrl, bannerBean.pictureType);
                    slides.add(bean);
                }
                NewBannerList newBannerList = new NewBannerList(slides);
                newBannerList.setWidth(width);
                newBannerList.setHeight(height);
                view.showTopBanner(newBannerList);
            }
            // The view calls run in a fixed order and end with the price update. If one throws,
            // the calls after it are skipped.
            view.initData(memberBean.inputParam, memberBean.unitPrice, memberBean.actualTotalPrice);
            view.openingDurationList(memberBean.zbOpeningDurationList, memberBean.activityStatus);
            view.showPackageList(memberBean.whetherShowAttachmentModule, memberBean.zbAttachmentList);
            view.showPcList(memberBean.whetherShowPcModule, memberBean.zbPCList);
            view.showBusinessList(memberBean.whetherShowSJModule, memberBean.zbSJList);
            view.showCoupon(memberBean.whetherShowCoupon, memberBean.couponUsedStatus, memberBean.couponRemarks01, memberBean.couponRemarks02, memberBean.optimalCoupon);
            view.showPrivacyAgreement(memberBean.isShowPrivacyAgreement);
            view.showPurchasePurposeList(memberBean.whetherShowPiModule, memberBean.zbPiList);
            view.priceDetail(memberBean.totalPriceModel);
            //更新原价和实际总价
            view.updateTotalPrice(memberBean.actualTotalPrice, memberBean.originalTotalPrice, memberBean.actualTotalPriceNotContainCoupon);
        } catch (Exception e) {
            // Any exception from the calls above ends up here, not only data problems. Calls
            // already made are not undone, so the page can be left partly updated.
            view.showPayError("获取支付信息异常");
        }
    }

    /*************************************Presenter***************************************************************/
    /**
     * 判断是否是vip
     */
    public boolean notMember() {
        return !userInfoManager.isMember();
    }

    /**
     * 查询城市是否通过
     */
    public boolean getPickCity() {
        return userInfoManager.getPickCity();
    }

    /**
     * 获取省市列表
     */
    public ArrayList<ProvincesBean> getProvinceList() {
        // The attached view must be a Context, or this cast throws ClassCastException.
        Context context = (Context) view;

        ArrayList<ProvincesBean> list = null;
        try {
            String jsonString = FileIOUtil.getJsonForAssets(context, "province.json");
            Gson gson = new GsonBuilder().create();
            list = gson.fromJson(jsonString, new TypeToken<List<ProvincesBean>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
            // Only malformed JSON is caught, and the method then returns null. Gson also returns
            // null for empty input, so callers must handle null.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 支付数据请求接口
     */
    @Override
    public void getZbPayData(ZbInputBean zbInputBean, boolean isReSelected) {
        if (isViewAttached()) {
            // A missing openid is treated like having no network: the same toast is shown and no
            // request is sent.
            if (!NetUtil.hasNet() || TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
                Toast.makeText(BaseApplication.getInstance(), "网络链接失败，请检查网络！", Toast.LENGTH_SHORT).show();
                return;
            }

            view.showLoading();
            RetrofitNocacheApi.Companion.getInstance().getService().zbPayData(zbInputBean.buyAreas, zbInputBean.buyMonth, zbInputBean.whetherBuyAttachment, zbInputBean.attachmentType, zbInputBean.whetherBuyPC, zbInputBean.couponNum, zbInputBean.incrementServiceType, zbInputBean.attachmentComboNo, zbInputBean.pcComboNo, zbInputBean.sjComboNo, zbInputBean.whetherBuySJ, zbInputBean.piComboNo, zbInputBean.whetherBuyPi).compose(RxSchedulers.ob_io_main()).subscribe(
                    httpResult -> handleZbPayResult(httpResult),
                    throwable -> handleZbPayError(throwable)
            );
        }
    }

    /**
     * 微信支付
     */
    @Override
    public void getWXPayOrder(ZbInputBean zbInputBean, String money) {
        if (isViewAttached()) {
            view.showLoading();
            // The channel is fixed to "wechat" and money is sent exactly as given. The loading
            // state is cleared by handleWxOrderResult or handleWxOrderError.
            RetrofitNocacheApi.Companion.getInstance().getService().appPayOrders(zbInputBean.attachmentType, zbInputBean.buyAreas, zbInputBean.buyMonth, zbInputBean.whetherBuyAttachment, zbInputBean.whetherBuyPC, zbInputBean.payType, zbInputBean.isContractor, zbInputBean.couponNum, "wechat", money, zbInputBean.pcComboNo, zbInputBean.attachmentComboNo, zbInputBean.sjComboNo, zbInputBean.whetherBuySJ, zbInputBean.piComboNo, zbInputBean.whetherBuyPi).compose(RxSchedulers.ob_io_main()).subscribe(
                    httpResult -> handleWxOrderResult(httpResult),
                    throwable -> handleWxOrderError(throwable)
            );
        }
    }

    /**
     * 获取招标地区列表
     */
    @Override
    public List<AreaBean> getZbAreaList() {
        // Nothing is caught here, so bad or empty JSON fails in this method. area.json must not
        // have more entries than AreaSearchActivity.radioBtns, or the loop throws
        // ArrayIndexOutOfBoundsException. pos records each area's order in the file.
        String jsonString = FileIOUtil.getJsonForAssets((Context) view, "area.json");
        Gson gson = new GsonBuilder().create();
        List<AreaBean> list = gson.fromJson(jsonString, new TypeToken<List<AreaBean>>() {
        }.getType());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).pos = i;
            list.get(i).resId = AreaSearchActivity.radioBtns[i];
        }

        return list;
    }

    /**
     * 购买招标广泛
     */
    public void callWXPayPreentrustweb(String pre_entrustweb_id) {
        // Sends the pre-entrust id as the only query field. Nothing here handles the result of
        // sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), "YOUR_WX_APP_ID");
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = 12;
        HashMap<String, String> queryinfo = new HashMap<>();
        queryinfo.put("pre_entrustweb_id", pre_entrustweb_id);
        req.queryInfo = queryinfo;
        api.sendReq(req);
    }

    /**
     * 申请退后获取弹框信息
     */
    @Override
    public void payReturnPopup() {
        // Without an openid the request is skipped silently, unlike getZbPayData, which shows a
        // toast.
        if (isViewAttached() && !TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().payReturnPopup().compose(RxSchedulers.ob_io_main()).subscribe(
                    httpResult -> handlePayReturnResult(httpResult),
                    throwable -> handlePayReturnError(throwable)
            );
        }
    }

    /**
     * 查询微信支付状态
     */
    @Override
    public void queryPayStatus(String orderNo, int payType) {
        if (isViewAttached() && !TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().appQueryPayStatus(orderNo).compose(RxSchedulers.ob_io_main()).subscribe(
                    httpResult -> handlePayStatusResult(payType, httpResult),
                    throwable -> handlePayStatusError(payType, throwable)
            );
        }
    }

    /**
     * 获取带出金额
     */
    @Override
    public void getPayAndZb() {
        if (isViewAttached() && !TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().getPayAndZb().compose(RxSchedulers.ob_io_main()).subscribe(
                    httpResult -> handlePayAndZbResult(httpResult),
                    throwable -> {
                    }
            );
        }
    }
}
