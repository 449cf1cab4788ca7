package com.eltarix.yfb.Utils;

import com.eltarix.yfb.api.RetrofitNocacheApi;

/**
 * 数据统计
 */
public class StatisticsUtil {
    /**
     * The save runs without blocking the caller; the error handler is empty, so a failed save is
     * never reported back to the caller.
     */
    public static void statistics(int viewId) {
        RetrofitNocacheApi.Companion.getInstance().getService().statisticsSave(viewId)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> System.out.println("StatisticsUtil----"+viewId), throwable -> {
                });
    }
    /**
     * Same as above, but vip is also sent, as its decimal string.
     */
    public static void statistics(int viewId, int vip) {
        RetrofitNocacheApi.Companion.getInstance().getService().statisticsSave(viewId,String.valueOf(vip))
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> System.out.println("StatisticsUtil----"+viewId), throwable -> {
                });
    }
}
