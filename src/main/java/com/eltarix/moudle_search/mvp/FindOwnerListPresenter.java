package com.eltarix.moudle_search.mvp;

import android.text.TextUtils;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.OwnerBean;

public class FindOwnerListPresenter extends FindOwnerListContract.Presenter {

    //获取项目列表
    private void onProjectListResult(HttpResult result) throws Exception {
        if (!isAttach()) return;
        if (result.getStatus() == 200) {
            OwnerBean data = (OwnerBean) result.getData();
            if (!isAttach() || viewReference.get() == null) return;
            viewReference.get().showProjectList(data);
        } else {
            viewReference.get().showErrorMsg(result.getMsg());
        }
    }

    private void onProjectListError(Throwable e) throws Exception {
        if (isAttach() && viewReference.get() != null) {
            viewReference.get().showErrorMsg(e.getMessage());
        }
    }

    //获取项目列表
    @Override
    public void getYfblmProjectList(int yflmArticleId) {
        // When no openid is stored, nothing is requested and the view gets no callback at all.
        if (!isAttach() || TextUtils.isEmpty(SPUtils.getInstance().getOpenid()))
            return;
        // A reply other than 200 shows the server message. A request error shows the exception
        // message.
        RetrofitNocacheApi.Companion.getInstance().getService().getYflmProjecs(yflmArticleId)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onProjectListResult
                        , this::onProjectListError);
    }

    //点击行为
    @Override
    public void clickAction(int accompanysId) {
        // Same openid precondition as the list request.
        if (!isAttach() || TextUtils.isEmpty(SPUtils.getInstance().getOpenid()))
            return;
        //记录点击事件
        RetrofitNocacheApi.Companion.getInstance().getService()
                .yflmActionOne(accompanysId, 1)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((result) -> {
                }, e -> {
                });
    }

}
