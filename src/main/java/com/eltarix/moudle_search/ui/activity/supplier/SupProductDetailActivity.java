package com.eltarix.moudle_search.ui.activity.supplier;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.JudgmentDate;
import com.eltarix.common_base.base.base_kotlin.SupProductDetail;
import com.eltarix.common_base.base.base_kotlin.SupplierInfo;
import com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute;
import com.eltarix.common_base.base.base_kotlin.SupplierProductCustomAttribute;
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail;
import com.eltarix.common_base.callback.TransitionListenerCallback;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.weight.ProNormPop;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivitySupProductDetailBinding;
import com.eltarix.moudle_search.ui.adapter.ProMsgAdapter;
import com.eltarix.moudle_search.weight.ImgBannerAdapter;
import com.eltarix.moudle_search.weight.ImgIndicatorView;
import com.eltarix.yfb.Utils.AnimitUtils;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitApi;
import com.eltarix.yfb.constants.OccupationSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Route(path = "/module_search/activity/SupProductDetailActivity")
public class SupProductDetailActivity extends BaseActivity<ActivitySupProductDetailBinding>
        implements View.OnClickListener {

    private int id;
    private String imageUrl;
    /**
     * Counts the three optional sections: attributes, stock and province. Each one that ends up
     * hidden subtracts 1, and at 0 the divider lineView5 is hidden. The description block is not
     * counted. Example: no attributes and no stock, but a province gives 3 - 2 = 1, so the divider
     * stays.
     */
    private int count = 3;
    private ProNormPop proNormPop;
    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    @Autowired
    int pageFrom;

    private SupProductDetail pobean;
    private ArrayList<JudgmentDate> dateList;

    /**
     * Only status 200 with a result shows content. Any other status, or a null result, shows the
     * server-error state (3).
     */
    private void handleResult(HttpResult hr) throws Exception {
        if (hr != null) {
            if (hr.getStatus() == 200) {
                updatePageNetWork(1);
                showData((SupProductDetail) hr.getData());
            } else {
                updatePageNetWork(3);
            }
        } else {
            updatePageNetWork(3);
        }
    }

    private void initBanner() {
        binding.banner.setAutoPlay(false);//开启或关闭循环轮播
        binding.banner.setIndicatorStyle(4);
        binding.banner.setIndicatorSlideMode(0);
        binding.banner.setCanLoop(true);
        binding.banner.setIndicatorMargin(0, 0, 20, 14);
        binding.banner.setIndicatorGravity(4);
        binding.banner.setIndicatorView(new ImgIndicatorView(this));
        ImgBannerAdapter adapter = new ImgBannerAdapter(this);
        binding.banner.setAdapter(adapter);
        adapter.doClickResponse((view, position) -> showPopup(view, position));
        if (TextUtils.isEmpty(imageUrl)) {
            binding.banner.create();
        } else {
            // Setting the transition name to imageUrl lets the shared-element enter transition
            // pair the banner with the caller's view of the same name. With no URL, the banner
            // starts empty.
            ViewCompat.setTransitionName(binding.banner, imageUrl);
            List<String> list = new ArrayList();
            list.add(imageUrl);
            binding.banner.create(list);
        }
        // Shared-element transitions exist only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Transition transition = getWindow().getSharedElementEnterTransition();
            if (null != transition && !TextUtils.isEmpty(imageUrl)) {
                transition.addListener(new TransitionListenerCallback() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // The listener removes itself once the transition ends, so it does not
                        // stay attached to the window's transition.
                        getWindow().getSharedElementEnterTransition().removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {

                    }
                });
            }
        }
    }

    private void initData() {
        if (NetWorkUtil.hasNet(getApplicationContext())) {
            updatePageNetWork(2);
            // A response slower than 15 s fails through onLoadError. Results are held 500 ms
            // before delivery, so the loading state is visible at least that long on success.
            RetrofitApi.Companion.getInstance().getService().findProductInfoById(id)
                    .timeout(15 * 1000, TimeUnit.MILLISECONDS)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe((hr) -> handleResult(hr),
                            (e) -> onLoadError(e)
                    );
        } else {
            updatePageNetWork(0);
        }
    }

    /**
     * Every load error, including the timeout, shows the no-network state (0) rather than the
     * server-error state (3).
     */
    private void onLoadError(Throwable e) throws Exception {
        updatePageNetWork(0);
    }


    private void scrollViewListener() {
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // The tracking point is saved after onBackPressed, so it is still recorded while
                // the page is finishing.
                BuryingPointUtil.save(3010171405L, "");
            }
        });
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The back-to-top button is shown only when the content is scrolled away from the top.
        if (scrollY == 0) {
            binding.backToTopIv.setVisibility(View.GONE);
        } else {
            binding.backToTopIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sup_product_detail;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // With no "id" extra, id is 0.
        id = intent.getIntExtra("id", 0);
        imageUrl = intent.getStringExtra("imageUrl");
        binding.title.tvTittle.setText("产品详情");
        binding.title.vTitleLine.setVisibility(View.VISIBLE);
        binding.title.tvShare.setVisibility(View.VISIBLE);
        ((TextView) binding.tipsView1.findViewById(R.id.tips_tv)).setText("产品详情");
        binding.productLayout.setOnClickListener(this);
        binding.backToTopIv.setOnClickListener(this);
        binding.userMsgView.setOnClickListener(this);
        binding.submitTv.setOnClickListener(this);
        binding.title.tvShare.setOnClickListener(this);
        binding.userMsgView.findViewById(R.id.line_view).setVisibility(View.INVISIBLE);
        binding.supProductNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this);
        initBanner();
        initData();
        scrollViewListener();
    }

    /**
     * 1 加载成功
     * 2 加载loading
     * 0 网络不可用
     * 3 服务器异常
     */
    private void updatePageNetWork(int status) {
        try {
            if (status == 0 || status == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            binding.supProductNotNetwork.setVisibility((status == 0 || status == 3) ? View.VISIBLE : View.GONE);
            if (status == 0) {
                showNetWorkErrorMsg(0);
            }
            if (status == 3) {
                showNetWorkErrorMsg(1);
            }
            binding.clContent.setVisibility((status == 1) ? View.VISIBLE : View.GONE);
            if (status == 2) {
                ImageView imageView = binding.supProductLoading.findViewById(R.id.loading);
                ImageLoader.Companion.loadImage(imageView, R.drawable.loading, true);
            }
            binding.supProductLoading.setVisibility((status == 2) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens when the response carries no data or the view binding is gone.
     */
    private void showData(SupProductDetail productDetail) {
        if (null == productDetail || binding == null) {
            return;
        }
        this.pobean = productDetail;
        // The product's picture list replaces the banner content, including the single image
        // passed in by the caller.
        if (null != this.pobean.getSupplierProductDetail() && null != this.pobean.getSupplierProductDetail().getPictureList()) {
            ArrayList<String> banList = new ArrayList<>(this.pobean.getSupplierProductDetail().getPictureList());
            binding.banner.refreshData(banList);
            LogUtils.e("刷新banner ");
        }
        if (null == productDetail.getSupplierProductDetail()) {
            userMsg(productDetail.getSupplierInfo());
            return;
        }
        binding.headerTv.setText(productDetail.getSupplierProductDetail().getProductName());
        binding.proNormContentTv.setText(productDetail.getSupplierProductDetail().getSpecs());
        String servicePeo = productDetail.getSupplierProductDetail().getService();
        if (!TextUtils.isEmpty(servicePeo)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The service text is comma-separated. For example, "A,B" gives two items, and
            // trailing empty pieces are dropped by split.
            List<String> stringList = Arrays.asList(servicePeo.split(","));
            binding.recyclerView.setAdapter(new ProMsgAdapter(R.layout.item_pro_service_view, stringList));
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
        binding.priceConTv.setText(productDetail.getSupplierProductDetail().getPrice());
        if (TextUtils.isEmpty(productDetail.getSupplierProductDetail().getCompanyArea())) {
            binding.locationTv.setVisibility(View.GONE);
        } else {
            binding.locationTv.setVisibility(View.VISIBLE);
            binding.locationTv.setText(productDetail.getSupplierProductDetail().getCompanyArea());
        }
        SupplierProductBasisAttribute bean = productDetail.getSupplierProductDetail().getSupplierProductBasisAttribute();
        if (bean != null) {
            // Rebuilt on each call. Only non-empty basic fields are added, in this fixed order,
            // followed by custom attributes that have both a name and a value.
            dateList = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.getBrand())) {
                dateList.add(new JudgmentDate("品牌", bean.getBrand()));
            }
            if (!TextUtils.isEmpty(bean.getArticleNumber())) {
                dateList.add(new JudgmentDate("货号", bean.getArticleNumber()));
            }
            if (!TextUtils.isEmpty(bean.getModel())) {
                dateList.add(new JudgmentDate("型号", bean.getModel()));
            }
            if (!TextUtils.isEmpty(bean.getType())) {
                dateList.add(new JudgmentDate("类型", bean.getType()));
            }
            if (!TextUtils.isEmpty(bean.getMaterial())) {
                dateList.add(new JudgmentDate("材质", bean.getMaterial()));
            }
            if (!TextUtils.isEmpty(bean.getFunctions())) {
                dateList.add(new JudgmentDate("功能", bean.getFunctions()));
            }
            if (!TextUtils.isEmpty(bean.getUseRange())) {
                dateList.add(new JudgmentDate("用途范围", bean.getUseRange()));
            }
            if (!TextUtils.isEmpty(bean.getSize())) {
                dateList.add(new JudgmentDate("尺寸", bean.getSize()));
            }
            if (!TextUtils.isEmpty(bean.isCustomize())) {
                dateList.add(new JudgmentDate("是否加工定制", bean.isCustomize()));
            }
            List<SupplierProductCustomAttribute> customAttributeList = productDetail.getSupplierProductDetail().getSupplierProductCustomizeAttributes();
            if (customAttributeList.size() > 0) {
                for (int i = 0; i < customAttributeList.size(); i++) {
                    SupplierProductCustomAttribute proDetailBean = customAttributeList.get(i);
                    if (!TextUtils.isEmpty(proDetailBean.getAttributeName()) && !TextUtils.isEmpty(proDetailBean.getAttributeValue())) {
                        dateList.add(new JudgmentDate(proDetailBean.getAttributeName(), proDetailBean.getAttributeValue()));
                    }
                }
            }
            if (dateList.size() > 0) {
                binding.productLayout.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < dateList.size(); i++) {
                    // Each pair is written as "key:value " with a trailing space. For example,
                    // brand X and model Y give "品牌:X 型号:Y ".
                    stringBuilder.append(dateList.get(i).getKey()).append(":").append(dateList.get(i).getValue()).append(" ");
                }
                binding.proDetailTv.setText(stringBuilder.toString());
            } else {
                count--;
                binding.productLayout.setVisibility(View.GONE);
            }
        } else {
            count--;
        }
        if (TextUtils.isEmpty(productDetail.getSupplierProductDetail().getStock())) {
            binding.productNormLayout.setVisibility(View.GONE);
            count--;
        } else {
            binding.productNormLayout.setVisibility(View.VISIBLE);
            binding.productNormsMsgTv.setText(productDetail.getSupplierProductDetail().getStock());
        }
        if (TextUtils.isEmpty(productDetail.getSupplierProductDetail().getProvince())) {
            binding.otherShowLayout.setVisibility(View.GONE);
            count--;
        } else {
            binding.otherShowLayout.setVisibility(View.VISIBLE);
            binding.otherShowMsgTv.setText(productDetail.getSupplierProductDetail().getProvince());
        }
        if (TextUtils.isEmpty(productDetail.getSupplierProductDetail().getDesc())) {
            binding.otherInfoLayout.setVisibility(View.GONE);
        } else {
            binding.otherInfoLayout.setVisibility(View.VISIBLE);
            binding.nextContentTv.setText(productDetail.getSupplierProductDetail().getDesc());
        }
        if (count == 0) {
            binding.lineView5.setVisibility(View.GONE);
        }
        userMsg(productDetail.getSupplierInfo());
        // Every picture is also added as a full-width image below the details, in list order.
        if (null != this.pobean.getSupplierProductDetail() && null != this.pobean.getSupplierProductDetail().getPictureList()) {
            List<String> banList = pobean.getSupplierProductDetail().getPictureList();
            for (int i = 0; i < banList.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageLoader.Companion.loadImage(imageView, banList.get(i), false);
                binding.linearlayout.addView(imageView);
            }
        }

    }

    private void userMsg(SupplierInfo bean) {
        if (null == bean) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getHeadImg())) {
            ImageLoader.Companion.loadImage(binding.userMsgView.findViewById(R.id.supplier_iv), bean.getHeadImg(),
                    new ImageLoader.Option.Builder().setImageRound(10).setImagePlaceholderId(R.drawable.user_header).setImageErrorId(R.drawable.user_header).build());
        }
        if (!TextUtils.isEmpty(bean.getName())) {
            ((TextView) binding.userMsgView.findViewById(R.id.supplier_name_tv)).setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getCompany())) {
            ((TextView) binding.userMsgView.findViewById(R.id.supplier_duty_tv)).setText(bean.getCompany());
        }
        if (!TextUtils.isEmpty(bean.getBusiness())) {
            ((TextView) binding.userMsgView.findViewById(R.id.main_business_msg_tv))
                    .setText(HtmlUtil.loadHtml("<font color='#191919'>主营业务：</font>" + bean.getBusiness()));
        }
        RecyclerView recyclerView = binding.userMsgView.findViewById(R.id.supplier_image_layout);
        if (null != bean.getSupplierProductList() && bean.getSupplierProductList().size() > 0) {
            recyclerView.setAdapter(new BaseQuickAdapter<SupplierProductDetail, BaseViewHolder>(R.layout.item_supplier_image_view, bean.getSupplierProductList()) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, SupplierProductDetail productBean) {
                    helper.setGone(R.id.supplier_image_tv, false);
                    helper.setGone(R.id.close_iv, false);
                    ImageLoader.Companion.loadImage(helper.getView(R.id.supplier_image_iv), productBean.getPicture(),
                            new ImageLoader.Option.Builder().setImageRound((int) mContext.getResources().getDimension(R.dimen.dp_6)).
                                    setImagePlaceholderId(R.drawable.img_placeholder_bg).setImageErrorId(R.drawable.img_placeholder_bg).build());
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clicks before the data has loaded are ignored. The viewer gets a copy of the picture list,
     * opened at the clicked position.
     */
    private void showPopup(View imageView, int position) {
        if (this.pobean == null) {
            return;
        }
        BuryingPointUtil.save(3010171741L, id + "");
        if (null != this.pobean.getSupplierProductDetail().getPictureList()) {
            List banList = new ArrayList(this.pobean.getSupplierProductDetail().getPictureList());
            new XPopup.Builder(this)
                    .asImageViewer((ImageView) imageView, position, banList,
                            false, false, -1, -1, -1, false, null, new com.eltarix.yfb.Utils.ImageLoader())
                    .show();
        }
    }

    /**
     * The popup is built once, from dateList as it is at the first click. Later clicks only
     * re-show that same instance if it is not already showing, so it keeps the first list.
     */
    private void showProductPop() {
        if (proNormPop == null) {
            proNormPop = new ProNormPop(this);
            proNormPop.setParams(dateList);
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .asCustom(proNormPop)
                    .show();
        } else {
            if (!proNormPop.isShow()) {
                proNormPop.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.product_layout) {
            BuryingPointUtil.save(3000257454L, binding.proDetailTv.getText().toString());
            showProductPop();
        } else if (i == R.id.back_to_top_iv) {
            binding.scrollView.smoothScrollTo(0, 0);
        } else if (i == R.id.user_msg_view) {
            BuryingPointUtil.save(3000257457L, "");
            Intent intent = new Intent(this, SupplierWebSiteActivity.class);
            // With no data, or when the supplier is the current user's own, the website screen
            // gets a source extra. Otherwise it gets the supplier's openid.
            if (null == pobean || pobean.getSupplierInfo().isOwn()) {
                intent.putExtra("source", OccupationSource.Companion.getBC_22());
            } else {
                intent.putExtra("friendOpenid", pobean.getSupplierInfo().getOpenid());
            }
            startActivity(intent);
        } else if (i == R.id.submit_tv) {
            BuryingPointUtil.save(3000257455L, "");
            // The call is started only when the service was injected and data is loaded. The two
            // callbacks show and hide the loading view around it.
            if (appService != null && pobean != null) {
                appService.supplierCallPhone(this,
                        pobean.getSupplierInfo().getPhone(),
                        String.valueOf(pobean.getSupplierProductDetail().getId()),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                showLoadingV();
                                return null;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                hideLoadingV();
                                return null;
                            }
                        });
            }
        } else if (i == R.id.btn_refresh) {
            BuryingPointUtil.saveRefreshPagePoint(true);
            initData();
        } else if (i == R.id.tv_share) {
            if (null != pobean) {
                // Sharing is skipped while the product id is 0. A null product name is sent as "".
                if (pobean.getSupplierProductDetail().getId() != 0) {
                    BuryingPointUtil.save(3000003059L, "{\"type\":\"产品\",\"contentid\":\"" + pobean.getSupplierProductDetail().getId() + "\"}");
                    appService.shareClick(this,
                            String.valueOf(pobean.getSupplierProductDetail().getId()),
                            13,
                            null == pobean.getSupplierProductDetail().getProductName() ? "" : pobean.getSupplierProductDetail().getProductName(),
                            pobean.getShareUrl());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, id 42 gives the page id "/productInfo/42".
        PageId.INSTANCE.setCurrentPageId("/productInfo/" + id);
        // A pageFrom of 1 is reported as "分享". Any other value, including a missing extra (0), is
        // reported as "其他".
        BuryingPointUtil.save(3000051076L, "{\"Id\":\"" + id + "\", \"pageFrom\":\"" + (pageFrom == 1 ? "分享" : "其他") + "\"}");
    }

    @Override
    protected void onDestroy() {
        //退出该页面，取消remove所有监听者
        AnimitUtils.removeActivityFromTransitionManager(this);
        super.onDestroy();
    }

    /**
     * 刷新页面的时候提示用户的网络有问题
     */
    public void showNetWorkErrorMsg(int page) {
        // Page 0 shows the network-unavailable message. Any other value shows the system-busy
        // message.
        CustomToast mCustomToast = new CustomToast(this, page == 0 ? "网络不可用，请检查网络设置" : "系统繁忙，请稍后重试~");
        mCustomToast.show(0);
    }

}
