package com.eltarix.common_base.callback;

import com.eltarix.yfb.bean.InfoBean;
import com.eltarix.yfb.bean.ProgressBean;

public interface SearchInfoTypeInterface {
    /**
     * Submits the chosen InfoBean and ProgressBean together in one call.
     */
    void searchAreaSubmit(InfoBean infoBean, ProgressBean progressBean);

}
