package com.eltarix.moudle_search.mvp;

import android.text.TextUtils;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.SupplierBean;

public class MySupplierPresenter extends MySupplierContract.Presenter {

    //供应商详情
    private void onSupplierDetailResult(HttpResult result) throws Exception {
        // Only status 200 reaches the view. Other statuses and all errors leave it unchanged.
        if (result.getStatus() == 200) {
            if (viewReference.get()==null)return;
            viewReference.get().showSupplierDetail((SupplierBean) result.getData());
        }
    }

    /**
     * Any enterPriseType other than 0 counts as true.
     */
    public boolean getEnterpriseType() {
        return UserInfoManager.getInstance().enterPriseType() == 0 ? false : true;
    }


    @Override
    public void getYfbMemberOfficialWebsite() {
        // When no openid is stored, no request is made.
        if (TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) return;
        RetrofitNocacheApi.Companion.getInstance().getService()
                .cardGetYfbMemberOfficialWebsite("")
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onSupplierDetailResult, (e) -> {
                });
    }
}
