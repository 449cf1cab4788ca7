package com.eltarix.module_me.mvp;

import com.eltarix.common_base.base.base_kotlin.BusinessCardData;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.MeMember;
import com.eltarix.common_base.base.base_kotlin.QuestionStatusBean;
import com.eltarix.common_base.base.base_kotlin.VipStatus;
import com.eltarix.common_base.base.base_kotlin.WechatApplet;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;

import java.net.HttpURLConnection;

/**
 * Every request checks isAttach before sending and again on delivery, because the view can detach
 * while a call is in flight.
 */
public class MePresenter extends MeContract.Presenter {


    @Override
    public void getMyMember() {
        if (!isAttach()) return;
        // Request errors are swallowed, so the view keeps its current state when a call fails.
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getMyMemberNew()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::handleMemberInfoResult, throwable -> {
                });

    }

    private void handleMemberInfoResult(HttpResult<MeMember> result) throws Exception {
        if (!isAttach()) return;
        // Non-200 statuses are ignored; the data is passed on as received, including null.
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().showMemberInfo(result.getData());
        }
    }

    @Override
    public void getUserMsg() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getElectronicBusinessCard()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::handleMineMsgResult, throwable -> {
                });
    }

    /**
     * Unlike the other handlers, a null body is dropped before the view is touched.
     */
    private void handleMineMsgResult(HttpResult<BusinessCardData> result) throws Exception {
        // The status check comes before isAttach here, so no view call is made for a failed status
        // even when the view is attached.
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            if (result.getData() == null) return;
            if (!isAttach()) return;
            viewReference.get().updateMineMsg(result.getData());
        }
    }

    @Override
    public void getCountPendingClues() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getCountPendingClues()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::handleCountPendingCluesResult, throwable -> {
                });
    }

    /**
     * The Integer payload is unboxed into the int parameter of showCountPendingClues.
     */
    private void handleCountPendingCluesResult(HttpResult<Integer> result) throws Exception {
        if (!isAttach()) return;
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().showCountPendingClues(result.getData());
        }
    }

    @Override
    public void getVipStatus() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getVipStatus()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::handleVipStatusResult, throwable -> {
                });
    }

    private void handleVipStatusResult(HttpResult<VipStatus> result) throws Exception {
        if (!isAttach()) return;
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().showVipStatus(result.getData());
        }
    }

    @Override
    public void getWechatApplet() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getWechatApplet()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::handleWechatAppletResult, throwable -> {
                });

    }

    private void handleWechatAppletResult(HttpResult<WechatApplet> result) throws Exception {
        if (!isAttach()) return;
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().showWechatApplet(result.getData());
        }
    }


    @Override
    public void questionStatus() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .requestQuestionStatus()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        this::handleQuestionStatusResult,
                        throwable -> {
                        }
                );

    }

    private void handleQuestionStatusResult(HttpResult<QuestionStatusBean> result) throws Exception {
        if (!isAttach()) return;
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().showRedPont(result.getData());
        }
    }


    /**
     * Only a 200 reply hides the red point; failures and errors leave it showing.
     */
    @Override
    public void clickVipCard() {
        if (!isAttach()) return;
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .clickVipCenterCard()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> handleHideRedPointResult(result),
                        throwable -> {
                        }
                );
    }

    /**
     * Raw HttpResult, because only the status is read.
     */
    private void handleHideRedPointResult(HttpResult result) throws Exception {
        if (!isAttach()) return;
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().hiddenRedPoint();
        }
    }
}
