package com.eltarix.yfb.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.mvpBase.BasePresenter;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.BannerListBean;
import com.eltarix.yfb.bean.ProposeProjectMemberBean;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.ZbInputBean;
import com.eltarix.yfb.contract.ProposedProjectMemberContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the proposed-project member page. It keeps the last good response so the view can
 * be refreshed from it.
 */
public class ProposedProjectMemberPresenter extends BasePresenter<ProposedProjectMemberContract.View> implements ProposedProjectMemberContract.Presenter {

    /**
     * 是否首次请求支付数据
     */
    private boolean isFirst = true;
    /**
     * Replaced only on status 200, so a failed request leaves the previous data in place.
     */
    private ProposeProjectMemberBean memberBean;

    /****************************************HttpCallbackListener********************************************************/

    /**
     * 更新招标广泛数据
     */
    private void handleZbPayResult(ZbInputBean zbInputBean, HttpResult httpResult) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        // Cleared by any response that reaches an attached view, even a non-200 one, but not by a
        // request error. After that, later requests send false.
        isFirst = false;
        if (httpResult.getStatus() == 200) {
            memberBean = (ProposeProjectMemberBean) httpResult.getData();
            // Stores the month from the request on the bean, so the bean reflects what was asked
            // for.
            memberBean.setBuyMonth(zbInputBean.buyMonth);
            updateGeneralView();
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
     * 查询支付状态
     */
    private void handlePayStatusResult(int payType, HttpResult httpResult) throws Exception {
        if (isViewAttached()) {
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
    private void updateGeneralView() {
        if (memberBean != null && view != null) {
            view.showBuyAreas(memberBean.getBuyAreas());
            view.showUserInfo(memberBean.getUserDetail());
            view.showMemberStatus(memberBean.getPayStatus(), memberBean.getUrl());
            view.showDurationList(memberBean.getDurationList());

            // The area list is shown only for pay status 2. Expired days are shown only for status
            // 3 with non-empty text. Other statuses show neither.
            if (memberBean.getPayStatus() == 2) {
                view.showMemberAreaList(memberBean.getAreaList());
            }
            if (memberBean.getPayStatus() == 3 && !TextUtils.isEmpty(memberBean.getExpiredDays())) {
                view.showExpiredDays(memberBean.getExpiredDays());
            }
            //更新原价和实际总价
            view.updateTotalPrice(memberBean.getActualTotalPrice(), memberBean.getOriginalTotalPrice());
        }
    }

    /*************************************Presenter***************************************************************/

    /**
     * 获取省市列表
     */
    public ArrayList<ProvincesBean> getProvinceList() {
        // The attached view must be a Context. Malformed JSON returns null, which callers must
        // handle.
        Context context = (Context) view;
        ArrayList<ProvincesBean> list = null;

        try {
            String jsonString = FileIOUtil.getJsonForAssets(context, "province.json");
            Gson gson = new GsonBuilder().create();
            list = gson.fromJson(jsonString, new TypeToken<List<ProvincesBean>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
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
            if (!NetUtil.hasNet() || TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
                Toast.makeText(BaseApplication.getInstance(), "网络链接失败，请检查网络！", Toast.LENGTH_SHORT).show();
                return;
            }

            view.showLoading();
            // isFirst is read when the request is sent. Two requests sent before either answers
            // will both send true.
            RetrofitNocacheApi.Companion.getInstance().getService().getProposedProjectPayData(zbInputBean.buyAreas, zbInputBean.buyMonth, zbInputBean.sourceAreaId, isFirst).compose(RxSchedulers.ob_io_main()).subscribe(
                    httpResult -> handleZbPayResult(zbInputBean, httpResult),
                    throwable -> handleZbPayError(throwable)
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

}
