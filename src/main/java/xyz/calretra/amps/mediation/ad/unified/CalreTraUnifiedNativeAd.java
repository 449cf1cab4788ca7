package xyz.calretra.amps.mediation.ad.unified;

import android.content.Context;

import xyz.calretra.amps.ad.nativead.adapter.AMPSNativeAdapter;
import xyz.calretra.amps.ad.unified.AMPSUnifiedNativeLoadEventListener;
import xyz.calretra.amps.base.AMPSBaseAd;
import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.config.AMPSRequestParameters;
import xyz.calretra.amps.manager.AMPSBaseOpenApiManager;

public class CalreTraUnifiedNativeAd extends AMPSBaseAd<AMPSUnifiedNativeLoadEventListener> {

    private final AMPSUnifiedNativeLoadEventListener mListener;
    public CalreTraUnifiedNativeAd(Context context,
                                  AMPSRequestParameters requestParameters,
                                  AMPSUnifiedNativeLoadEventListener adLoadEventListener){
        super(context,
                requestParameters,
                adLoadEventListener);
        mListener = adLoadEventListener;
    }
    @Override
    public AMPSBaseOpenApiManager getAMPSOpenApiManager() {
        // Each call creates a fresh manager that uses the listener stored in the constructor.
        return new CalreTraUnifiedNativeOpenApiManager(context,
                parameters,
                mListener);
    }

    public void pause(){
        // This returns quietly when called before a manager or winning adapter exists.
        if(openApiManager == null){
            return;
        }
        AMPSBaseAdapter ampsBaseAdapter = openApiManager.getWinAdSourceAdapter();
        if(ampsBaseAdapter == null){
            return;
        }
        // The pause is forwarded only to a native adapter; any other winning adapter is left as
        // is.
        if(ampsBaseAdapter instanceof AMPSNativeAdapter){
            ((AMPSNativeAdapter)ampsBaseAdapter).pause();
        }
    }


    public void resume(){
        if(openApiManager == null){
            return;
        }
        AMPSBaseAdapter ampsBaseAdapter = openApiManager.getWinAdSourceAdapter();
        if(ampsBaseAdapter == null){
            return;
        }
        // Mirrors pause, so a non-native adapter is never resumed.
        if(ampsBaseAdapter instanceof AMPSNativeAdapter){
            ((AMPSNativeAdapter)ampsBaseAdapter).resume();
        }
    }
}
