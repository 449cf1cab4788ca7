package com.eltarix.moudle_search.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.ProductNameBean;
import com.eltarix.yfb.bean.SupplierBusinessBean;
import com.sytenia.business.area.AreaSearchActivity;

import java.util.List;

/**
 * Every request needs a stored openid. Without one, or on any failure, the view gets
 * showErrorMsg(null), which carries no message text.
 */
public class SupInfoPerfectionTwoPresenter extends SupInfoPerfectionTwoContract.Presenter {

    @Override
    public void getSupplierBusiness() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().supplierbusiness()
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(this::onSupplierBusinessResult, this::onSupplierBusinessError);
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    private void onSupplierBusinessResult(HttpResult<SupplierBusinessBean> httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            if (viewReference.get() != null) {
                viewReference.get().showSuupplierBusiness(httpResult.getData());
            }
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    private void onSupplierBusinessError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showErrorMsg(null);
        }
    }

    @Override
    public void saveBusiness(String allApproach, String industryIndex) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().savebusiness(allApproach, industryIndex)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(this::onSaveBusinessResult, this::onSaveBusinessError);
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    /**
     * Success is reported only for status 200. Any other status or a thrown error shows an error.
     */
    private void onSaveBusinessResult(HttpResult<?> httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            if (viewReference.get() != null) {
                viewReference.get().saveBusinessSucc();
            }
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    private void onSaveBusinessError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showErrorMsg(null);
        }
    }

    @Override
    public void findAllProduct() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().findAllProduct()
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(this::onFindAllProductResult, this::onFindAllProductError);
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    private void onFindAllProductResult(HttpArrayResult<ProductNameBean> httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            if (viewReference.get() != null) {
                viewReference.get().showAllProduct(httpResult.getData());
            }
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    private void onFindAllProductError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showErrorMsg(null);
        }
    }

    @Override
    public void delProduct(int productId, int position) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            RetrofitNocacheApi.Companion.getInstance().getService().delProduct(productId)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(httpResult -> onDelProductResult(position, httpResult), this::onDelProductError);
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    /**
     * position comes unchanged from delProduct, so the view removes the row it asked about.
     */
    private void onDelProductResult(int position, HttpResult<?> httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            if (viewReference.get() != null) {
                viewReference.get().delSucc(position);
            }
        } else {
            if (viewReference.get() != null) {
                viewReference.get().showErrorMsg(null);
            }
        }
    }

    private void onDelProductError(Throwable throwable) throws Exception {
        if (viewReference.get() != null) {
            viewReference.get().showErrorMsg(null);
        }
    }

    // 从 assets 的 area.json 读取地区列表，并为每个地区绑定位置和对应的单选按钮
    public List<AreaBean> getZbAreaList() {
        // The attached view is used as the context for reading assets, so a view must be attached.
        String jsonForAssets = FileIOUtil.getJsonForAssets((Context) viewReference.get(), "area.json");
        Gson gson = new GsonBuilder().create();
        List<AreaBean> dataBeans = gson.fromJson(jsonForAssets,
                new TypeToken<List<AreaBean>>() {
                }.getType());
        // radioBtns needs at least as many entries as area.json has areas, or indexing throws. pos
        // is the index in file order.
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).pos = i;
            dataBeans.get(i).resId = AreaSearchActivity.radioBtns[i];
        }
        return dataBeans;
    }
}
