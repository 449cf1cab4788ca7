// Stand-in for BannerViewPager 3.x and its indicator library (not served by any registry reachable here): only the members this app calls.
package com.zhpan.bannerview.utils;

/** Maps an adapter position, which grows past the page count when looping, to the page index. */
public class BannerUtils {
    public static int getRealPosition(int position, int pageSize) {
        return pageSize <= 0 ? 0 : position % pageSize;
    }
}
