package xyz.calretra.amps.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import xyz.calretra.amps.ad.unified.AMPSUnifiedNativeAdError;
import xyz.calretra.amps.ad.unified.inter.AMPSAppDetail;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedNativeItem;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedPattern;
import xyz.calretra.amps.ad.unified.inter.AMPSUnifiedVideoListener;
import xyz.calretra.amps.ad.unified.view.AMPSUnifiedMediaViewStub;
import xyz.calretra.amps.ad.unified.view.AMPSUnifiedView;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.tool.downloadinfo.AMPSDownloadAppInfoActivity;
import xyz.calretra.amps.tool.util.AMPSUnifiedAdLayoutUtil;
import xyz.calretra.common.imageloader.ImageLoader;
import xyz.calretra.common.imageloader.inter.IImageLoaderCallback;
import xyz.calretra.common.v2.image.tool.GaussianBlurUtil;

public class SplashNativeUtil {

    private FrameLayout frameLayout;
    private ViewGroup mviewGroup;
    private AMPSUnifiedNativeItem mUnifiedItem;

    private AdCallBack mAdCallBack;
    private TextView skipTV;
    private boolean closed;

    public static TextView getSkipTV(SplashNativeUtil splashNativeUtil) {
        return splashNativeUtil.skipTV;
    }

    /**
     * The host callback is told first. Then queued countdown ticks are dropped, the item is
     * destroyed, and the container is cleared and detached from its parent.
     */
    private void adClose(){
        if (closed) {
            return;
        }
        closed = true;
        mAdCallBack.adClose();
        // Removing only what -1 clears ticks already queued; ticks sent after this still arrive.
        handler.removeMessages(-1);
        mUnifiedItem.destroy();
        mviewGroup.removeAllViews();
        if (mviewGroup.getParent() instanceof ViewGroup){
            ((ViewGroup)mviewGroup.getParent()).removeView(mviewGroup);
        }
    }

    public static void closeAd(SplashNativeUtil splashNativeUtil) {
        splashNativeUtil.adClose();
    }


    public static void jumpToAppInfo(SplashNativeUtil splashNativeUtil, AMPSUnifiedNativeItem item, Context context) {
        splashNativeUtil.jumpActivity(item, context);
    }

    public static Handler getHandler(SplashNativeUtil splashNativeUtil) {
        return splashNativeUtil.handler;
    }

    public interface AdCallBack {
        void adClose();

        void adShowFailed();
    }

    private void imageBlurBitmap(Context context, AMPSUnifiedAdLayoutUtil layoutUtil, String imageUrl) {

        ImageView frostBackground = layoutUtil.frostBackground();
        // The frosted background is skipped for an empty URL. A failed load leaves it unchanged.
        if (!imageUrl.isEmpty()) {
            new ImageLoader().loadImage(context, imageUrl, new IImageLoaderCallback() {
                @Override
                public void successCallback(Bitmap bitmap) {
                    // Blur radius 20.
                    Bitmap blurredBitmap = GaussianBlurUtil.blurBitmap(context, bitmap, 20f);
                    frostBackground.setImageBitmap(blurredBitmap);
                }

                @Override
                public void failCallback(String errorStr) {

                }
            });
        }
    }

    /**
     * All six detail fields must be non-empty. If any is missing, the developer/version/privacy
     * section and the shake view are not set up.
     */
    private boolean isDownloadAd(AMPSAppDetail appDetail) {
        if (appDetail == null)
            return false;
        if (TextUtils.isEmpty(appDetail.getAppName()))
            return false;
        if (TextUtils.isEmpty(appDetail.getAppVersion()))
            return false;
        if (TextUtils.isEmpty(appDetail.getAppDeveloper()))
            return false;
        if (TextUtils.isEmpty(appDetail.getAppPermissionInfo()))
            return false;
        if (TextUtils.isEmpty(appDetail.getAppPrivacyPolicy()))
            return false;
        if (TextUtils.isEmpty(appDetail.getAppDescription()))
            return false;
        return true;
    }

    /**
     * Passes name, permission, privacy and description as extras; developer and version are not
     * passed.
     */
    private void jumpActivity(AMPSUnifiedNativeItem adItem, Context context){
        Intent intent = new Intent();
        intent.setClass(context, AMPSDownloadAppInfoActivity.class);
        intent.putExtra("title_content_key", adItem.getAppDetail().getAppName());
        intent.putExtra("permission_content_key", adItem.getAppDetail().getAppPermissionInfo());
        intent.putExtra("privacy_content_key", adItem.getAppDetail().getAppPrivacyPolicy());
        intent.putExtra("intro_content_key", adItem.getAppDetail().getAppDescription());

        context.startActivity(intent);
    }

    /**
     * The context argument is not used; the loader gets only the target view.
     */
    private static void showImage(Context context, String imageUrl, ImageView targetImage) {
        new ImageLoader().loadImage(targetImage,imageUrl);
    }

