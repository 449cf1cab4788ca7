package com.eltarix.moudle_search.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivityNewMsgDetailBinding;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.ArticleDetailBean;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.constants.Urls;
import com.sytenia.business.dialog.NewShareDialog;
import com.sytenia.business.weight.NewsGuidePopup;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one article fetched by the int id from the intent. The HTML goes into a WebView, and the
 * page switches among loading, content and no-network views.
 */
public class NewMsgDetailActivity extends BaseActivity<ActivityNewMsgDetailBinding> implements View.OnClickListener {

    private int id;
    /**
     * Stays null until a detail arrives while resumed, so share and collect taps do nothing before
     * then.
     */
    private ArticleDetailBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_msg_detail;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        binding.title.tvTittle.setText("资讯专递");
        binding.title.tvShare.setVisibility(View.VISIBLE);
        // A missing "id" extra gives 0, which is still requested.
        id = getIntent().getIntExtra("id", 0);
        binding.title.tvShare.setOnClickListener(this);
        binding.collectLl.setOnClickListener(this);
        binding.newsMsgNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);

        int ddpi = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Only these three densities change the zoom; any other dpi keeps MEDIUM.
        switch (ddpi) {
            case DisplayMetrics.DENSITY_HIGH://(240)
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM://(160)
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW://(120)
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        // A refresh through btn_refresh repeats the request but not this statistics upload.
        requestData(id);
        uploadStatistics(120003, id);
    }

    @Override
    public void onBackPressed() {
        // Back returns the launching intent with result code 1; tv_back also goes through here.
        setResult(1, getIntent());
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_share) {
            // Taps that isFastClick reports as too quick are dropped, so one burst opens one
            // dialog.
            if (ViewClickUtilsKt.isFastClick()) return;
            if (data != null && data.articleDetail != null) {
                new NewShareDialog.Builder(NewMsgDetailActivity.this).load(1)
                        .shareIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))//分享图片
                        .shareTitle(data.articleDetail.title)//分享标题
                        .shareDescription(data.articleDetail.description)//分享描述
                        .shareUrl(Urls.URL_API_HOST_HTTPS + "informationShare/index.html?code=" + data.code)//分享页面
                        .create();
                uploadStatistics(10000197, data.articleDetail.id);
                BuryingPointUtil.save(3000051212L, "");
                LogUtils.e(Urls.URL_API_HOST_HTTPS + "informationShare/index.html?code=" + data.code);
            }
        } else if (viewId == R.id.collect_ll) {
            if (data != null && data.articleDetail != null) {
                isCollect(data.articleDetail.id, data.articleDetail.isCollection);
                // Logs the state after the toggle, read before the response arrives. Collected
                // (true) logs {"state":false}.
                BuryingPointUtil.save(3000051209L, "{\"state\":" + !data.articleDetail.isCollection + "}");
            }
        } else if (viewId == R.id.btn_refresh) {
            BuryingPointUtil.saveRefreshPagePoint(true);
            requestData(id);
        }
    }

    @Override
    protected void onDestroy() {
        // destroy() comes last; the WebView must not be used after it.
        binding.webView.stopLoading();
        binding.webView.getSettings().setJavaScriptEnabled(false);
        binding.webView.clearHistory();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    private void getMsgDetail(int id) {
        RetrofitNocacheApi.Companion.getInstance().getService().articleDetail(id)
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main()).subscribe(r -> {
                    // Status 200 shows the content view even if data is null; any other status
                    // shows the retry view with the busy message.
                    if (r.getStatus() == 200) {
                        updatePageNetWork(1);
                        ArticleDetailBean resultBean = r.getData();
                        if (resultBean != null) {
                            // A response arriving while not RESUMED is neither stored nor shown.
                            if (this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                data = resultBean;
                                showContent(resultBean);
                            }
                        }
                    } else {
                        updatePageNetWork(3);
                    }
                }, t -> {
                    // Any error, including the 15000 ms timeout, is reported as no network.
                    updatePageNetWork(0);
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page id and view event are set on every resume, not only the first.
        PageId.INSTANCE.setCurrentPageId("/newsHotPage/newsHotInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BuryingPointUtil.save(3000310301L, jsonObject.toString());
    }

    /**
     * isCollect is the current state: true sends unFavorite, false sends favorite. On 200 the
     * state flips.
     */
    private void isCollect(int id, boolean isCollect) {
        showLoadingV();
        (isCollect ? RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .unFavorite(id) : RetrofitNocacheApi.Companion.getInstance()
                .getService()
                .favorite(id)).timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main()).subscribe(result -> {
                    hideLoadingV();
                    if (result.getStatus() == 200) {
                        // The local flag and icon change only while resumed, but the event below
                        // is posted either way.
                        if (this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            data.articleDetail.isCollection = !isCollect;
                            setCollect(!isCollect);
                        }
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.REFRESH_NEWS_LIST_COLLECT));
                    } else {
                        showNetWorkErrorMsg(1);
                    }
                }, t -> {
                    hideLoadingV();
                    showNetWorkErrorMsg(0);
                });
    }

    private void requestData(int id) {
        // With no connection nothing is requested and the retry view shows at once.
        if (NetWorkUtil.hasNet(getApplicationContext())) {
            updatePageNetWork(2);
            getMsgDetail(id);
        } else {
            updatePageNetWork(0);
        }
    }

    /**
     * 0 means network unavailable; any other code gives the busy message.
     */
    public void showNetWorkErrorMsg(int eroCode) {
        String msg;
        if (eroCode == 0) {
            msg = "网络不可用，请检查网络设置";
        } else {
            msg = "系统繁忙，请稍后重试~";
        }
        CustomToast customToast = new CustomToast(this, msg);
        customToast.show(0);
    }

    private void setCollect(boolean isCollect) {
        Drawable img_collect = ContextCompat.getDrawable(this, isCollect ? R.drawable.follow_icon : R.drawable.follow_collection_icon);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        img_collect.setBounds(0, 0, img_collect.getMinimumWidth(), img_collect.getMinimumHeight());
        binding.collectTv.setCompoundDrawables(null, img_collect, null, null);
        binding.collectTv.setText(isCollect ? "已收藏" : "收藏");
    }

    private void showContent(ArticleDetailBean resultBean) {
        ArticleDetailBean.ArticleDetialnerBean bean = resultBean.articleDetail;
        if (bean != null && binding != null) {
            // A null base URL is used; the content is decoded as UTF-8 HTML.
            binding.webView.loadDataWithBaseURL(null, bean.content, "text/html", "UTF-8", null);
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The read count and bottom bar stay hidden until the HTML has finished
                    // loading.
                    binding.readedTv.setVisibility(View.VISIBLE);
                    binding.bottomGroup.setVisibility(View.VISIBLE);
                }
            });
            binding.msgTitleTv.setText(HtmlUtil.loadHtml(resultBean.articleDetail.title));
            StringBuilder builder = new StringBuilder();
            // A source equal to this literal is labelled 原创 (original), any other 来源 (source);
            // full-width spaces separate it from the date.
            builder.append(Objects.equals(resultBean.articleDetail.copyfrom, "乙方宝") ? "原创：" : "来源：").append(resultBean.articleDetail.copyfrom).append("　　");
            builder.append(resultBean.articleDetail.createDate);
            binding.fromTv.setText(builder);
            binding.readedTv.setText("阅读量： " + resultBean.articleDetail.hits);
            setCollect(resultBean.articleDetail.isCollection);
        }
    }

    private void uploadStatistics(int eventId, int sourceId) {
        // Runs once, the next time the main queue is idle; returning false removes the handler.
        Looper.myQueue().addIdleHandler(() -> {
            StatisticsUtil.statistics(eventId, sourceId);
            return false;
        });
    }


    private void showGuid() {
        //判断是否第一次进入
        if (SPUtils.getInstance().getBoolean("isFirstNews", true)) {
            new Handler().postDelayed(new Runnable() {//使用Handler的postDelayed()方法，延时弹出弹窗
                @Override
                public void run() {
                    //使用弹窗类提供的builder对象来显示
                    NewsGuidePopup guidePopup = new NewsGuidePopup(NewMsgDetailActivity.this);
                    new XPopup.Builder(NewMsgDetailActivity.this)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                            .popupAnimation(PopupAnimation.NoAnimation) //设置默认不开启弹窗动画
                            .isRequestFocus(false)
                            .enableDrag(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(guidePopup)
                            .show();
                    guidePopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new XPopup.Builder(NewMsgDetailActivity.this)
                                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                                    .popupAnimation(PopupAnimation.NoAnimation) //设置默认不开启弹窗动画
                                    .enableDrag(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(guidePopup)
                                    .show();
                        }
                    });
                }
            }, 1);
        }
    }


    /**
     * Exactly one of retry, content and loading is visible for codes 0–3. Share shows only on 1,
     * and any other code hides all three.
     */
    private void updatePageNetWork(int requestCode) {//0:无网络 1:请求成功 2:加载中 3:请求失败
        try {
            // Both failure codes record the refresh as unsuccessful.
            if (requestCode == 0 || requestCode == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            binding.newsMsgNotNetwork.setVisibility(requestCode == 0 || requestCode == 3 ? View.VISIBLE : View.GONE);
            if (requestCode == 0) {
                showNetWorkErrorMsg(0);
            }
            if (requestCode == 3) {
                showNetWorkErrorMsg(1);
            }
            binding.scrollView.setVisibility(requestCode == 1 ? View.VISIBLE : View.GONE);
            binding.title.tvShare.setVisibility(requestCode == 1 ? View.VISIBLE : View.GONE);
            if (requestCode == 2) {
                //加载中状态
                ImageView imgLoading = binding.newsMsgLoading.findViewById(R.id.loading);
                ImageLoader.Companion.loadImage(imgLoading, R.drawable.loading, true);//load GIF动图
            }
            binding.newsMsgLoading.setVisibility(requestCode == 2 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
