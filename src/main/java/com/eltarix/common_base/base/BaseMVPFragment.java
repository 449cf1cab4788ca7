package com.eltarix.common_base.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.base.base_kotlin.StayTime;
import com.eltarix.common_base.util.TUtil;
import com.eltarix.common_base.util.TimeUtil;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.weight.BaseLoadingPopupView;

/**
 * Fragment base with a presenter, a loading popup and stay-time tracking; nothing here calls
 * startRecordTime or stopRecordTime, so subclasses must.
 */
public abstract class BaseMVPFragment<T extends BasePresenter, B extends ViewDataBinding> extends BaseFragment<B> {
    /*****页面埋点****/
    /*停留时长埋点ID*/
    public Long stayTimePoint = 0L;
    /*页面是否已主动上报过埋点参数*/
    public boolean isReportedStayTime = false;
    public T presenter;
    protected LoadingPopupView loadingPopup = null;
    /*进入页面的时间*/
    private Long entryTime = 0L;
    /*是否超时10分钟*/
    private boolean isExceedTenMinutes = false;
    /*自定义计时器*/
    private CountDownTimer countDownTimer;

    /*是否启动了计时器*/
    private boolean hasRecordTime = false;

    /**
     * 页面埋点，10分钟倒计时
     */
    public void calculateStayTenMin() {
        // 600000 ms is ten minutes; when it finishes, the local stay is cleared and stopRecordTime
        // no longer reports.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                BuryingPointUtil.clearStayTimeInLocal();

                BuryingPointUtil.resetPassId();

                isExceedTenMinutes = true;
            }
        }.start();
    }

    public void hideLoadingV() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
            // The popup is dropped after dismissing, so the next showLoadingV builds a new one.
            loadingPopup = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //根据泛型参数创建Presenter实例
        presenter = TUtil.getT(this, 0);
        // A new presenter is created and observes the fragment lifecycle each time the view is
        // created, and each receives ON_DESTROY only when the fragment is destroyed.
        if (presenter != null) {
            //父类统一调用 presenter生命周期管理
            presenter.onAttached(this);
            getLifecycle().addObserver(presenter);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 保存停留时长参数
     */
    public void saveStayInLocal() {
        if (isReportedStayTime && stayTimePoint > 0) {
            BuryingPointUtil.saveStayTimeInLocal(stayTimePoint, entryTime);
        }
    }

    public void showLoadingV() {
        if (loadingPopup == null) {
            // Back press and outside touch cannot close this popup; only hideLoadingV does.
            loadingPopup = new BaseLoadingPopupView(activity, R.layout.loading_center_impl_loading);
            new XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isRequestFocus(true)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(loadingPopup)
                    .show();
        } else {
            if (!loadingPopup.isShow()) {
                loadingPopup.show();
            }
        }
    }

    /**
     * 开始计算停留时长
     */
    public void startRecordTime() {
        if (isReportedStayTime && stayTimePoint > 0) {
            hasRecordTime = true;
            isExceedTenMinutes = false;
            entryTime = System.currentTimeMillis();
            calculateStayTenMin();
        }
    }

    /**
     * 停止计算停留时长
     */
    public void stopRecordTime() {
        if (isReportedStayTime && stayTimePoint > 0 && hasRecordTime) {
            if (!isExceedTenMinutes) {
                try {
                    // getTimeDiff gives whole seconds, sent as milliseconds, e.g. 12 becomes
                    // "12000"; refFlag is always 0 here.
                    BuryingPointUtil.save(stayTimePoint, new Gson().toJson(new StayTime(String.valueOf(Integer.parseInt(TimeUtil.getTimeDiff(entryTime, System.currentTimeMillis())) * 1000))), 0);
                    BuryingPointUtil.clearStayTimeInLocal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // Reset so that a second stop without a new start does nothing.
            hasRecordTime = false;
        }
    }
}
