package com.eltarix.module_me.mvp;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.VipCard;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.CheckInStatusBean;
import com.eltarix.yfb.bean.MyMemberBean;
import com.eltarix.yfb.bean.ReceivePrizeBean;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * showError(0) means the request failed and showError(1) means a non-200 status.
 */
public class MyAccountPresenter extends MyAccountContract.Presenter {

    @Override
    public void checkIn(String token) {
        // Loading is shown before sending; both the result handler and the error handler hide it.
        viewReference.get().showLoading();
        // Check-in and prize requests time out after 15 s (15 * 1000 ms); the three queries use 10
        // s.
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .insertSignRecord()
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleCheckInResult(result), throwable -> handleCheckInError(throwable));
    }

    @Override
    public void getCheckInStatus(String token, boolean isPostEvent) {
        // isPostEvent is passed through unchanged to setCheckInStatus.
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getSignInfo()
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleCheckInStatusResult(isPostEvent, result), throwable -> handleCheckInStatusError(throwable));
    }

    @Override
    public void getMyAllLevePriceTemplate() {
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getMyAllLevePriceTemplate()
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleMemberCardResult(result), throwable -> handleMemberCardError(throwable));
    }

    @Override
    public void getMyMember(String token, boolean isPostEvent) {
        // loading() is followed by loadSuccess() only on a 200 reply with isPostEvent true;
        // otherwise showError is called.
        viewReference.get().loading();
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .getMyMember()
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleMyMemberResult(isPostEvent, result), throwable -> handleMyMemberError(throwable));
    }

    @Override
    public void receivePrize(String token, int rewardId) {
        // Errors are ignored, so neither receivePrizeSuccess nor receivePrizeFail runs when the
        // request fails.
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .saveSignReward(rewardId)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> handleReceivePrizeResult(result),
                        throwable -> {
                        }
                );
    }

    private void handleReceivePrizeResult(HttpResult result) throws NullPointerException {
        if(viewReference.get()!=null){
            // The payload is cast to ReceivePrizeBean only for a 200 reply; any other status
            // reports receivePrizeFail.
            if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                viewReference.get().receivePrizeSuccess((ReceivePrizeBean) result.getData());
            } else {
                viewReference.get().receivePrizeFail();
            }
        }else {
            viewReference.get().receivePrizeFail();
        }

    }

    private void handleCheckInResult(HttpResult result) throws NullPointerException {
        if (!isAttach()) return;
        viewReference.get().hideLoading();
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().setCheckInSuccess();
        } else {
            viewReference.get().setCheckInFail();
        }
    }

    private void handleCheckInError(Throwable t) throws NullPointerException {
        if (!isAttach()) return;
        // A request error shows message 0 and then hides the loading indicator.
        viewReference.get().showNetWorkErrorMsg(0);
        viewReference.get().hideLoading();
    }

    private void handleCheckInStatusResult(boolean isPostEvent, HttpResult result) throws NullPointerException {
        if (!isAttach()) return;
        if (result.getStatus() != HttpURLConnection.HTTP_OK) {
            viewReference.get().showError(1);
            return;
        }
        // The result is a raw HttpResult, so the payload is cast to the expected bean type.
        CheckInStatusBean data = (CheckInStatusBean) result.getData();
        viewReference.get().setCheckInStatus(data, isPostEvent);
    }

    private void handleCheckInStatusError(Throwable t) throws NullPointerException {
        if (!isAttach()) return;
        viewReference.get().showError(0);
    }

    private void handleMemberCardResult(HttpResult result) throws NullPointerException {
        if (!isAttach()) return;
        if (result.getStatus() != HttpURLConnection.HTTP_OK) {
            viewReference.get().showError(1);
            return;
        }
        // Unchecked cast; the payload must arrive as a HashMap of VIP card lists.
        HashMap<String, List<VipCard>> stringListHashMap = (HashMap<String, List<VipCard>>) result.getData();
        viewReference.get().setMemberCard(stringListHashMap);

    }

    private void handleMemberCardError(Throwable t) throws NullPointerException {
        if (!isAttach()) return;
        viewReference.get().showError(0);
    }

    @SuppressWarnings("all")
    private void handleMyMemberResult(boolean isPostEvent, HttpResult result) throws NullPointerException {
        if (!isAttach()) return;
        if (result.getStatus() != HttpURLConnection.HTTP_OK) {
            viewReference.get().showError(1);
            return;
        }

        MyMemberBean myMemberBean = (MyMemberBean) result.getData();
        viewReference.get().setMyMemberDetail(myMemberBean);
        // loadSuccess fires only when the caller asked for the event to be posted.
        if (isPostEvent)
            viewReference.get().loadSuccess();
    }

    private void handleMyMemberError(Throwable t) throws NullPointerException {
        if (!isAttach()) return;
        viewReference.get().showError(0);
    }
}
