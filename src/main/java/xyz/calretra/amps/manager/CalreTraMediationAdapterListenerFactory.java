package xyz.calretra.amps.manager;

import java.util.Map;

import xyz.calretra.amps.ad.banner.adapter.AMPSBannerAdAdapterListener;
import xyz.calretra.amps.ad.draw.adapter.AMPSDrawAdAdapterListener;
import xyz.calretra.amps.ad.interstitial.adapter.AMPSInterstitialAdAdapterListener;
import xyz.calretra.amps.ad.nativead.adapter.AMPSNativeAdAdapterListener;
import xyz.calretra.amps.ad.reward.adapter.AMPSRewardVideoAdAdapterListener;
import xyz.calretra.amps.ad.splash.adapter.AMPSSplashAdAdapterListener;
import xyz.calretra.amps.ad.unified.adapter.AMPSUnifiedNativeAdAdapterListener;
import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.inner.AMPSBaseAdAdapterListener;

/**
 * Builds the listener handed to a mediation adapter, chosen by the ad type code and, for type "7",
 * the render type. Callbacks it implements are passed on to the one wrapped listener.
 */
public class CalreTraMediationAdapterListenerFactory {
    private AMPSBaseAdAdapterListener ampsBaseAdAdapterListener;
    private String mType;
    private String renderType;

    /**
     * The wrapped listener is stored as given and is called from every returned listener, so it
     * must not be null when a forwarding callback fires.
     */
    public CalreTraMediationAdapterListenerFactory(AMPSBaseAdAdapterListener ampsBaseAdAdapterListener, String mType, String renderType) {
        this.renderType = renderType;
        this.mType = mType;
        this.ampsBaseAdAdapterListener = ampsBaseAdAdapterListener;
    }

    /**
     * Returns a new listener on each call. Returns null when mType is null or matches no branch,
     * and when mType is "7" but renderType is neither "1" nor "0"; callers must handle null.
     */
    public AMPSBaseAdAdapterListener createAdapterListener() {
        // Codes are compared with equalsIgnoreCase against string literals, so a null mType or
        // renderType fails every test rather than throwing.
        if ("1".equalsIgnoreCase(mType)){
            // Only load and failure reach the wrapped listener. Reward, video, show, click,
            // dismiss and cache callbacks are consumed here and go nowhere.
            return new AMPSRewardVideoAdAdapterListener() {
                @Override
                public void onRewardArrived(boolean b, int i, Map<String, Object> map) {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onAdLoaded(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdLoaded(adapter);
                }

                @Override
                public void onAdFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdFailed(adapter,error);
                }

                @Override
                public void onAdShow(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdShowFailed(AMPSBaseAdapter adapter,AMPSError error) {

                }

                @Override
                public void onAdClicked(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdDismiss(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onRewardVideoCached(AMPSBaseAdapter adapter) {

                }
            };
        } else if ("2".equalsIgnoreCase(mType)){
            // Only load and failure are passed on; skip, show, click and dismiss are dropped.
            return new AMPSSplashAdAdapterListener() {
                @Override
                public void onSkippedAd() {
                }

                @Override
                public void onAdLoaded(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdLoaded(adapter);
                }

                @Override
                public void onAdFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdFailed(adapter,error);
                }

                @Override
                public void onAdShow(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdShowFailed(AMPSBaseAdapter adapter,AMPSError error) {

                }

                @Override
                public void onAdClicked(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdDismiss(AMPSBaseAdapter adapter) {

                }
            };
        } else if ("3".equalsIgnoreCase(mType)){
            // Only load and failure are passed on; video start and end, skip, show, click and
            // dismiss are dropped.
            return new AMPSInterstitialAdAdapterListener() {
                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onSkippedAd() {

                }

                @Override
                public void onAdLoaded(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdLoaded(adapter);
                }

                @Override
                public void onAdFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdFailed(adapter,error);
                }

                @Override
                public void onAdShow(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdShowFailed(AMPSBaseAdapter adapter,AMPSError error) {

                }

                @Override
                public void onAdClicked(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdDismiss(AMPSBaseAdapter adapter) {

                }
            };
        } else if ("4".equalsIgnoreCase(mType)){
            // Only load and failure are passed on; show, click and dismiss are dropped.
            return new AMPSBannerAdAdapterListener() {
                @Override
                public void onAdLoaded(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdLoaded(adapter);
                }

                @Override
                public void onAdFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdFailed(adapter,error);
                }

                @Override
                public void onAdShow(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdShowFailed(AMPSBaseAdapter adapter,AMPSError error) {

                }

                @Override
                public void onAdClicked(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdDismiss(AMPSBaseAdapter adapter) {

                }
            };
        } else if ("7".equalsIgnoreCase(mType) && "1".equalsIgnoreCase(renderType)){
            // Type "7" with render type "1". Only load and failure are passed on; show, click,
            // dismiss and the three render callbacks are dropped.
            return new AMPSNativeAdAdapterListener() {
                @Override
                public void onAdLoaded(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdLoaded(adapter);
                }

                @Override
                public void onAdFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdFailed(adapter,error);
                }

                @Override
                public void onAdShow(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdShowFailed(AMPSBaseAdapter adapter,AMPSError error) {

                }

                @Override
                public void onAdClicked(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdDismiss(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onRender() {

                }

                @Override
                public void onRenderFail(AMPSError error) {

                }

                @Override
                public void onRenderSuccess() {

                }
            };
        } else if ("7".equalsIgnoreCase(mType) && "0".equalsIgnoreCase(renderType)){
            // Type "7" with render type "0". This is the only listener that also passes show, show
            // failure, click and dismiss on to the wrapped listener. The render callbacks are
            // still dropped.
            return new AMPSUnifiedNativeAdAdapterListener() {
                @Override
                public void onRender() {

                }

                @Override
                public void onRenderFail(AMPSError error) {

                }

                @Override
                public void onRenderSuccess() {

                }

                @Override
                public void onAdLoaded(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdLoaded(adapter);
                }

                @Override
                public void onAdFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdFailed(adapter,error);
                }

                @Override
                public void onAdShow(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdShow(adapter);
                }

                @Override
                public void onAdShowFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdShowFailed(adapter,error);
                }

                @Override
                public void onAdClicked(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdClicked(adapter);
                }

                @Override
                public void onAdDismiss(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdDismiss(adapter);
                }
            };
        } else if ("8".equalsIgnoreCase(mType)){
            // Only load and failure are passed on; render, show, click and dismiss are dropped.
            return new AMPSDrawAdAdapterListener() {

                @Override
                public void onRender() {

                }

                @Override
                public void onRenderFail(AMPSError error) {

                }

                @Override
                public void onRenderSuccess() {

                }

                @Override
                public void onAdLoaded(AMPSBaseAdapter adapter) {
                    ampsBaseAdAdapterListener.onAdLoaded(adapter);
                }

                @Override
                public void onAdFailed(AMPSBaseAdapter adapter,AMPSError error) {
                    ampsBaseAdAdapterListener.onAdFailed(adapter,error);
                }

                @Override
                public void onAdShow(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdShowFailed(AMPSBaseAdapter adapter,AMPSError error) {

                }

                @Override
                public void onAdClicked(AMPSBaseAdapter adapter) {

                }

                @Override
                public void onAdDismiss(AMPSBaseAdapter adapter) {

                }
            };
        }

        // Reached for any unmatched code. For example, mType "7" with renderType "2" ends here.
        return null;
    }
}
