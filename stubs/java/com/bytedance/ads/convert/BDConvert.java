// Stand-in for ByteDance AppConvert (not served by any registry reachable here; the attribution service is not rebuilt): only the members this app calls.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

/** Conversion reporting; there is no attribution service here, so init reports nothing. */
public class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public void init(Context context, BDConvertConfig config, Activity activity) {
    }
}
