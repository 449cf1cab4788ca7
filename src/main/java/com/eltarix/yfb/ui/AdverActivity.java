package com.eltarix.yfb.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltarix.common_base.service.AppService;
import com.eltarix.moudle_search.ui.activity.WebSiteActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.base.BaseWebActivity;
import com.eltarix.yfb.bean.SplashAdverBean;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.databinding.ActivityAdverBinding;
import com.ycbjie.webviewlib.view.X5WebView;

/**
 * 启动广告显示页
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AdverActivity extends BaseWebActivity<ActivityAdverBinding> {
    public static final int IMAGE_REQUEST_CODE = 1001;//广告界面的跳转
    /**
     * 定义自身对象
     */
    public static AdverActivity adverActivity;
    private CountDownTimer countDownTimer;//计时器

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    //进入首页的参数
    private int destinationPageId;
    private String contentId;
    private String purchaseId;
    private String areaId;
    private String tradeNum;
    private String rightsType;
    private int appSharePageId;
    private String appShareContentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adver;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    /**
     * Left empty, together with onKeyDown, so back cannot leave the ad page.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        setFullScreen();
        //给adverActivity 赋值
        adverActivity = (AdverActivity) activity;
        Intent intent = getIntent();
        // -1 when the extra is absent. These values are only passed through to goToMain.
        destinationPageId = intent.getIntExtra("destinationPageId", -1);
        contentId = intent.getStringExtra("contentId");
        purchaseId = intent.getStringExtra("purchaseId");
        areaId = intent.getStringExtra("areaId");
        tradeNum = intent.getStringExtra("tradeNum");
        rightsType = intent.getStringExtra("rightsType");
        appSharePageId = intent.getIntExtra("appSharePageId", -1);
        appShareContentId = intent.getStringExtra("appShareContentId");

        /*
         * 加载广告界面
         */
        showLoadingAdver();
        //跳过倒计时
        binding.cancelLoadingTv.setOnClickListener(v -> skipCountDown(v));
        //跳转到指定界面
        binding.loadingAdverIv.setOnClickListener(v -> handleBannerClick(v));
    }


    @Override
    public X5WebView getWebView() {
        return null;
    }

    /**
     * 初始化计时器
     */
    private void initCuntDownTimer() {
        //默认3秒倒计时
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                //1秒倒计时一次
                if (!isFinishing()) {
                    //是否销毁
                    long num = l / 1000 + 1;
                    if (binding != null) {
                        binding.cancelLoadingTv.setText("跳过 " + num);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Also called directly by skipCountDown and onActivityResult to leave early.
                appService.goToMain(activity, destinationPageId, contentId, purchaseId, areaId, appSharePageId, appShareContentId, tradeNum, rightsType);
            }
        };
        countDownTimer.start();
    }

    /**
     * 跳过开屏页倒计时 跳转到首页
     */
    private void skipCountDown(View v) {
        if (countDownTimer != null) {
            countDownTimer.onFinish();//跳过倒计时，直接跳转至首页
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a page started for result goes straight to the main page instead of back
        // to the ad.
        if (countDownTimer != null) {
            countDownTimer.onFinish();//跳过倒计时，直接跳转至首页
        }
    }

    /**
     * 广告跳转，分支选择
     */
    private void handleBannerClick(View v) {
        // Without banner data the click is ignored and the countdown keeps running.
        if (ConstantApi.adverBean == null || ConstantApi.adverBean.getBanner() == null) {
            return;
        }

        //添加埋点
        BuryingPointUtil.save(3000000201L, "");

        //根据不同的跳转链接来设置跳转路径
        switch (ConstantApi.adverBean.getBanner().type) {
            case 1:
                //打开真实的链接
                Intent intent2 = new Intent(this, WebSiteActivity.class);
                intent2.putExtra("jumpUrl", ConstantApi.adverBean.getBanner().jumpUrl);
                startActivityForResult(intent2, 0);
                break;

            case 2:
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 1)
                        .navigation();
                break;
            case 3:
                //开通会员
                ARouter.getInstance().build("/module_appactivity/CompanyMemberActivity")
                        .navigation(this, 0);
                break;
            case 4:
                //添加埋点
                StatisticsUtil.statistics(10000196);

                ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 0)
                        .navigation(this, 0);
                break;
        }

        // Stops the countdown so it does not open the main page while the target page is showing.
        countDownTimer.cancel();//直接跳转就不在等待倒计时结束了
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared ad data so a later launch does not reuse it.
        if (ConstantApi.adverBean != null) {
            ConstantApi.adverBean = null;
        }
        adverActivity = null;
        super.onDestroy();
        // Cancelled so no tick or finish callback runs after the Activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 设置全屏显示 (透明状态栏)
     */
    private void setFullScreen() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets content draw behind the system bars and hides the navigation bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载广告界面
     */
    private void showLoadingAdver() {
        // 配置了广告图片时加载广告图，否则只启动倒计时
        if (ConstantApi.adverBean != null && ConstantApi.adverBean.getPriority() == 0
                && ConstantApi.adverBean.getBanner() != null
                && !TextUtils.isEmpty(ConstantApi.adverBean.getBanner().pictureUrl)) {

            // Caches both the original and the transformed image on disk.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads asynchronously. The countdown below starts without waiting for the image.
            Glide.with(this)
                    .asBitmap()
                    .load(ConstantApi.adverBean.getBanner().pictureUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                if (activity != null) {
                                    binding.loadingAdverIv.setImageBitmap(resource);
                                }
                            }
                        }
                    });
            //添加埋点
            BuryingPointUtil.save(3000000301L, "");

            //倒计时器
            initCuntDownTimer();
        } else {
            //倒计时器
            initCuntDownTimer();
        }
    }
}
