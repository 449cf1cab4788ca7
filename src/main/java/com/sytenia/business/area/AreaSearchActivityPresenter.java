package com.sytenia.business.area;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.mvpBase.BasePresenter;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.yfb.bean.AreaBean;

import java.util.List;

public class AreaSearchActivityPresenter extends BasePresenter<AreaSearchActivityContract.View> implements AreaSearchActivityContract.Presenter {

    @Override
    public void getProvinceAreaList() {
        // view is cast to Context, so the attached view must be a Context such as the activity.
        String areaJson = FileIOUtil.getJsonForAssets((Context) view, "area.json");
        List<AreaBean> areaBeans = (List<AreaBean>) new GsonBuilder().create().fromJson(areaJson, new TypeToken<List<AreaBean>>() {}.getType());
        // pos records each area's index so beans passed back in can return to the same slot.
        for (int i = 0; i < areaBeans.size(); ++i) {
            AreaBean areaBean = areaBeans.get(i);
            areaBean.pos = i;
        }
        // Delivered synchronously, before getProvinceAreaList returns.
        this.view.getProvinceAreaList(areaBeans);
    }
}
