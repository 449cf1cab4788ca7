package xyz.calretra.amps.mediation.ad.banner;

import android.content.Context;
import android.view.ViewGroup;

import xyz.calretra.amps.ad.banner.AMPSBannerLoadEventListener;
import xyz.calretra.amps.base.CalreTraMediationBaseAd;
import xyz.calretra.amps.config.AMPSRequestParameters;
import xyz.calretra.amps.manager.CalreTraMediationBaseOpenApiManager;

/**
 * The banner listener is also kept in this class so that its banner-specific type can be passed to
 * the manager.
 */
public class CalreTraMediationBannerAd extends CalreTraMediationBaseAd {
    private AMPSBannerLoadEventListener ampsBannerLoadEventListener;
    public CalreTraMediationBannerAd(Context context, AMPSRequestParameters AMPSRequestParameters, AMPSBannerLoadEventListener loadEventListener) {
        super(context,AMPSRequestParameters,loadEventListener);
        this.ampsBannerLoadEventListener = loadEventListener;
    }

    @Override
    public CalreTraMediationBaseOpenApiManager getAMPSOpenApiManager() {
        // A new manager is built on every call, from the context and request parameters held by
        // the base class.
        return new CalreTraMediationBannerOpenApiManager(mContext,mRequestParameters,ampsBannerLoadEventListener);
    }

    public void show(ViewGroup viewGroup){
        // If there is no manager, failure is reported through onAdFailed and the view group is
        // never used.
        if (mOpenApiManager == null){
            onAdFailed();
            return;
        }
        mOpenApiManager.show(viewGroup);
    }
}
