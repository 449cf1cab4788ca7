package com.torvalia.ptgapi.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cj.ad.ly.R;

import com.torvalia.InteractionAdRegistry;
import com.torvalia.InteractionAd;
import com.torvalia.InteractionConfig;
import com.torvalia.adsdk.lib.helper.imp.InteractionManager;
import com.torvalia.adsdk.lib.helper.interfaces.InteractionCallback;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.utils.img.DownloadImageTask;
import com.torvalia.WindowHelper;
import com.torvalia.InteractionPresenter;
import com.torvalia.VideoMaterial;
import com.torvalia.StringHelper;

/**
 * 插屏广告活动
 */
public class PtgInteractionPortraitActivity extends Activity {
    
    public String adId;
    public InteractionPresenter presenter;
    public FrameLayout adRootLayout;
    
    public interface LoadCallback {
        void onSuccess();
        void onError(int errCode, String msg);
    }
    
    public interface CloseCallback {
        void onClose();
    }
    
    /**
     * Reports readiness once the material is fetched; every failure uses error code 50007. A video
     * counts as ready even when its cover fails, while an image must produce a bitmap.
     */
    public static void preloadMaterial(Activity activity, InteractionAd ad, LoadCallback callback) {
        try {
            // A null ad never starts a download.
            if (ad == null) {
                if (callback != null) callback.onError(50007, "资源对象为空!");
                return;
            }
            
            if (ad.isVideo()) {
                // 加载视频封面
                VideoMaterial material = ad.getVideo();
                String coverUrl = material.getCoverUrl();
                if (!TextUtils.isEmpty(coverUrl)) {
                    DownloadImageTask task = new DownloadImageTask(activity, new DownloadImageTask.Callback() {
                        @Override
                        public void onLoad(Bitmap bitmap) {
                            if (callback != null) callback.onSuccess();
                        }
                        
                        @Override
                        public void onError(Exception e) {
                            if (callback != null) callback.onSuccess();
                        }
                    });
                    task.start(3000, true, new String[]{coverUrl});
                } else {
                    // 没有封面图，从视频获取封面
                    String videoUrl = material.getUrl();
                    DownloadImageTask task = new DownloadImageTask(activity, new DownloadImageTask.Callback() {
                        @Override
                        public void onLoad(Bitmap bitmap) {
                            if (callback != null) callback.onSuccess();
                        }
                        
                        @Override
                        public void onError(Exception e) {
                            if (callback != null) callback.onSuccess();
                        }
                    });
                    task.startVideoCover(3000, true, videoUrl);
                }
            } else {
                // 加载图片
                String imageUrl = ad.getImageUrl();
                DownloadImageTask task = new DownloadImageTask(activity, new DownloadImageTask.Callback() {
                    @Override
                    public void onLoad(Bitmap bitmap) {
                        // An image ad with no bitmap counts as a failed load.
                        if (bitmap != null) {
                            if (callback != null) callback.onSuccess();
                        } else {
                            if (callback != null) callback.onError(50007, "资源加载异常!");
                        }
                    }
                    
                    @Override
                    public void onError(Exception e) {
                        if (callback != null) callback.onError(50007, "资源加载异常!");
                    }
                });
                task.start(3000, true, new String[]{imageUrl});
            }
        } catch (Exception e) {
            // Errors thrown while setting up a download also reach onError, with the exception
            // message appended.
            if (callback != null) callback.onError(50007, StringHelper.builder("资源加载异常: ").append(e.getMessage()).toString());
        }
    }
    
    public static void reportAdShow(InteractionAd ad) {
        if (ad == null) return;
        
        try {
            InteractionAdRegistry.getInstance().onAdShow(ad.getId());
        } catch (Exception e) {
            // 忽略异常
        }
    }
    
