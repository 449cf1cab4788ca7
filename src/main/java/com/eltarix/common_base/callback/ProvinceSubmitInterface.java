package com.eltarix.common_base.callback;

import java.util.ArrayList;

public interface ProvinceSubmitInterface {
    /**
     * Submits one province and one city together with any number of county ids.
     */
    void searchAreaSubmit(String provinceId, String cityId, ArrayList<String> countyIdList);
    void clickCallback(String string);
}
