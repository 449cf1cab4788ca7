package com.eltarix.moudle_search;

import com.eltarix.common_base.base.BaseApplication;

public class SearchApplication extends BaseApplication {
    /**
     * Private, so only code inside this class can call new SearchApplication().
     */
    private SearchApplication() {

    }
}
