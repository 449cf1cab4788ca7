package com.eltarix.module_me.mvp;

import android.text.TextUtils;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.ManageBean;

import java.net.HttpURLConnection;

/**
 * Both calls stop early with "disconnect" when the device is offline or no openid is stored.
 */
public class MemberAccountManagePresent extends MemberAccountManageContract.Presenter {
    @Override
    public void getMemberManage() {
        // The view itself serves as the context for the connectivity check, so an attached view is
        // required here.
        if (!NetWorkUtil.isNetConnected(viewReference.get()) || TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            viewReference.get().showErrorMsg("disconnect");
            return;
        }
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .enterpriseManage()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleManageResult(result), throwable -> handleManageError(throwable));
    }

    @Override
    public void removeManage(int status, int id) {
        if (!NetWorkUtil.isNetConnected(viewReference.get()) || TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            viewReference.get().showErrorMsg("disconnect");
            return;
        }
        RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .enterpriseRemoveNew(status,id)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleRemoveManageResult(result), throwable -> handleRemoveManageError(throwable));
    }

    /**
     * A non-200 status and a request error both surface as "fail".
     */
    private void handleManageResult(HttpResult<ManageBean> result) throws Exception {
        if (!isAttach()) return;
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            viewReference.get().showManage(result.getData());
        } else {
            viewReference.get().showErrorMsg("fail");
        }
    }

    private void handleManageError(Throwable throwable) throws Exception {
        if (!isAttach()) return;
        viewReference.get().showErrorMsg("fail");
    }

    /**
     * Any status, not only 200, is handed to the view, which decides what each code means.
     */
    private void handleRemoveManageResult(HttpResult httpResult) throws NullPointerException {
        if (!isAttach()) return;
        int status = httpResult.getStatus();
        viewReference.get().removeManageState(status);
    }

    private void handleRemoveManageError(Throwable t) throws NullPointerException {
        if (!isAttach()) return;
        // -1 marks a request failure, distinct from any HTTP status.
        viewReference.get().removeManageState(-1);
    }
}