    /**
     * Runs on the main looper, so countdown ticks from the timer thread update the skip label on
     * the UI thread. Message what -1 carries the remaining seconds in obj.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                int timer = (int) msg.obj;
                // The last tick (0) closes the ad, the same as tapping skip.
                if (timer == 0) {
                    skipTV.setText("跳过");
                    SplashNativeUtil.closeAd(SplashNativeUtil.this);
                } else {
                    skipTV.setText(String.format("跳过 %s", timer));
                }

            }
        }
    };

    private void startSkipTimer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeps before each post, so ticks 4,3,2,1,0 arrive at 1–5 s after start. The
                // label starts at "跳过 5", so the close comes at about 5 s.
                int count = 4;
                while (count >= 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    Message msg = Message.obtain();
                    msg.what = -1;
                    msg.obj = count;
                    SplashNativeUtil.getHandler(SplashNativeUtil.this).sendMessage(msg);
                    count--;
                }
            }
        }).start();
    }

    public void renderNativeAd(AdSourceModel adSourceModel, Context context, AMPSUnifiedNativeItem nativeItem, ViewGroup viewGroup, AdCallBack adCallBack){
        // Fails before any field is stored, so a later close has nothing to release.
        if (nativeItem == null) {
            adCallBack.adShowFailed();
            return;
        }
        mviewGroup = viewGroup;
        mAdCallBack = adCallBack;
        mUnifiedItem = nativeItem;
        AMPSUnifiedAdLayoutUtil layoutUtil = new AMPSUnifiedAdLayoutUtil(context);
        AMPSUnifiedPattern adPattern = nativeItem.getAdPattern();
        // With no logo URL, the SDK's own logo view is used if there is one. Otherwise the URL is
        // loaded into the logo image.
        if(nativeItem.getAdSourceLogoUrl() == null){
            View sdkLogo = nativeItem.getAdSourceLogo();
            if(sdkLogo != null) {
                FrameLayout sdkLogoFL = layoutUtil.getAdLogoIvViewGroup();
                sdkLogoFL.addView(sdkLogo);
                sdkLogoFL.setVisibility(View.VISIBLE);
            }
        }else {
            ImageView logoIv = layoutUtil.getLogoIv();
            showImage(context, nativeItem.getAdSourceLogoUrl(), logoIv);
            logoIv.setVisibility(View.VISIBLE);
        }
        ImageView mainImage1= layoutUtil.getAdMainImage();

        FrameLayout mainImage = layoutUtil.getAdMainImageView();

        TextView clickBn = layoutUtil.getClickBn();
        clickBn.setText("点击跳转至网页或第三方应用");

        // The countdown starts before the ad pattern is checked.
        skipTV = layoutUtil.getSkipTv();
        skipTV.setText("跳过 5");
        startSkipTimer();

        if (isDownloadAd(nativeItem.getAppDetail())) {
            clickBn.setText("点击跳转至网页或第三方应用");
            TextView titleTv1 = layoutUtil.getTitleTv1();
            TextView titleTv2 = layoutUtil.getTitleTv2();
            layoutUtil.getDeveloperName().setText(nativeItem.getAppDetail().getAppDeveloper() != null ? "开发者:" + nativeItem.getAppDetail().getAppDeveloper() : "");
            layoutUtil.getVersionName().setText(nativeItem.getAppDetail().getAppVersion() != null ? "版本号:" + nativeItem.getAppDetail().getAppVersion() : "");
            layoutUtil.getAppNameTv().setText(nativeItem.getAppDetail().getAppName() != null ? "应用名:" + nativeItem.getAppDetail().getAppName() : "");
            layoutUtil.getPrivacyName().setText("隐私声明");
            layoutUtil.getPrivacyName().setVisibility(View.VISIBLE);
            layoutUtil.getPermissionName().setText("权限声明");
            layoutUtil.getPermissionName().setVisibility(View.VISIBLE);
            layoutUtil.getAppDescName().setText("应用介绍");
            layoutUtil.getAppDescName().setVisibility(View.VISIBLE);

            //应用名称、开发者名称、权限、隐私、介绍等内容可以在AMPSAppDetail类中获取。
            nativeItem.getAppDetail().getAppPermissionInfo();//获取权限信息
            // frameLayout is set only for download ads. The null check before clickViews depends
            // on that.
            this.frameLayout = layoutUtil.getAdShakeViewFl();

            //摇一摇
            if (nativeItem.getOptimizeController() != null && (adSourceModel.getInteraction() == 1 || adSourceModel.getInteraction() == 2)) {
                // 160 by 160 is requested. If a view comes back, the titles show and the plain
                // click button is hidden.
                View shakeView = nativeItem.getOptimizeController().getOptimizeShakeView(160,160);
                if (shakeView != null) {
                    frameLayout.addView(shakeView);
                    frameLayout.setVisibility(View.VISIBLE);
                    titleTv1.setVisibility(View.VISIBLE);
                    titleTv2.setVisibility(View.VISIBLE);
                    clickBn.setVisibility(View.GONE);
                }
            }

        }
        // These three labels are made visible only in the download branch, but all of them open
        // the app-info screen with the same item.
        layoutUtil.getPrivacyName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToAppInfo(SplashNativeUtil.this, nativeItem, context);
            }
        });
        layoutUtil.getPermissionName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToAppInfo(SplashNativeUtil.this, nativeItem, context);
            }
        });
        layoutUtil.getAppDescName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToAppInfo(SplashNativeUtil.this, nativeItem, context);
            }
        });

        // Only the button and, for download ads, the shake frame go to the SDK as click targets.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickBn);

        if (frameLayout != null) {
            clickViews.add(frameLayout);
        }

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(clickBn);

        if (AMPSUnifiedPattern.AD_PATTERN_TEXT_IMAGE.equals(adPattern)) {
            AMPSLogUtil.d("amps_log_tag", "SplashNative renderNativeAd AD_PATTERN_TEXT_IMAGE");
            // A text-image ad with an empty main image URL reports show failure and adds nothing
            // to the container.
            if (nativeItem.getMainImageUrl().isEmpty()) {
                AMPSLogUtil.d("amps_log_tag", "SplashNative renderNativeAd: loggo" + nativeItem.getAdSourceLogoUrl() + " MainImageUrl:" + nativeItem.getMainImageUrl());
                closed = true;
                adCallBack.adShowFailed();
                return;
            }

            //对于返回View的类型的调此接口
            if (nativeItem.isViewObject()) {
                AMPSUnifiedView unifiedView = nativeItem.getMainImageView();
                if (unifiedView != null) {
                    View adMaterialView = unifiedView.getView();
                    if (adMaterialView != null) {
                        mainImage.addView(adMaterialView);
                        mainImage.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showImage(context, nativeItem.getMainImageUrl(), mainImage1);
                mainImage1.setVisibility(View.VISIBLE);

                imageBlurBitmap(context, layoutUtil, nativeItem.getMainImageUrl());
            }

            // The context must be an Activity or this cast throws.
            nativeItem.bindAdToRootContainer((Activity) context, layoutUtil, clickViews, creativeViews);

            viewGroup.addView(layoutUtil);
        } else if (AMPSUnifiedPattern.AD_PATTERN_3_IMAGES.equals(adPattern)) {
            //三联图
            AMPSLogUtil.d("amps_log_tag", "SplashNative renderNativeAd AD_PATTERN_3_IMAGES");
            // An empty image list fails the show. Only the first image or view is displayed.
            if (nativeItem.getImagesUrl().isEmpty()) {
                closed = true;
                adCallBack.adShowFailed();
                return;
            }

            //对于返回View的类型的调此接口
            if (nativeItem.isViewObject()) {
                List<AMPSUnifiedView> unifiedViews = nativeItem.getMainImageViews();
                if (unifiedViews != null) {
                    View adMaterialView = unifiedViews.get(0).getView();
                    if (adMaterialView != null) {
                        mainImage.addView(adMaterialView);
                        mainImage.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showImage(context, nativeItem.getImagesUrl().get(0), mainImage1);
                mainImage1.setVisibility(View.VISIBLE);
                // The background blur uses the main image URL, so it is skipped when that URL is
                // empty.
                imageBlurBitmap(context, layoutUtil, nativeItem.getMainImageUrl());
            }

            nativeItem.bindAdToRootContainer((Activity) context, layoutUtil, clickViews, creativeViews);

            viewGroup.addView(layoutUtil);
        } else if (AMPSUnifiedPattern.AD_PATTERN_VIDEO.equals(adPattern)) {
            AMPSLogUtil.d("amps_log_tag", "SplashNative renderNativeAd AD_PATTERN_VIDEO");
            // Video goes into the media stub. The root container is bound before the media view.
            AMPSUnifiedMediaViewStub mediaViewStub = layoutUtil.getAdMainVideo();
            mediaViewStub.setVisibility(View.VISIBLE);

            nativeItem.bindAdToRootContainer((Activity) context, layoutUtil, clickViews, creativeViews);

            // The video callbacks take no action, so playback events do not affect the countdown
            // or close.
            nativeItem.bindAdToMediaView((Activity) context, mediaViewStub, new AMPSUnifiedVideoListener() {
                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoError(AMPSUnifiedNativeAdError error) {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }
            });

            viewGroup.addView(layoutUtil);

        }

        // Set after every pattern branch. For a pattern that matches none, nothing is added to the
        // container and no failure is reported.
        skipTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashNativeUtil.closeAd(SplashNativeUtil.this);
            }
        });
    }


}
