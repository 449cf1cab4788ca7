// Stand-in for ByteDance AppConvert (not served by any registry reachable here; the attribution service is not rebuilt): only the members this app calls.
package com.bytedance.ads.convert.config;

/** Options of the conversion SDK; the app sets none. */
public class BDConvertConfig {
}
