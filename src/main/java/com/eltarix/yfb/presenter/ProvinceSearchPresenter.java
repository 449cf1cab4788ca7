package com.eltarix.yfb.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.mvpBase.BasePresenter;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.contract.ProvinceSearchContract;
import com.eltarix.yfb.model.ProvinceSearchModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSearchPresenter extends BasePresenter<ProvinceSearchContract.View> implements ProvinceSearchContract.Presenter {
    private ProvinceSearchContract.Model model;

    public ProvinceSearchPresenter() {
        this.model = new ProvinceSearchModel();
    }

    @Override
    public void getProvinceList() {
        // The attached view must be a Context.
        Context context = (Context) view;
        String s = FileIOUtil.getJsonForAssets(context, "province.json");
        Gson gson = new GsonBuilder().create();
        // No catch here, so malformed JSON throws JsonSyntaxException to the caller. The cast
        // below holds because Gson builds an ArrayList for a List type.
        List<ProvincesBean> list = gson.fromJson(s, new TypeToken<List<ProvincesBean>>() {
        }.getType());
        view.getProvinceList((ArrayList<ProvincesBean>) list);
    }

}
