package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.IndustryBean;

public class NewMsgPresenter extends NewMsgContract.Present {

    private void onNewsResult(HttpResult result) throws Exception {
        // Only a 200 reply with the view still attached reaches getIndustryNews. Errors give the
        // view no callback.
        if (result.getStatus() == 200) {
            if (!isAttach()) {
                return;
            }
            viewReference.get().getIndustryNews((IndustryBean) result.getData());
        }
    }

    //获取资讯列表的新闻资讯
    @Override
    public void getNews() {
        RetrofitNocacheApi.Companion.getInstance().getService()
                .articleGetNews()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onNewsResult
                        , (e) -> {
                        });
    }
}
