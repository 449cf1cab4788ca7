package xyz.calretra.amps.mediation.ad.unified;

import android.content.Context;

import xyz.calretra.amps.ad.nativead.adapter.AMPSNativeAdapter;
import xyz.calretra.amps.ad.unified.AMPSUnifiedNativeLoadEventListener;
import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.base.CalreTraMediationBaseAd;
import xyz.calretra.amps.config.AMPSRequestParameters;
import xyz.calretra.amps.manager.CalreTraMediationBaseOpenApiManager;

public class CalreTraMediationUnifiedNativeAd extends CalreTraMediationBaseAd<AMPSUnifiedNativeLoadEventListener> {

    private final AMPSUnifiedNativeLoadEventListener mListener;
    public CalreTraMediationUnifiedNativeAd(Context context,
                                           AMPSRequestParameters requestParameters,
                                           AMPSUnifiedNativeLoadEventListener adLoadEventListener){
        super(context,
                requestParameters,
                adLoadEventListener);
        mListener = adLoadEventListener;
    }
    @Override
    public CalreTraMediationBaseOpenApiManager getAMPSOpenApiManager() {
        // A new manager is built on every call, bound to the listener kept at construction.
        return new CalreTraMediationUnifiedNativeOpenApiManager(context,
                parameters,
                mListener);
    }

    public void pause(){
        // Before the manager exists, or before a winning adapter is known, this is a silent no-op.
        if(openApiManager == null){
            return;
        }
        AMPSBaseAdapter ampsBaseAdapter = openApiManager.getWinAdSourceAdapter();
        if(ampsBaseAdapter == null){
            return;
        }
        // Adapters that are not an AMPSNativeAdapter cannot pause, so the call is dropped without
        // error.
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
        // The same guards as pause apply; only a native adapter gets resumed.
        if(ampsBaseAdapter instanceof AMPSNativeAdapter){
            ((AMPSNativeAdapter)ampsBaseAdapter).resume();
        }
    }
}
