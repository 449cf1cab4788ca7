package com.eltarix.moudle_search.mvp;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.CompanyResultPO;
import com.eltarix.yfb.bean.CompetitivenessBean;
import com.eltarix.yfb.bean.ExternalCompanyStoreroomBean;
import com.eltarix.yfb.bean.ExternalZBListBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every reply handler checks isAttach first, so replies that arrive after the view has detached
 * are dropped.
 */
public class CompetitivenessPresenter extends CompetitivenessContract.Presenter {

    //收藏或取消收藏
    private void onCompanyStoreroomResult(HttpResult result) throws Exception {
        if (!isAttach()) {
            return;
        }
       // A reply other than 200 leaves the view untouched. Only a 200 reply switches the marker on
       // or off.
       if (result.getStatus()==200){
           // A non-empty company list shows the marker. A null or empty list clears it.
           List<CompanyResultPO> zhaobiaoCompanyNameList = ((ExternalCompanyStoreroomBean) result.getData()).getZhaobiaoCompanyNameList();
           if (zhaobiaoCompanyNameList!=null&&!zhaobiaoCompanyNameList.isEmpty()){
               viewReference.get().setJiaView(true);
           }else {
               viewReference.get().setJiaView(false);
           }
       }
    }

    private void onAnalyseResult(HttpResult result) throws Exception {

        if (!isAttach()) {
            return;
        }
        // Loading is hidden on both branches, which matches the showLoading made before the
        // request.
        if (result.getStatus() == 200) {
            CompetitivenessBean competitivenessBean = (CompetitivenessBean) result.getData();
            viewReference.get().setAnalyseView(competitivenessBean);
        } else {
            viewReference.get().showErrorMsg(result.getMsg());
            viewReference.get().hideLoading();
        }
        viewReference.get().hideLoading();
    }

    private void onAnalyseError(Throwable e) throws Exception {
        if (!isAttach()) {
            return;
        }
        viewReference.get().showErrorMsg(e.getMessage());
        viewReference.get().hideLoading();
    }

    private void onZBListResult(HttpResult result) throws Exception {
        if (!isAttach()) {
            return;
        }
        // As with the storeroom call, a reply other than 200 leaves the bid view as it was.
        if (result.getStatus()==200){
            List<CompanyResultPO> zhaobiaoCompanyNameList = ((ExternalZBListBean) result.getData()).getZbList();
            if (zhaobiaoCompanyNameList!=null&&!zhaobiaoCompanyNameList.isEmpty()){
                viewReference.get().setBidView(true);
            }else {
                viewReference.get().setBidView(false);
            }
        }
    }



    //收藏或存入仓库
    @Override
    public void externalCompanyStoreroom(String companyName, int type) {
        // Errors are swallowed, including the 15 s timeout, so on failure the marker simply stays
        // unchanged.
        RetrofitNocacheApi.Companion.getInstance().getService()
                .externalCompanyStoreroom(companyName,type)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onCompanyStoreroomResult
                        , (e) -> {
                        });
    }

    @Override
    public void getCompetitivenessAnalyse(String companyName, int type,  int time, String time_desc) {
        // Loading starts before the request. Either onAnalyseResult or onAnalyseError hides it
        // again.
        viewReference.get().showLoading();
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getCompetitivenessAnalyse(companyName,type,time,time_desc)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onAnalyseResult, this::onAnalyseError);
    }

    @Override
    public void getExternalZBListByCompanyName(String companyName, int type) {
        // Failures are ignored, so setBidView is only called on a 200 reply.
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getExternalZBListByCompanyName(companyName,type)
                .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(this::onZBListResult
                        , (e) -> {
                        });
    }


}
