package com.eltarix.common_base.callback;

import com.eltarix.yfb.bean.ProvincesBean;

import java.util.ArrayList;

/**
 * Receives the chosen provinces, and clickCallback separately reports a clicked position name.
 */
public interface ProvinceSelectedCallback {

    void provinceCallback(ArrayList<ProvincesBean> data);

    void clickCallback(String positionName);
}
