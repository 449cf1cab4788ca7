package com.eltarix.moudle_subscribe.mvp;

import android.text.TextUtils;

import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.moudle_subscribe.bean.NzxRequestParams;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.NzxSubProjectList;
import com.eltarix.yfb.bean.ProjectSortParam;
import com.eltarix.yfb.bean.SubNzxSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NzxProjectListPresenter extends NzxProjectListContract.Presenter {
    /**
     * Paging state returned with the last response. It is sent back when asking for later pages,
     * and every response with non-null data replaces it, page 1 included.
     */
    private ProjectSortParam responseParam;

    @Override
    public void getBanner(String type, String batchno) {
        if (!isAttach()) {
            return;
        }
        if (getView() == null) {
            return;
        }

        RetrofitNocacheApi.Companion.getInstance().getService().getBanners(type,batchno)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> {
                            onBannerResult(result);
                        },
                        throwable -> {
                            onBannerError(throwable);
                        });
    }

    private void onBannerResult(HttpResult result) throws Exception {
        if (getView() != null) {
            if (result.getStatus() == 200) {
                NewBannerList banner = (NewBannerList) result.getData();
                if (banner != null && banner.getResBannerList() != null
                        && banner.getResBannerList().size() > 0)
                    getView().updateBanner(banner);
            } else {
                // A non-200 banner status is reported with the network message.
                getView().showErrorMsg("网络连接不可用,请检查网络设置");
            }
        }
    }

    private void onBannerError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
        }
    }

    @Override
    public void getMysubproject(NzxRequestParams params) {
        if (!isAttach()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
            getView().loadError(0);
            return;
        }
        HashMap<String,Object> map=new HashMap();
        // Pages after the first resend the server's paging state, with null or empty strings sent
        // as "". If no response has arrived yet, these keys are left out.
        if(params.currentPage!=1&&responseParam!=null){//下一页时要传入startTime等参数
            map.put("startTime",TextUtils.isEmpty(responseParam.getStartTime())?"":responseParam.getStartTime());
            map.put("zbDyKeyword",TextUtils.isEmpty(responseParam.getZbDyKeyword())?"":responseParam.getZbDyKeyword());
            map.put("matchMode",responseParam.getMatchMode());
            map.put("count",responseParam.getCount());
            map.put("needCount",responseParam.getNeedCount());
            map.put("idsNotInclude",TextUtils.isEmpty(responseParam.getIdsNotInclude())?"":responseParam.getIdsNotInclude());
        }

        map.put("currPage",params.currentPage);
        // An informationPushId of 0 counts as unset, so the key is omitted.
        if(params.informationPushId!=0){
            map.put("informationPushId",params.informationPushId);
        }
        // supplementaryPoints is sent only after page 1.
        if (params.currentPage>1) {
            map.put("supplementaryPoints","1");
        }
        // Empty values become "", so these keys are always present.
        map.put("contentids",TextUtils.isEmpty(params.contentids)?"":params.contentids);
       map.put("projectStage",TextUtils.isEmpty(params.projectStage)?"":params.projectStage);
       map.put("projectType",TextUtils.isEmpty(params.projectType)?"":params.projectType);
       map.put("areaIds",TextUtils.isEmpty(params.areaIds)?"":params.areaIds);
       map.put("batchno",TextUtils.isEmpty(params.batchno)?"":params.batchno);
       map.put("isPay",params.isPay);
       // smsInfo is sent once and then cleared, so retries and later pages send "".
       map.put("smsInfo",SPUtils.getInstance().getString("smsInfo"));
       //这里需要清除，这个参数只能用一次
       SPUtils.getInstance().putString("smsInfo","");

        // The dialog shows only for a first page that is not a pull refresh. hideLoading checks
        // the same conditions.
        if (params.currentPage == 1) {
            if (!params.isPullRefresh) {
                getView().showLoading();
            }
        }
        RetrofitNocacheApi.Companion.getInstance().getService().mySubProject(map)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> {
                            onProjectListResult(params, result);
                        },
                        throwable -> {
                            onProjectListError(params, throwable);
                        });
    }

    private void onProjectListResult(NzxRequestParams params, HttpResult result) throws Exception {
        if (getView() == null) {
            return;
        }
        if (params.currentPage == 1) {
            if (!params.isPullRefresh) {
                getView().hideLoading();
            }
        }
        if (result.getStatus() != 200) {
            getView().loadError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }
        if(result.getData()!=null){
            NzxSubProjectList nzxSubProjectList= (NzxSubProjectList) result.getData();
            // The paging state is saved before the list is checked, so it updates even when the
            // list is null.
            responseParam=((NzxSubProjectList) result.getData()).getProjectSortParam();
            if (nzxSubProjectList != null && nzxSubProjectList.getProjectList()!=null) {
                for (TenderDetailBean s : nzxSubProjectList.getProjectList()) {
                    // On page 1 of a shared list, the item whose contentId matches
                    // params.contentids gets type 24. All other items get 3.
                    if (params.currentPage == 1&&params.appShare&&s.contentId!=null&&s.contentId.equals(params.contentids)) {
                        s.setItemType(TenderDetailBean.PRODUCT_TEXT_TOP);
                    } else {
                        s.setItemType(TenderDetailBean.PRODUCT_TEXT);
                    }
                }

                // Whether more pages exist comes from the server's hasNextPage.
                getView().showProjectList(nzxSubProjectList.getProjectList(),params.currentPage,nzxSubProjectList.hasNextPage);
            } else {
                getView().showProjectList(null,params.currentPage,false);
                getView().showErrorMsg("数据为空");
            }
        } else {
            getView().showProjectList(null,params.currentPage,false);
            getView().showErrorMsg("数据为空");
        }
    }

    /**
     * Every thrown error, timeouts included, is shown as a network failure with code 0.
     */
    private void onProjectListError(NzxRequestParams params, Throwable throwable) throws Exception {
        if (getView() == null) {
            return;
        }
        getView().showErrorMsg("网络连接不可用,请检查网络设置");
        if (params.currentPage == 1) {
            if (!params.isPullRefresh) {
                getView().hideLoading();
            }
        }
        getView().loadError(0);
    }

    @Override
    public void getMysubprojectConfigure(boolean isRefresh) {
        if (!isAttach()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // Unlike the list request, configuration loading always shows the dialog.
        getView().showLoading();
        RetrofitNocacheApi.Companion.getInstance().getService().subSettingInfo()
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        result -> {
                            onConfigureResult(isRefresh, result);
                        },
                        throwable -> {
                            onConfigureError(throwable);
                        });
    }

    private void onConfigureResult(boolean isRefresh, HttpResult result) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
            if (result.getStatus() != 200) {
                getView().loadError(1);
                getView().showErrorMsg("系统繁忙，请稍后重试~");
                return;
            }
            SubNzxSettingBean subSettingBean=(SubNzxSettingBean) result.getData();
            if (subSettingBean != null) {
                getView().setConfigure(subSettingBean,isRefresh);
            } else {
                getView().showErrorMsg("数据为空");
            }
        }
    }

    private void onConfigureError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
            getView().showErrorMsg("网络连接不可用,请检查网络设置");
            getView().loadError(0);
        }
    }




}
