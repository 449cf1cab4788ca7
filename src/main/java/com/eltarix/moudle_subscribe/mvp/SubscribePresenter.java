package com.eltarix.moudle_subscribe.mvp;

import android.annotation.SuppressLint;

import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.moudle_subscribe.bean.MySection;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.SubscribeListInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubscribePresenter extends SubscribeContract.Presenter {

    private String lastQueryDate;

    @SuppressLint("CheckResult")
    @Override
    public void getYfbNewSubShowDatas(String type, boolean isLoadMore, boolean isShowDialog) {
        if (!isAttach()) {
            return;
        }
        //获取数据，控制加载中的dialog
        if (getView() != null && isShowDialog) {
            getView().showLoading();
        }
        RetrofitNocacheApi.Companion.getInstance()
                .getService().getYfbNewSubShowDatas("3", isLoadMore ? "" : lastQueryDate)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<SubscribeListInfo> httpResult) ->
                                onSubListResult(isLoadMore, httpResult),
                        (Throwable throwable) -> onSubListError(throwable));
    }

    private void onSubListResult(boolean isLoadMore, HttpResult<SubscribeListInfo> result) throws Exception {
        if (result == null || getView() == null) {
            return;
        }

        if (result.getStatus() != 200) {
            getView().hideLoading();
            getView().onError(1);
            getView().showErrorMsg("系统繁忙，请稍后重试~");
            return;
        }

        if (result.getData() == null) {
            getView().hideLoading();
            return;
        }

        if (!isAttach()) {
            return;
        }

        if (getView() != null) {
            getView().hideLoading();
            SubscribeListInfo info = result.getData();
            if (info != null) {
                // Overwritten by every successful response, including load-more responses.
                lastQueryDate = info.getLastQueryDate();
                // On load-more with no data, the empty view is shown, but showSubList below still
                // runs with an empty list.
                if (isLoadMore && (info.getDatas() == null || info.getDatas().size() == 0)) {
                    //展示空视图
                    getView().showEmptyView();
                }
                getView().showSubList(getDatas(info), isLoadMore, false);
            }
        }
    }

    /**
     * Flattens the date groups into one list: each group's header is followed by its items, and
     * only the last item in a group has no bottom line. Groups of 2 and 1 give header, item(line),
     * item(no line), header, item(no line). Each group's item list must be non-null.
     */
    private List<MySection> getDatas(SubscribeListInfo info) {
        List<MySection> list = new ArrayList<>();
        if (info.getDatas() == null) return list;

        for (int i = 0; i < info.getDatas().size(); i++) {
            String datestr = info.getDatas().get(i).getDateStr();
            String topMsg = info.getDatas().get(i).getDateStr2();
            list.add(new MySection(true, datestr, topMsg));//section头

            for (int j = 0; j < info.getDatas().get(i).getNewSubDataList().size(); j++) {
                SubscribeListInfo.DatasBean.NewSubDataListBean bean = info.getDatas().get(i).getNewSubDataList().get(j);
                if (j == info.getDatas().get(i).getNewSubDataList().size() - 1) {//该section下最后一个条目
                    bean.setShowBottomLine(false);
                } else {
                    bean.setShowBottomLine(true);
                }
                MySection section = new MySection(bean);
                // Items also carry their group's dateStr2, so an item knows its group text without
                // its header.
                section.dateStr2 = topMsg;
                list.add(section);
            }
        }
        return list;
    }

    private void onSubListError(Throwable throwable) throws Exception {
        if (!isAttach()) {
            return;
        }
        if (getView() != null) {
            getView().hideLoading();
            getView().showErrorMsg("网络不可用,请检查网络设置");
            getView().onError(0);
        }
    }

    @Override
    public void requireNotifyStatus(int switchKey, boolean switchValue) {
        if (!isAttach()) return;

        RetrofitNocacheApi.Companion.getInstance()
                .getService().display(switchKey, switchValue ? 1 : 0)
                .compose(RxSchedulers.ob_io_main())
                .subscribe((HttpResult<Integer> httpResult) ->
                                onNotifyResult(httpResult),
                        (Throwable throwable) -> onNotifyError(throwable));
    }

    private void onNotifyResult(HttpResult<Integer> httpResult) throws Exception {
        if (!isAttach() || getView() == null) {
            return;
        }
        if (httpResult != null && httpResult.getStatus() == 200) {
            // Any non-zero value from the server means the notice is shown. A failed call
            // (onNotifyError) reports it as hidden.
            Integer data = httpResult.getData();
            getView().showNotify(data != null && data != 0);
        }
    }

    private void onNotifyError(Throwable throwable) throws Exception {
        if (getView() == null) return;
        getView().showNotify(false);
    }

    @Override
    public void closeNotify(int type) {
        if (!isAttach()) {
            return;
        }
        RetrofitNocacheApi.Companion.getInstance()
                .getService().closeRemind(type)
                .compose(RxSchedulers.ob_io_main()).subscribe(httpResult -> {
        }, throwable -> {
        });
    }

    @Override
    public void clickInfoByType(String name, String type, String id, String size, String URL) {
        if (!isAttach()) {
            return;
        }
        RetrofitNocacheApi.Companion.getInstance()
                .getService().clickInfoByType(type, id, size, URL)
                .compose(RxSchedulers.ob_io_main()).subscribe(result -> {
        }, throwable -> {
        });
    }

    @Override
    public void clickGroupPageNewsEntrance(String type, int position) {
        if (!isAttach()) {
            return;
        }
        RetrofitNocacheApi.Companion.getInstance().getService().clickGroupPageNewsEntrance(position).compose(RxSchedulers.ob_io_main()).subscribe(httpResult -> {
        }, throwable -> {
        });
    }
}