    /**
     * The activity starts only after the material is preloaded.
     */
    public static void launchInteraction(Activity activity, InteractionConfig config, 
                                         InteractionAd ad, AdSlot slot) {
        preloadMaterial(activity, ad, new LoadCallback() {
            @Override
            public void onSuccess() {
                // If any of these is null, nothing is registered or started and no error is
                // reported.
                if (activity == null || ad == null || slot == null) return;
                
                // The ad must be registered before launch, because the new activity finds it only
                // by the id passed as an extra.
                InteractionAdRegistry.getInstance().register(ad.getId(), config, ad, slot);
                
                // 启动插屏广告活动
                Intent intent = new Intent(activity, PtgInteractionPortraitActivity.class);
                
                // 横屏配置时使用横屏活动
                if (config != null && config.getOrientation() == 1) {
                    intent = new Intent(activity, PtgInteractionLandscapeActivity.class);
                }
                
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(InteractionManager.EXTRA_AD_ID, ad.getId());
                activity.startActivity(intent);
            }
            
            @Override
            public void onError(int errCode, String msg) {
                if (ad != null) {
                    // The failure is reported first, then the entry is dropped so a failed ad is
                    // not left registered.
                    InteractionAdRegistry.getInstance().onLoadError(ad.getId(), errCode, msg);
                    InteractionAdRegistry.getInstance().remove(ad.getId());
                }
            }
        });
    }
    
    public void applyOrientation() {
        // API 26 requests no orientation; other levels lock to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    
    /**
     * The presenter drives the activity through this: back, root-layout lookup and content
     * inflation.
     */
    public final InteractionCallback callback = new InteractionCallback() {
        @Override
        public void bpd() {
            onBackPressed();
        }
        
        @Override
        public FrameLayout gRal() {
            // This is null until sCv has inflated the layout.
            return adRootLayout;
        }
        
        @Override
        public void sCv(int orientation) {
            initContentView(orientation);
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is applied before super.onCreate so the window is created in it.
        // Subclasses override only this step.
        applyOrientation();
        super.onCreate(savedInstanceState);
        
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // 设置全屏
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        
        WindowHelper.getInstance().setupWindow(window);
        
        // A recreated instance closes at once instead of showing the ad again. onDestroy still
        // runs with adId null.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        
        Intent intent = getIntent();
        // Without an intent, adId stays null and the presenter gets a null id.
        if (intent != null) {
            adId = intent.getStringExtra(InteractionManager.EXTRA_AD_ID);
            registerCloseListener();
        }
        
        presenter = new InteractionPresenter();
        presenter.init(this, adId, callback);
    }
    
    public final void registerCloseListener() {
        try {
            InteractionAdRegistry.getInstance().setCloseListener(adId, new CloseCallback() {
                @Override
                public void onClose() {
                    try {
                        // The close request is ignored if the activity is already closing.
                        if (!isFinishing()) {
                            finish();
                        }
                    } catch (Exception e) {
                        // 忽略异常
                    }
                }
            });
        } catch (Exception e) {
            // 忽略异常
        }
    }
    
    public final void initContentView(int orientation) {
        setContentView(R.layout.ptg_activity_interaction);
        adRootLayout = findViewById(R.id.ptgRootAdvertLayout);
    }
    
    @Override
    public void onBackPressed() {
        // Back is swallowed until the presenter allows leaving.
        if (presenter != null && presenter.canGoBack()) {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registry cleanup comes after super.onDestroy. The steps run in order: clear, release,
        // remove, then the presenter.
        clearAdRequest();
        releaseResources();
    }
    
    public final void clearAdRequest() {
        InteractionAdRegistry.getInstance().clear(adId);
    }
    
    public final void releaseResources() {
        InteractionAdRegistry.getInstance().release(adId);
        InteractionAdRegistry.getInstance().remove(adId);
        
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.oP();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.oR();
        }
    }
    
    /**
     * Touches no child view handles are consumed here, whatever the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 拦截所有触摸事件
        return true;
    }
}
