package com.eltarix.yfb.Utils;

import com.eltarix.common_base.base.BaseApplication;

/**
 * Network check for code that has no context at hand.
 */
public class NetUtil {

    public static boolean hasNet() {
        return NetWorkUtil.hasNet(BaseApplication.getAppContext());
    }
}
