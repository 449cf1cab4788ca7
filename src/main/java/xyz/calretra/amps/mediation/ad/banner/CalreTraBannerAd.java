package xyz.calretra.amps.mediation.ad.banner;

import android.content.Context;
import android.view.ViewGroup;

import xyz.calretra.amps.ad.banner.AMPSBannerLoadEventListener;
import xyz.calretra.amps.base.AMPSBaseAd;
import xyz.calretra.amps.config.AMPSRequestParameters;
import xyz.calretra.amps.manager.AMPSBaseOpenApiManager;

/**
 * The banner listener is also kept in this class so that the banner-specific type can be passed to
 * the manager.
 */
public class CalreTraBannerAd extends AMPSBaseAd {
    private AMPSBannerLoadEventListener ampsBannerLoadEventListener;
    public CalreTraBannerAd(Context context, AMPSRequestParameters AMPSRequestParameters, AMPSBannerLoadEventListener loadEventListener) {
        super(context,AMPSRequestParameters,loadEventListener);
        this.ampsBannerLoadEventListener = loadEventListener;
    }

    @Override
    public AMPSBaseOpenApiManager getAMPSOpenApiManager() {
        // A new manager is built on every call, using the context and parameters held by the base
        // class.
        return new CalreTraBannerOpenApiManager(mContext,mRequestParameters,ampsBannerLoadEventListener);
    }

    public void show(ViewGroup viewGroup){
        // If no manager exists yet, failure is reported and show is not attempted.
        if (mOpenApiManager == null){
            onAdFailed();
            return;
        }
        mOpenApiManager.show(viewGroup);
    }
}
