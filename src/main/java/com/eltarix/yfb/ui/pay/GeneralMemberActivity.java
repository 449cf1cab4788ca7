package com.eltarix.yfb.ui.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.eltarix.common_base.adapter.BannerAdapter;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.PayAndZbData;
import com.eltarix.common_base.base.base_kotlin.PayReturnPopupBean;
import com.eltarix.common_base.base.base_kotlin.TotalPriceModel;
import com.eltarix.common_base.callback.CommonPopCallBack;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.common_base.weight.AutoHorizontalScrollView;
import com.eltarix.common_base.weight.MemberDiscountDetailPopup;
import com.eltarix.common_base.weight.RecyclerViewItemDecoration;
import com.eltarix.moudle_search.ui.activity.WebSiteActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.Point;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.AttachBean;
import com.eltarix.yfb.bean.BannerListBean;
import com.eltarix.yfb.bean.CouponBean;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.NewBannerBean;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProvinceBean;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.WxOrderBean;
import com.eltarix.yfb.bean.ZbInputBean;
import com.eltarix.yfb.bean.ZbOpeningDurationBean;
import com.eltarix.yfb.bean.ZbPcBean;
import com.eltarix.yfb.bean.ZbUnitPriceBean;
import com.eltarix.yfb.constants.Urls;
import com.eltarix.yfb.contract.GeneralMemberContract;
import com.eltarix.yfb.presenter.GeneralMemberPresenter;
import com.eltarix.yfb.ui.MainTabActivity;
import com.eltarix.yfb.ui.adapter.PurchasePurposeAdapter;
import com.eltarix.yfb.ui.dialog.MemberActivityPopup;
import com.eltarix.yfb.ui.dialog.MemberSelectAreaGuidePopup;
import com.eltarix.yfb.ui.search.ProvinceSearchActivity;
import com.eltarix.yfb.weight.BaseLoadingPopupView;
import com.eltarix.yfb.weight.IdleScrollView;
import com.eltarix.yfb.weight.PayAgreementPop;
import com.eltarix.yfb.weight.SelectDurationLayout;
import com.eltarix.yfb.weight.SelectSecondYearsLayout;
import com.sytenia.business.dialog.AliWxPayDialog;
import com.sytenia.business.weight.BaseDurationLayout;
import com.sytenia.business.weight.CouponPopup;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Payment page for the general membership. One ZbInputBean holds the whole order request. Every
 * selection change rewrites it and calls getZbPayData, which asks the presenter for a fresh price.
 * The pay button stays disabled until updateTotalPrice reports a usable price.
 */
@Route(path ="/module_appactivity/GeneralMemberActivity")
public class GeneralMemberActivity extends BaseMvpActivity<GeneralMemberPresenter> implements GeneralMemberContract.View {
    //通用会员支付

    public static final String CONTACT_MONTHLY = "1101";

    @BindView(R.id.tv_back)
    TextView backTv;
    @BindView(com.vector.update_app.R.id.tv_tittle)
    TextView titleTv;
    @BindView(R.id.duration_view1)
    SelectDurationLayout durationView1;
    @BindView(R.id.duration_view2)
    SelectDurationLayout durationView2;
    @BindView(R.id.duration_view3)
    SelectDurationLayout durationView3;
    @BindView(R.id.duration_view4)
    SelectDurationLayout durationView4;
    @BindView(R.id.duration_view5)
    SelectDurationLayout durationView5;
    @BindView(R.id.two_years_duration_container)
    SelectSecondYearsLayout select2YearsLayout;
    @BindView(R.id.duration_container)
    LinearLayout durationContainer;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.duration_tips_tv)
    TextView durationTipsTv;
    @BindView(R.id.go_pay_container)
    ConstraintLayout goToPayLayout;
    @BindView(2131297245)
    TextView goToPayTv;
    @BindView(R.id.see_discount_detail_tv)
    TextView seeDiscountDetailTv;
    @BindView(R.id.management_tv)
    TextView managementTv;
    @BindView(R.id.connection_tv)
    TextView connectionTv;
    @BindView(R.id.offer_tv)
    TextView offerTv;
    @BindView(R.id.coupon_container)
    ConstraintLayout couponContainer;
    @BindView(R.id.coupon_content_tv)
    TextView couponTv;
    @BindView(R.id.member_info_tv)
    TextView memberInfoTv;
    @BindView(R.id.scroll_msg_layout)
    ConstraintLayout scrollNoticePLayout;
    @BindView(R.id.auto_horizontal_scrollview)
    AutoHorizontalScrollView scrollNoticeView;
    @BindView(R.id.line1_view)
    View line1View;
    @BindView(R.id.line2_view)
    View line2View;
    @BindView(R.id.notice_linear)
    LinearLayout notice_linear;
    @BindView(R.id.selected_area_flow_container)
    RecyclerView recyclerView;

    @BindView(R.id.yfb_business_container)
    ConstraintLayout businessContainer;
    @BindView(R.id.yfb_business_check_btn)
    TextView downloadBusinessBtn;
    @BindView(R.id.business_view1)
    SelectDurationLayout mBusinessLayout1;
    @BindView(R.id.business_view2)
    SelectDurationLayout mBusinessLayout2;
    @BindView(R.id.business_view3)
    SelectDurationLayout mBusinessLayout3;
    @BindView(R.id.yfb_business_content_container)
    ConstraintLayout businessContentContainer;
    @BindView(R.id.yfb_business_desc_tv)
    TextView businessDescTv;
    @BindView(R.id.yfb_web_container)
    ConstraintLayout getYfbWebContainer;
    @BindView(R.id.pc_view1)
    SelectDurationLayout pcView1;
    @BindView(R.id.pc_view2)
    SelectDurationLayout pcView2;
    @BindView(R.id.pc_view3)
    SelectDurationLayout pcView3;
    @BindView(R.id.yfb_web_check_btn)
    TextView yfbWebBtn;
    @BindView(R.id.yfb_web_content_container)
    ConstraintLayout yfbWebContainer;
    @BindView(R.id.yfb_web_desc_tv)
    TextView webDescTv;
    @BindView(R.id.business_tv)
    TextView businessTv;

    @BindView(R.id.download_package_container)
    ConstraintLayout packageContainer;
    @BindView(R.id.download_check_btn)
    TextView downloadPackageBtn;
    @BindView(R.id.package_view1)
    SelectDurationLayout mPackageLayout1;
    @BindView(R.id.package_view2)
    SelectDurationLayout mPackageLayout2;
    @BindView(R.id.package_view3)
    SelectDurationLayout mPackageLayout3;
    @BindView(R.id.download_package_item_container)
    ConstraintLayout downloadPackageContainer;
    @BindView(R.id.yfb_package_desc_tv)
    TextView packageDescTv;

    @BindView(R.id.purchase_purpose_container)
    ConstraintLayout mPurchasePurposeContainer;
    @BindView(R.id.yfb_purchase_purpose_check_btn)
    TextView mPurchasePurposeCheckText;
    @BindView(R.id.yfb_purchase_purpose_list)
    RecyclerView mPurchasePurposeListRV;
    @BindView(R.id.yfb_purchase_purpose_desc_tv)
    TextView mPurchasePurposeBottomItemDescText;
    @BindView(R.id.hor_scroll_view)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.group)
    Group group;

    //多少个省，或者全国
    @BindView(2131298887)
    TextView totalAreaTv;
    @BindView(2131297119)
    TextView totalDiscountTv;

    //banner
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    private BannerViewPager<NewBannerBean> mBanner = null;

    @BindView(com.sytenia.business.R.id.scroll_view)
    IdleScrollView scrollView;
    @BindView(R.id.line_view_7)
    View lineView7;
    @BindView(R.id.space)
    Space space;
    /**
     * Visibility of lineView7 at the previous check, so its statistics event fires only when the
     * line comes into view, not on every scroll while it stays visible.
     */
    private boolean isLineView7Visible = false;

    private ZbInputBean zbInputBean;
    private BaseDurationLayout curDurationView;
    private ZbOpeningDurationBean curOpeningDurationBean;
    private List<ZbOpeningDurationBean> openingDurationBeans;
    /**
     * Backing list of areaAdapter. After showArea rebuilds it, the last element is always the
     * "+添加地区" entry, and convert relies on that position.
     */
    private List<String> provinceList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> areaAdapter;
    private int provinceMun = 0;//记录选择的省份
    private boolean isQuanguo = false;//是否选择的全国 areaAdapter用到的字段
    private ArrayList<ProvincesBean> provincesBeanList;

    private List<BaseDurationLayout> durationList = new ArrayList<>();
    private List<BaseDurationLayout> packageLayoutList = new ArrayList<>();
    private List<SelectDurationLayout> pcLayoutList = new ArrayList<>();
    private List<BaseDurationLayout> businessDurationList = new ArrayList<>();
    private List<ZbPcBean> curZbPcBeanList;
    private ZbPcBean curPCBean;
    private AttachBean curPackageBean;
    private ZbOpeningDurationBean curBusinessDurationBean;
    private BaseDurationLayout curPCLayout;
    private BaseDurationLayout curPackageLayout;
    private BaseDurationLayout curBusinessDurationLayout;
    private List<AttachBean> attachBeans;
    private boolean isYfbBusiness;
    private boolean isYfbWeb;
    private boolean isDownloadPackage;
    private boolean isPurchasePurpose;
    private List<ZbOpeningDurationBean> businessOpeningDurationList;
    /**
     * Cleared to "" on every request and set again only by updateTotalPrice. goToPay refuses to
     * pay while it is empty.
     */
    private volatile String actualTotalPrice;
    /**
     * Price before any coupon. This, not actualTotalPrice, is sent when listing coupons, so the
     * list does not depend on the coupon already applied.
     */
    private String actualTotalPriceNotContainCoupon;
    // 0 不可用
    // 1 使用最优折扣券
    // 2 可用未使用
    // 3 已经使用
    private int couponUsedStatus;
    private CouponBean couponBean;
    private LoadingPopupView loadingPopupView;
    private TotalPriceModel totalPriceModel;
    /**
     * Set once an area list has been shown and never cleared here. After that the area guide popup
     * is no longer offered.
     */
    private boolean hasSubscribe;
    /**
     * True only when the launch intent carried a coupon. onResume passes it to getZbPayData, so
     * that coupon number survives every resume.
     */
    private boolean needCouponNum;
    /**
     * False when the intent fixed isContractor. In that case showPackageList and goToPay leave
     * isContractor as the intent set it.
     */
    private boolean canChangeIsContractor = true;
    private PurchasePurposeAdapter adapter;
    private String member_info;

    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    @Autowired
    String searchWord;
    @Autowired
    String contentId;
    @Autowired
    int searchType;
    @Autowired
    int position;
    @Autowired
    int payType;
    @Autowired
    String isFromMorePayPC;
    private SubSettingBean subSetinfo;
    public static final int REQUEST_CODE = 110;

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_member;
    }


    @Override
    public void initView() {
        PageId.INSTANCE.setCurrentPageId("/payPage");
        if (Point.FIRST_PAY){
            Point.FIRST_PAY = false;
        }
        StatisticsUtil.statistics(351204);
        if (isRecall) {
            BuryingPointUtil.save(3000055130L, "");
        }
        // The presenter must exist and be attached before getProvinceList and getPayAndZb below.
        presenter = new GeneralMemberPresenter();
        presenter.attachView(this);
        // Guarded because registering the same subscriber twice is an error in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        provincesBeanList = presenter.getProvinceList();
        presenter.getPayAndZb();


        backTv.setVisibility(View.VISIBLE);
        titleTv.setText("开通乙方宝VIP会员");
        String str = "<b>去支付</b><br/><font><small>(可开发票)</small></font>";
        goToPayTv.setText(Html.fromHtml(str));
        setTitleTextColor();

        // Request defaults. buyAreas "2703" holds only until getIntentMessage, where resetBuyAreas
        // always overwrites it.
        zbInputBean = new ZbInputBean();
        zbInputBean.memberType = "3";
        zbInputBean.openid = SPUtils.getInstance().getOpenid();
        zbInputBean.buyAreas = "2703";
        zbInputBean.payType = 0;
        zbInputBean.isContractor = "zb";
        // subSetinfo must be loaded before getIntentMessage, because resetBuyAreas reads it. If
        // the service is absent it stays null and only the intent's areas are used.
        if (businessSubService != null) {
            subSetinfo = businessSubService.getSubSetinfo("1");
        }

        initBanner();

        getIntentMessage();

        //售价档位
        durationList.add(durationView1);
        durationList.add(durationView2);
        durationList.add(durationView3);
        durationList.add(durationView4);
        durationList.add(durationView5);
        // Order matters. durationViewN sits at index N-1 to match the index of the duration bean.
        // select2YearsLayout must stay last, because openingDurationList and the two-year click
        // take it by size() - 1.
        durationList.add(select2YearsLayout);

        packageLayoutList.add(mPackageLayout1);
        packageLayoutList.add(mPackageLayout2);
        packageLayoutList.add(mPackageLayout3);

        pcLayoutList.add(pcView1);
        pcLayoutList.add(pcView2);
        pcLayoutList.add(pcView3);

        businessDurationList.add(mBusinessLayout1);
        businessDurationList.add(mBusinessLayout2);
        businessDurationList.add(mBusinessLayout3);

        adapter = new PurchasePurposeAdapter();
        mPurchasePurposeListRV.setAdapter(adapter);
        // The lambda's position shadows the injected field. setSelectPosition must run before
        // getSelectItem so the new item's month is read.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            adapter.setSelectPosition(position);
            String month = adapter.getSelectItem().month;
            zbInputBean.piComboNo = month;
            getZbPayData(false, false, true);
        });

        setTotalAreaTv();

        // The add entry goes last; convert and the click handler treat the last position as the
        // add button.
        provinceList.add("+添加地区");

        //地区适配器
        areaAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pay_area_view, provinceList) {
            @Override
            @SuppressLint("UseCompatLoadingForDrawables")
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                LinearLayout linearLayout = helper.getView(R.id.pay_area_layout);
                helper.setTextColor(com.sytenia.business.R.id.area_tv, getResources().getColor(R.color.blue));
                helper.setText(com.sytenia.business.R.id.area_tv, item);
                // The last row is the add button: blue text, no delete icon.
                if (helper.getLayoutPosition() == provinceList.size() - 1) {
                    helper.setTextColor(com.sytenia.business.R.id.area_tv, getResources().getColor(R.color.blue));
                    helper.setGone(R.id.del_iv, false);
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.add_area_tv_bg));
                } else {
                    helper.setTextColor(com.sytenia.business.R.id.area_tv, getResources().getColor(R.color.city_333333));
                    helper.setGone(R.id.del_iv, true);
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.selected_area_bg));
                }
                // Positions are read at click time, so the decision still holds after the list
                // changes. Any other row removes that area by name.
                linearLayout.setOnClickListener(v -> {
                    saveStayInLocal();
                    //添加省份
                    if (helper.getLayoutPosition() == provinceList.size() - 1) {
                        tumpToAreaSearch();
                    } else {
                        StatisticsUtil.statistics(69);
                        BuryingPointUtil.save(3000083145L, "");
                        updateData(item);
                    }
                });
            }
        };

        recyclerView.setAdapter(areaAdapter);
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(DensityUtil.dip2px(GeneralMemberActivity.this, 10),
                DensityUtil.dip2px(GeneralMemberActivity.this, 5), getResources().getColor(R.color.white)));

        scrollView.setOnScrollListener(() -> onScrollStatusChanged());

        // Runs once. The first time the window gains focus, it records which sections are already
        // visible without scrolling, then removes itself.
        goToPayLayout.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    uploadStatisticsByScrollStatus();
                    goToPayLayout.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                }
            }
        });
    }


    @Autowired
    boolean isRecall;

    /**
     * Add-on flags from the intent can only switch purchases on. An absent or false extra leaves
     * the bean's own default.
     */
    private void getIntentMessage() {
        Intent intent = getIntent();
        String areas = intent.getStringExtra("areas");
        //地区重置
        resetBuyAreas(areas);
        boolean isBuyPackage = intent.getBooleanExtra("isBuyPackage", false);
        boolean isBuyWeb = intent.getBooleanExtra("isBuyWeb", false);
        boolean isBuyBusiness = intent.getBooleanExtra("isBuyBusiness", false);
        boolean isBuyPi = intent.getBooleanExtra("whetherBuyPi", false);
        if (isBuyPackage) {
            zbInputBean.whetherBuyAttachment = true;
        }
        if (isBuyWeb) {
            zbInputBean.whetherBuyPC = true;
        }
        if (isBuyBusiness) {
            zbInputBean.whetherBuySJ = true;
        }
        if (isBuyPi) {
            zbInputBean.whetherBuyPi = true;
        }
        String coupon = intent.getStringExtra("coupon");
        if (!TextUtils.isEmpty(coupon)) {
            needCouponNum = true;
            zbInputBean.couponNum = coupon;
        }
        // A non-empty isContractor from the intent locks the value for the rest of the page.
        String whetherContractor = intent.getStringExtra("isContractor");
        if (!TextUtils.isEmpty(whetherContractor)) {
            canChangeIsContractor = false;
            zbInputBean.isContractor = whetherContractor;
        }
        zbInputBean.incrementServiceType = intent.getIntExtra("incrementServiceType", 0);
    }

    /**
     * Builds buyAreas from the subscription settings plus the intent's area. If freeArea equals
     * "2703" it is used as it is. Otherwise the free areas are taken, minus the auto-renewal
     * areas, and minus the paid areas only when an extra area is given. The extra area is then
     * appended unless it is already in the list. Example: freeArea "11,12,13", autoRenewalAreas
     * "12", extraAreas "14" gives "11,13,14". With extraAreas "13" it gives "11,13". With no free
     * areas left and extraAreas "14" it gives "14".
     */
    private void resetBuyAreas(String extraAreas) {
        StringBuilder newAreas = new StringBuilder();
        if (subSetinfo != null && !TextUtils.isEmpty(subSetinfo.freeArea)) {
            if (TextUtils.equals(subSetinfo.freeArea, "2703")) {
                newAreas.append(subSetinfo.freeArea);
            } else {
                String[] free = subSetinfo.freeArea.split(",");
                List<String> freeList = new ArrayList<>(Arrays.asList(free));
                if (!TextUtils.isEmpty(subSetinfo.autoRenewalAreas)) {
                    String[] auto = subSetinfo.autoRenewalAreas.split(",");
                    for (int i = 0; i < auto.length; ++i) {
                        freeList.remove(auto[i]);
                    }
                }
                if (!TextUtils.isEmpty(extraAreas) && !TextUtils.isEmpty(subSetinfo.payArea)) {
                    String[] payArr = subSetinfo.payArea.split(",");
                    for (int i = 0; i < payArr.length; ++i) {
                        freeList.remove(payArr[i]);
                    }
                }
                if (freeList.size() > 0) {
                    for (int i = 0; i < freeList.size(); ++i) {
                        newAreas.append(freeList.get(i)).append(",");
                    }
                }
                // extraAreas is compared as one whole entry, so a comma-separated value never
                // matches a single free id.
                String id = extraAreas;
                //可购买地区不包含extraAreas
                if (TextUtils.isEmpty(extraAreas) || freeList.contains(id)) {
                    // Only strips the trailing comma left by the loop above. When extraAreas is
                    // appended, that comma becomes the separator.
                    if (newAreas.indexOf(",") != -1) {
                        newAreas.delete(newAreas.lastIndexOf(","), newAreas.length());
                    }
                } else {
                    newAreas.append(extraAreas);
                }
            }
        } else if (!TextUtils.isEmpty(extraAreas)) {
            newAreas.append(extraAreas);
        }
        zbInputBean.buyAreas = newAreas.toString();
    }

    /**
     * Argument order of paymentCouponList is pi combo first, then coupon, price, month,
     * attachment, PC and SJ combos. Keep calls in that order.
     */
    private void getCouponList(String piComboNo, String couponNum, String price, String buyMonth, String attachmentNo, String pcNo, String sjNo) {

        RetrofitNocacheApi.Companion.getInstance().getService().paymentCouponList(piComboNo, couponNum, price, buyMonth, attachmentNo, pcNo, sjNo).compose(RxSchedulers.ob_io_main()).subscribe(couponBeanHttpArrayResult -> {
            if (couponBeanHttpArrayResult.getStatus() == 200) {
                List<CouponBean> couponList = couponBeanHttpArrayResult.getData();
                // Preselects the coupons the server marks as default before the popup shows them.
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).isSelected = couponList.get(i).defaultSelectet;
                }
                showCouponPopup(couponList);
            }
        }, throwable -> {
            CustomToast customToast = new CustomToast(BaseApplication.getInstance(), "网络不可用，请检查网络设置");
            customToast.show(0);
        });
    }

    /**
     * whetherCouponNumNormal false drops the current coupon so the server picks again.
     * isSelectMonth is passed through to the presenter. isShowTips only controls the empty-area
     * toast.
     */
    private void getZbPayData(boolean whetherCouponNumNormal, boolean isSelectMonth, boolean isShowTips) {
        if (!whetherCouponNumNormal) {
            zbInputBean.couponNum = "";
        }
        // The toast does not stop the request; the price is still fetched with an empty area list.
        if (isShowTips && TextUtils.isEmpty(zbInputBean.buyAreas)) {
            CustomToast customToast = new CustomToast(this, "请选择业务区域范围");
            customToast.show(0);
        }
        // Clearing the price and disabling the button make goToPay reject a stale total until
        // updateTotalPrice answers this request.
        actualTotalPrice = "";
        goToPayTv.setEnabled(false);
        // The group is shown only for buyMonth "1101", the same value as CONTACT_MONTHLY.
        group.setVisibility(TextUtils.equals(zbInputBean.buyMonth, "1101") ? View.VISIBLE : View.GONE);
        presenter.getZbPayData(zbInputBean, isSelectMonth);
    }

    private void setTotalAreaTv() {
        // isQuanguo takes precedence over the province count.
        if (isQuanguo) {
            totalAreaTv.setText("（全国）");
        } else if (provinceMun == 0) {
            totalAreaTv.setText("（请至少选择一个地区）");
        } else {
            totalAreaTv.setText("（" + provinceMun + "个省）");
        }
    }

    private void onBannerClick(View view, int position){
        pageClick(position,mBanner);
    }

    /**
     * Only jumpPageType 3 opens a page; other banner types do nothing on click.
     */
    private void pageClick(int position,BannerViewPager<NewBannerBean> banner) {
        NewBannerBean bannerBean = banner.getData().get(position);
        if (bannerBean.getJumpPageType() == 3) {
            saveStayInLocal();
            StatisticsUtil.statistics(231010);
            BuryingPointUtil.save(3000085001L, "");
            BuryingPointUtil.save(3000069003L, "");
            Intent intent = new Intent(this, CompanyMemberActivity.class);
            intent.putExtra("fromType", "2");
            startActivity(intent);
        }
    }

    /**
     * mBanner is looked up here rather than bound, so this must run before showTopBanner refreshes
     * it.
     */
    private void initBanner() {
        mBanner = findViewById(R.id.top_banner);
        mBanner.setScrollDuration(600)
                .setAutoPlay(true)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(2)
                .setCanLoop(true)
                .setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(GeneralMemberActivity.this, 3.5f))
                .setIndicatorGravity(0)
                .setIndicatorSliderGap(DensityUtil.dp2px(6))
                .setIndicatorView(new DrawableIndicator(this)
                        .setIndicatorDrawable(R.drawable.indicator_normal, R.drawable.indicator_selected)
                        .setIndicatorGap(DensityUtil.dp2px(6))
                ).setIndicatorSliderWidth(DensityUtil.dp2px(12), DensityUtil.dp2px(12))
                .setAdapter(new BannerAdapter())
                .setPageMargin(DensityUtil.dp2px(10))
                .setOnPageClickListener((view, position) -> onBannerClick(view,position))
                .create();
    }


    /**
     * 0 不可用
     * 1 使用最优折扣券
     * 2 可用未使用的券
     * 3 当前已使用的券（不可点击）
     */

    @Override
    public void showCoupon(boolean couponRelated, int couponStatus, String needPriceStr, String offPriceStr, CouponBean couponBean) {
        // couponNum follows couponBean even when the coupon UI ends up hidden, and becomes "" when
        // couponBean is null.
        couponUsedStatus = couponStatus;
        this.couponBean = couponBean;
        zbInputBean.couponNum = couponBean == null ? "" : couponBean.couponNum;
        if (couponRelated) {
            couponContainer.setVisibility(View.VISIBLE);
            offerTv.setVisibility(View.VISIBLE);
        } else {
            couponContainer.setVisibility(View.GONE);
            offerTv.setVisibility(View.GONE);
            return;
        }
        String couponStr = null;
        String offerStr = null;
        // A status outside 0-3 leaves both texts null, so the views keep their previous text.
        switch (couponStatus) {
            case 0:
                couponStr = "还差<font color=\"#E63535\">" + offPriceStr + "</font>元可用";
                offerStr = needPriceStr;
                break;
            case 1:
                couponStr = "<font color=\"#E63535\">-¥" + offPriceStr + "</font>（已选最优折扣）";
                offerStr = "满<font color=\"#E63535\">" + needPriceStr + "</font>元 已减<font color=\"#E63535\">" + offPriceStr + "</font>元";
                break;
            case 2:
                couponStr = "还差<font color=\"#E63535\">" + needPriceStr + "</font>元可用";
                offerStr = "还差<font color=\"#E63535\">" + needPriceStr + "</font>元 可减<font color=\"#E63535\">" + offPriceStr + "</font>元";
                break;
            case 3:
                couponStr = "<font color=\"#E63535\">-¥" + offPriceStr + "</font>";
                offerStr = "满<font color=\"#E63535\">" + needPriceStr + "</font>元 已减<font color=\"#E63535\">" + offPriceStr + "</font>元";
                break;
        }
        if (!TextUtils.isEmpty(couponStr)) {
            couponTv.setText(Html.fromHtml(couponStr));
        }
        if (!TextUtils.isEmpty(offerStr)) {
            offerTv.setText(Html.fromHtml(offerStr));
        }

    }


    @Override
    public void initData(ZbInputBean mZbInputBean, ZbUnitPriceBean zbUnitPrice, String actualTotalPrice) {
        // Stays true once areas have been non-empty; never reset on this page.
        if (!TextUtils.isEmpty(zbInputBean.buyAreas)) {
            hasSubscribe = true;
        }
        // goToPay compares this value with the latest updateTotalPrice value. Payment goes ahead
        // only when both report the same total.
        zbInputBean.actualTotalPrice = actualTotalPrice;
        showArea(zbInputBean.buyAreas);
        setAttachView(zbInputBean.whetherBuyAttachment);
        setWebContainer(zbInputBean.whetherBuyPC);
        setBusinessContainer(zbInputBean.whetherBuySJ);
        setPurchasePurposeContainer(zbInputBean.whetherBuyPi);
        member_info = "会员价格：<font color=\"#E63535\">" + zbUnitPrice.provincePrice + "</font>元/月/省&nbsp&nbsp&nbsp<font color=\"#E63535\">" +
                zbUnitPrice.countryPrice + "</font>元/月/6个省及以上或全国";
        memberInfoTv.setText(Html.fromHtml(member_info));

        //上报停留时长
        stayTimePoint = 3760000022L;
        isReportedStayTime = true;
    }

    private void showArea(String buyAreas) {
        // Clears the selection count and names. The add entry must be appended again last, after
        // the selected names.
        removeData();
        // The province list is fetched again before marking, so the marks come only from buyAreas.
        provincesBeanList = presenter.getProvinceList();
        if (!TextUtils.isEmpty(buyAreas)) {
            strToSelectedProvince(buyAreas);
        } else if (!hasSubscribe && presenter.notMember()) {
            showGuidePopup();
        }
        provinceList.add("+添加地区");
        areaAdapter.notifyDataSetChanged();
        setTotalAreaTv();
    }

    private void removeData() {
        isQuanguo = false;
        provinceMun = 0;
        provinceList.clear();
    }

    private void tumpToAreaSearch() {
        Intent intent = new Intent(this, ProvinceSearchActivity.class);
        intent.putParcelableArrayListExtra("provinceList", provincesBeanList);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 712 from ProvinceSearchActivity applies a new selection. That result is
        // expected to carry the "ProvinceSearch" list.
        if (requestCode == REQUEST_CODE && resultCode == ProvinceSearchActivity.RESULT_CODE) {
            provincesBeanList = data.getParcelableArrayListExtra("ProvinceSearch");
            selectedProvinceToStr();
            getZbPayData(false, true, false);
        }
    }

    //遍历省份
    private void selectedProvinceToStr() {
        // Turns the selection flags back into an id string. A selected entry in group 0 ends
        // everything and yields just that id. A selected first entry of a group yields just that
        // id for the group. Otherwise each selected id is listed. Example: group 1 [A selected,
        // A1, A2] and group 2 [B, B1 selected, B2 selected] give "A,B1,B2". Nothing selected gives
        // "".
        String provinceStr = "";
        if (provincesBeanList != null) {
            outer:
            for (int i = 0; i < provincesBeanList.size(); i++) {
                List<ProvinceBean> provinceList = provincesBeanList.get(i).provinceList;
                for (int j = 0; j < provinceList.size(); j++) {
                    ProvinceBean province = provinceList.get(j);
                    if (province.selected) {
                        if (i == 0) {
                            provinceStr = provinceStr + province.id + ",";
                            break outer;
                        } else if (j == 0) {
                            provinceStr = provinceStr + province.id + ",";
                            break;
                        }
                        provinceStr = provinceStr + province.id + ",";
                    }
                }
            }
        }
        // Drops the trailing comma. An empty string stays empty.
        if (provinceStr.contains(",")) {
            provinceStr = provinceStr.substring(0, provinceStr.lastIndexOf(","));
        }
        saveStayInLocal();
        BuryingPointUtil.save(3000083147L, provinceStr);
        zbInputBean.buyAreas = provinceStr;
    }

    private void strToSelectedProvince(String Id) {
        // Starts at 1, so group 0 is never marked wholesale. A group is fully marked when the id
        // string contains its first entry's id as a substring.
        for (int i = 1; i < provincesBeanList.size(); i++) {
            List<ProvinceBean> provinceList = provincesBeanList.get(i).provinceList;
            if (Id.contains(provinceList.get(0).id)) {
                for (int j = 0; j < provinceList.size(); j++) {
                    provinceList.get(j).selected = true;
                }
            }
        }

        String[] areaArr = Id.split(",");
        for (int i = 0; i < areaArr.length; i++) {
            String id = areaArr[i];
            // Each id is matched against the first province with that id. The labelled break stops
            // after that match, so an id listed twice is added and counted twice.
            search:
            for (int j = 0; j < provincesBeanList.size(); j++) {
                List<ProvinceBean> provinceList = provincesBeanList.get(j).provinceList;
                for (int k = 0; k < provinceList.size(); k++) {
                    ProvinceBean province = provinceList.get(k);
                    if (TextUtils.equals(id, province.id)) {
                        province.selected = true;
                        this.provinceList.add(province.name);
                        // A match in group 0 sets isQuanguo and returns. Ids after it are neither
                        // shown nor counted.
                        if (j == 0) {
                            isQuanguo = true;
                            return;
                        }
                        provinceMun += 1;
                        // first match ends the search for this id
                        break search;
                    }
                }
            }
        }
    }


    private void showGuidePopup() {
        // Two guide popups, one above line1View and one below line2View. Tapping either one
        // dismisses the other.
        MemberSelectAreaGuidePopup popup1 = new MemberSelectAreaGuidePopup(this);
        MemberSelectAreaGuidePopup popup2 = new MemberSelectAreaGuidePopup(this);
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(line1View)
                .popupPosition(PopupPosition.Top)//手动指定弹窗的位置
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(popup1)
                .show();
        popup1.setClickCallback(v -> {
            popup2.dismiss();
        });
        popup2.setImageSrc(R.mipmap.member_select_area_yindao_icon);
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(line2View)
                .popupPosition(PopupPosition.Bottom)//手动指定弹窗的位置
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(popup2)
                .show();
        popup2.setClickCallback(v -> {
            onGuidePopupConfirm(popup1, v);
        });
    }

    private void onGuidePopupConfirm(MemberSelectAreaGuidePopup popup1, View v) {
        saveStayInLocal();
        BuryingPointUtil.save(3191027001L, "");
        popup1.dismiss();
    }

    //更新地区
    private void updateData(String name) {
        // Rebuilds buyAreas from every selected province except the tapped name. Index 0 of each
        // group is skipped, so a group's first entry is never kept. Removing the only area leaves
        // buyAreas "".
        String areaStr = "";
        for (int i = 0; i < provincesBeanList.size(); i++) {
            List<ProvinceBean> provinceList = provincesBeanList.get(i).provinceList;
            for (int j = 1; j < provinceList.size(); j++) {
                ProvinceBean province = provinceList.get(j);
                if (province.selected && !TextUtils.equals(province.name, name)) {
                    areaStr = areaStr + province.id + ",";
                }
            }
        }
        if (areaStr.contains(",")) {
            zbInputBean.buyAreas = areaStr.substring(0, areaStr.lastIndexOf(","));
        } else {
            zbInputBean.buyAreas = areaStr;
        }
        getZbPayData(false, true, false);
    }


    @Override
    public void priceDetail(TotalPriceModel totalData) {
        // Cached only for the discount detail popup; not used for the pay decision.
        this.totalPriceModel = totalData;
    }

    @Override
    public void showPayAndZb(List<PayAndZbData> dataList) {
        // A null or empty list hides the notice bar. Otherwise one TextView is added per entry,
        // with an icon only for types 1 and 2.
        if (dataList != null && dataList.size() > 0) {
            scrollNoticePLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataList.size(); i++) {
                PayAndZbData data = dataList.get(i);
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.city_333333));

                if (data.getType() == 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.member_notice_vip_icon, 0, 0, 0);
                } else if (data.getType() == 2) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.member_notice_zb_icon, 0, 0, 0);
                }
                textView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_5));

                textView.setText(data.getDescription());

                notice_linear.addView(textView);
                // Layout params exist only after addView, so the gap after the first item is set
                // here.
                if (i != 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    params.leftMargin = (int) getResources().getDimension(R.dimen.dp_45);
                }

            }
            scrollNoticeView.setAutoToScroll(true).setFistTimeScroll(100).setScrollRate(10).setScrollLoop(true);
        } else {
            scrollNoticePLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRetrunPopup(@Nullable PayReturnPopupBean returnBean) {
        if (returnBean == null) {
            onBackPressed();
        } else {
            boolean flag = returnBean.isShowReturnPopup();
            if (flag) {
                MemberActivityPopup popup = new MemberActivityPopup(this, returnBean);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
            } else {
                onBackPressed();
            }
        }
    }

    //session开通时长列表
    @Override
    public void openingDurationList(@Nullable List<ZbOpeningDurationBean> openingDurationBeans, boolean couponRelated) {
        // The previous selection is cleared even when the new list is empty. In that case the old
        // duration views are left as they were.
        if (curDurationView != null) {
            curDurationView.setContainerSelected(false);
            curDurationView.setXingxingIvVisible(false);
        }
        if (openingDurationBeans != null && openingDurationBeans.size() != 0) {
            for (int i = 0; i < durationList.size(); i++) {
                BaseDurationLayout durationLayout = durationList.get(i);
                durationLayout.setVisibility(View.GONE);
            }
            this.openingDurationBeans = openingDurationBeans;
            int horizontalMargin = DensityUtil.dp2px(20);
            ViewGroup.LayoutParams layoutParams = horizontalScrollView.getLayoutParams();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            if (params != null) {
                int leftMargin = params.getMarginStart();
                int rightMargin = params.getMarginEnd();
                horizontalMargin = leftMargin + rightMargin;
            }

            // Width per duration item. For 2-3 items, width / count with scrolling blocked. For 4
            // items, width / 3, scrolling blocked only when the last is "24" and so sits in the
            // two-year layout. For more than 4, (width - 8dp) / 3 with scrolling allowed. For 1
            // item, the full width and the touch listener is left as it was. Example: 1080 px
            // screen, 60 px margins, 3 items gives 340 px each.
            int width = ScreenUtils.getScreenWidth(GeneralMemberActivity.this) - horizontalMargin;

            if (openingDurationBeans.size() > 1 && openingDurationBeans.size() <= 4) {
                if (openingDurationBeans.size() == 4) {
                    if (Objects.equals(openingDurationBeans.get(openingDurationBeans.size() - 1).month, "24")) {
                        width = width / 3;
                        // Returning true consumes every touch, so the row cannot be scrolled.
                        horizontalScrollView.setOnTouchListener(((v, event) -> {
                            return true;
                        }));
                    } else {
                        horizontalScrollView.setOnTouchListener(((v, event) -> {
                            return false;
                        }));
                        width = width / 3;
                    }
                } else {
                    horizontalScrollView.setOnTouchListener(((v, event) -> {
                        return true;
                    }));
                    width = width / openingDurationBeans.size();
                }
            } else if (openingDurationBeans.size() > 4) {
                width = (width - DensityUtil.dp2px(8)) / 3;
                horizontalScrollView.setOnTouchListener(((v, event) -> {
                    return false;
                }));
            }

            space.setVisibility(View.GONE);
            durationContainer.setPadding(0, 0, 0, DensityUtil.dp2px(15));


            for (int i = 0; i < openingDurationBeans.size(); i++) {
                ZbOpeningDurationBean item = openingDurationBeans.get(i);
                BaseDurationLayout durationLayout;
                // A last item of "24" goes into select2YearsLayout, keeping its own width. Other
                // items map by index onto durationView1..5, so at most five regular items fit.
                if (i == openingDurationBeans.size() - 1 && Objects.equals(openingDurationBeans.get(i).month, "24")) {
                    // With coupons involved, the loop ends before the two-year layout is shown. It
                    // stays hidden from the loop above, and its default is not applied.
                    if (couponRelated) {
                        return;
                    }
                    durationLayout = durationList.get(durationList.size() - 1);
                    item.buyAreas = zbInputBean.buyAreas;
                    space.setVisibility(View.VISIBLE);
                    durationContainer.setPadding(0, 0, 0, DensityUtil.dp2px(11));
                } else {
                    durationLayout = durationList.get(i);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) durationLayout.getLayoutParams();
                    if (layoutParams1 != null) {
                        layoutParams1.width = width;
                        durationLayout.setLayoutParams(layoutParams1);

                    }
                }
                durationLayout.setVisibility(View.VISIBLE);
                durationLayout.setZbOpeningDuration(item);
                if (item.whetherDefaultSelected) {
                    curDurationView = durationLayout;
                    curOpeningDurationBean = this.openingDurationBeans.get(i);
                    // The only place payMonth is written. goToPay requires it to equal buyMonth,
                    // so a newly picked month must come back here as the default before payment.
                    zbInputBean.payMonth = zbInputBean.buyMonth = item.month;
                    durationLayout.setContainerSelected(true);
                    String remarks = item.remarksTop;
                    if (!TextUtils.isEmpty(remarks)) {
                        durationTipsTv.setText(Html.fromHtml(remarks));
                    } else {
                        durationTipsTv.setText(null);
                    }
                }
            }

        }

    }

    @Override
    public void updateTotalPrice(String actualTotalPrice, String whetherCouponNumNormal, String actualTotalPriceNotContainCoupon) {
        this.actualTotalPrice = actualTotalPrice;
        this.actualTotalPriceNotContainCoupon = actualTotalPriceNotContainCoupon;
        totalDiscountTv.setText(actualTotalPrice);
        // Pay is enabled only for a non-empty price other than "0" with at least one area.
        if (TextUtils.isEmpty(actualTotalPrice) || TextUtils.equals(actualTotalPrice, "0") || TextUtils.isEmpty(zbInputBean.buyAreas)) {
            goToPayTv.setEnabled(false);
        } else {
            goToPayTv.setEnabled(true);
        }
        // Only an exact "0" hides the detail link; an empty price keeps it visible.
        if ("0".equals(actualTotalPrice)) {
            seeDiscountDetailTv.setVisibility(View.GONE);
        } else {
            seeDiscountDetailTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPcList(boolean hasWeb, @Nullable List<ZbPcBean> pcs) {
        // A null list hides the section like hasWeb false. Layouts beyond the list size are not
        // hidden here.
        if (!hasWeb || pcs == null) {
            getYfbWebContainer.setVisibility(View.GONE);
            return;
        }
        getYfbWebContainer.setVisibility(View.VISIBLE);

        curZbPcBeanList = pcs;
        // Items map by index onto three layouts. If several are marked default, the last one wins.
        for (int i = 0; i < pcs.size(); i++) {
            SelectDurationLayout selectDurationLayout = pcLayoutList.get(i);
            selectDurationLayout.setVisibility(View.VISIBLE);
            ZbPcBean pc = pcs.get(i);
            pc.changeDiscountBG = true;
            pc.fromPay = true;
            selectDurationLayout.setZbPcBean(pc);
            if (pc.whetherDefaultSelected) {
                zbInputBean.pcComboNo = pc.month;
                setPCSelected(selectDurationLayout, i);
            }
        }
    }

    @Override
    public void getEntrustWebid(WxOrderBean wxOrder) {
        // The trade number is saved first so queryPayStatus can read it when the pay result event
        // arrives.
        if (wxOrder != null) {
            SPUtils.getInstance().saveOutTradeNo(wxOrder.outTradeNo);
            presenter.callWXPayPreentrustweb(wxOrder.preEntrustWebId);
        }

    }

    @Override
    public void showBusinessList(boolean hasSJ, @Nullable List<ZbOpeningDurationBean> businessOpeningDurationBeans) {
        if (!hasSJ || businessOpeningDurationBeans == null) {
            businessContainer.setVisibility(View.GONE);
            return;
        }
        businessContainer.setVisibility(View.VISIBLE);

        businessOpeningDurationList = businessOpeningDurationBeans;
        // Same mapping as the PC list: at most three items, and the last default wins.
        for (int i = 0; i < businessOpeningDurationBeans.size(); i++) {
            BaseDurationLayout selectDurationLayout = businessDurationList.get(i);
            selectDurationLayout.setVisibility(View.VISIBLE);
            ZbOpeningDurationBean pc = businessOpeningDurationBeans.get(i);
            pc.changeDiscountBG = true;
            pc.fromPay = true;
            selectDurationLayout.setZbOpeningDuration(pc);
            if (pc.whetherDefaultSelected) {
                zbInputBean.sjComboNo = pc.month;
                setBusinessSelected(selectDurationLayout, i);
            }
        }
    }

    @Override
    public void showPackageList(boolean hasZbAtt, @Nullable List<AttachBean> attachBeans) {
        if (!hasZbAtt || attachBeans == null) {
            // Without packages the request falls back to "zb", and "zbatt" is used when they
            // exist, unless the intent locked isContractor.
            if (canChangeIsContractor) {
                zbInputBean.isContractor = "zb";
            }
            packageContainer.setVisibility(View.GONE);
            return;
        }


        this.attachBeans = attachBeans;
        if (canChangeIsContractor) {
            zbInputBean.isContractor = "zbatt";
        }
        packageContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < attachBeans.size(); i++) {
            BaseDurationLayout layout = packageLayoutList.get(i);
            layout.setVisibility(View.VISIBLE);
            AttachBean attach = attachBeans.get(i);
            attach.changeDiscountBG = true;
            attach.fromPay = true;
            layout.setZbOpeningDuration(attach);
            if (attach.whetherDefaultSelected) {
                zbInputBean.attachmentType = attach.attachmentType;
                zbInputBean.attachmentComboNo = attach.month;
                setPackageSelected(layout, i);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showLoading() {
        // One loading popup is created and reused; later calls only show it again.
        if (loadingPopupView == null) {
            loadingPopupView = new BaseLoadingPopupView(this, 0);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(loadingPopupView)
                    .show();
        } else if (!loadingPopupView.isShow()) {
            loadingPopupView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
    }

    @Override
    public void showPrivacyAgreement(boolean showAgreement) {
        findViewById(2131297948).setVisibility(showAgreement ? View.VISIBLE : View.GONE);
        findViewById(R.id.line_view_6).setVisibility(showAgreement ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPurchasePurposeList(boolean hasPi, @Nullable List<ZbOpeningDurationBean> openingDurationBeans) {
        if (!hasPi || openingDurationBeans == null) {
            mPurchasePurposeContainer.setVisibility(View.GONE);
            return;
        }
        mPurchasePurposeContainer.setVisibility(View.VISIBLE);
        adapter.setNewData(openingDurationBeans);
        // If several entries are default, the last one decides piComboNo and the description.
        for (int i = 0; i < openingDurationBeans.size(); ++i) {

            if (openingDurationBeans.get(i).whetherDefaultSelected) {
                adapter.setSelectPosition(i);
                zbInputBean.piComboNo = openingDurationBeans.get(i).month;
                String desc = openingDurationBeans.get(i).bottomText;
                mPurchasePurposeBottomItemDescText.setText(desc);
            }
        }
    }

    @Override
    public void showPayError(String s) {
        Toast.makeText(GeneralMemberActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    //topbanner，广告
    @Override
    public void showTopBanner(NewBannerList bannerList) {
        int src_width = ScreenUtils.getScreenWidth(GeneralMemberActivity.this);
        int src_height = 0;
        if (bannerList != null && bannerList.getResBannerList() != null && bannerList.getResBannerList().size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            mBanner.refreshData(bannerList.getResBannerList());
            // The banner width is scaled against 750 and centred by padding. Example: width 690,
            // height 280 on a 1080 px screen gives ratio 0.92, padding 43, item width 994 and
            // height 403.
            float scaleRatio = bannerList.getWidth()*1.0f / 750;
            int padding = 0;
            padding = (int) ((src_width - scaleRatio * src_width) / 2);
            int margin = DensityUtil.dp2px(11);
            mBanner.setPadding(padding, 0, padding, 0);
            int itemWidth = src_width - padding * 2;
            float rate = bannerList.getHeight()*1.0f / bannerList.getWidth();
            src_height = (int) (itemWidth * rate);
            ViewGroup.LayoutParams para = mBanner.getLayoutParams();
            para.height = src_height;
            mBanner.requestLayout();
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryPayStatus(@Nullable BannerListBean bannerListBean, int type) {
        // A jump URL replaces this page with the web page. Otherwise event 23 is posted, type 9
        // also posts 18 and finishes, type 16 returns to MainTabActivity, and any other type stays
        // here.
        if (bannerListBean != null && !TextUtils.isEmpty(bannerListBean.jumpUrl)) {
            Intent intent = new Intent(GeneralMemberActivity.this, WebSiteActivity.class);
            intent.putExtra("jumpUrl", bannerListBean.jumpUrl);
            intent.putExtra("type", type);
            intent.putExtra("from", "pay_activity");
            startActivity(intent);
            finish();
        } else {
            EventBus.getDefault().post(new EventBusBean(EventBusTag.SUB_SHOW_PAY_AREA));
            if (type == 9) {
                EventBus.getDefault().post(new EventBusBean(EventBusTag.PAY_SUCC_BACK));
                finish();
            } else if (type == 16) {
                ActManager.Instance().backToActivity(MainTabActivity.class);
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.duration_view1, R.id.duration_view2, R.id.duration_view3,
            R.id.duration_view4, R.id.duration_view5,
            R.id.two_years_duration_container, R.id.see_discount_detail_tv,
            R.id.coupon_container, 2131297245, 2131297948, R.id.tv_pay_agreement,
            R.id.package_view1, R.id.package_view2, R.id.package_view3,
            R.id.yfb_business_check_btn, R.id.business_view1, R.id.business_view2, R.id.business_view3,
            R.id.yfb_web_check_btn, R.id.pc_view1, R.id.pc_view2, R.id.pc_view3,
            R.id.download_check_btn, R.id.yfb_purchase_purpose_check_btn})
    public void onClick(View view) {
        // Clicks within the 600 ms debounce window are ignored.
        if (ViewClickUtilsKt.isFast600Click()) return;

        int id = view.getId();
        if (id == R.id.tv_back) {
            // Result 1 is set before the back flow, so the caller sees it even when the return
            // popup runs first.
            setResult(1);
            onBackPressed();
        } else if (id == R.id.duration_view1) {
            setPoint(durationView1);
            setSelected(0);
        } else if (id == R.id.duration_view2) {
            setPoint(durationView2);
            setSelected(1);
        } else if (id == R.id.duration_view3) {

            setPoint(durationView3);
            setSelected(2);
        } else if (id == R.id.duration_view4) {
            setPoint(durationView4);
            setSelected(3);
        } else if (id == R.id.duration_view5) {
            setPoint(durationView5);
            setSelected(4);
        } else if (id == R.id.two_years_duration_container) {
            if (openingDurationBeans != null) {
                // Only acts when the last duration is "24", which is the one held by
                // select2YearsLayout.
                if (Objects.equals(openingDurationBeans.get(openingDurationBeans.size() - 1).month, "24")) {
                    setPoint(select2YearsLayout);
                    setSelected(openingDurationBeans.size() - 1);
                }
            }

        }


        //点击用券
        else if (id == R.id.coupon_container) {
            jumpToCoupon();
        }

        //点击去支付
        else if (id == 2131297245) {
            StatisticsUtil.statistics(75);
            BuryingPointUtil.save(3000083150L, !TextUtils.isEmpty(isFromMorePayPC) && "1".equals(isFromMorePayPC) ? "{\"path\":\"更多电脑端查看\"}" : "");
            saveStayInLocal();

            // For buyMonth "1101" the agreement must be accepted first. Confirming in the popup
            // ticks the box and continues straight to payment.
            if (TextUtils.equals(zbInputBean.buyMonth, "1101") && !checkBox.isChecked()) {
                showPayAgreementWindow(this, () -> {
                    checkBox.setChecked(true);
                    goToPay();
                    return null;
                });
            } else {
                goToPay();
            }
        }

        //第一个套餐
        else if (id == R.id.package_view1) {
            setPackageSelectedBtn(mPackageLayout1, 0);
        }

        //第二个套餐
        else if (id == R.id.package_view2) {
            setPackageSelectedBtn(mPackageLayout2, 1);
        }

        //第三个套餐
        else if (id == R.id.package_view3) {
            setPackageSelectedBtn(mPackageLayout3, 2);
        }

        //按钮点击
        else if (id == R.id.yfb_business_check_btn) {
            clickBusinessBtn();
        }

        //套餐点击
        else if (id == R.id.download_check_btn) {
            clickDownloadBtn();
        }
        //看优惠
        else if (id == R.id.see_discount_detail_tv) {
            saveStayInLocal();
            BuryingPointUtil.save(3000053407L, "");
            showDiscountPop();

        } else if (id == R.id.business_view1) {
            setBusinessSelectedBtn(mBusinessLayout1, 0);
        } else if (id == R.id.business_view2) {
            setBusinessSelectedBtn(mBusinessLayout2, 1);
        } else if (id == R.id.business_view3) {
            setBusinessSelectedBtn(mBusinessLayout3, 2);
        } else if (id == R.id.yfb_web_check_btn) {
            saveStayInLocal();
            BuryingPointUtil.save(3000083157L, "");
            clickWebBtn();
        } else if (id == R.id.pc_view1) {
            setPCSelectedBtn(pcView1, 0);
        } else if (id == R.id.pc_view2) {
            setPCSelectedBtn(pcView2, 1);
        } else if (id == R.id.pc_view3) {
            setPCSelectedBtn(pcView3, 2);
        } else if (id == R.id.yfb_purchase_purpose_check_btn) {
            clickPurchasePurposeBtn();
        } else if (id == 2131297948 || id == R.id.tv_pay_agreement) {
            ARouter.getInstance().build("/module_appactivity/WebPrivacyActivity")
                    .withString("jumpUrl", Urls.URL_PAY_PRIVACY_POLICY)
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean firstBackPressed = true;

    @Override
    public void onBackPressed() {
        // The first back press only asks for the return popup. showRetrunPopup then calls
        // onBackPressed again, which now really leaves.
        if (firstBackPressed) {
            presenter.payReturnPopup();
            firstBackPressed = false;
        } else {
            BuryingPointUtil.save(3000083155L, "");
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (zbInputBean != null) {
            // Clearing buyMonth makes the next price request come back with the server's default
            // month.
            zbInputBean.buyMonth = "";
        }
        getZbPayData(needCouponNum, true, false);
        PageId.INSTANCE.setCurrentPageId("/payPage");
        saveStayInLocal();
        BuryingPointUtil.save(3000083140L,!TextUtils.isEmpty(isFromMorePayPC) && "1".equals(isFromMorePayPC) ?"{\"path\":\"更多电脑端查看\"}":"");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean eventBus) {
        // Refreshes subSetinfo only. buyAreas already built from the old settings is not
        // recomputed.
        if (eventBus.getEventTag() == EventBusTag.SUP_CONFIGURE_UPDATED) {
            if (businessSubService != null) {
                subSetinfo = businessSubService.getSubSetinfo("1");
            }
        }
    }

    private void goToPay() {
        // Pays only with a price, with the total from initData matching the latest
        // updateTotalPrice, and with payMonth equal to buyMonth. Anything else shows the refresh
        // toast.
        if (!TextUtils.isEmpty(actualTotalPrice)
                && Objects.equals(zbInputBean.actualTotalPrice, actualTotalPrice)
                && Objects.equals(zbInputBean.payMonth, zbInputBean.buyMonth)) {

            if (TextUtils.equals(zbInputBean.buyMonth, "1101")) {
                if (canChangeIsContractor) {
                    // This path orders through the presenter's WeChat flow instead of the pay
                    // dialog.
                    zbInputBean.isContractor = "zbre";
                }
                presenter.getWXPayOrder(zbInputBean, actualTotalPrice);
            } else {

                // The search context is copied only when a search word arrived; otherwise the bean
                // keeps its own values.
                if (!TextUtils.isEmpty(searchWord)) {
                    zbInputBean.searchWord = searchWord;
                    zbInputBean.contentId = contentId;
                    zbInputBean.searchType = searchType;
                    zbInputBean.position = position;
                    zbInputBean.savePayType = payType;
                }

                new AliWxPayDialog.Builder(this).create(zbInputBean, actualTotalPrice);
            }
        } else {
            Toast.makeText(this, "数据异常，请刷新后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void jumpToCoupon() {
        // The current coupon is passed only when it is applied (status 1 or 3). Add-on combos are
        // sent empty when that add-on is not bought.
        String couponStr = couponBean != null && (couponUsedStatus == 1 || couponUsedStatus == 3) ?
                couponBean.couponNum : "";

        String actualTotalPrice = actualTotalPriceNotContainCoupon;
        String couponNum = couponStr;
        String openTimeCombineNo = zbInputBean.buyMonth;
        String attCombineNo = (zbInputBean.whetherBuyAttachment) ? zbInputBean.attachmentComboNo : "";
        String pcCombineNo = zbInputBean.whetherBuyPC ? zbInputBean.pcComboNo : "";
        String sjCombineNo = zbInputBean.whetherBuySJ ? zbInputBean.sjComboNo : "";
        String piCombineNo=zbInputBean.whetherBuyPi?zbInputBean.piComboNo:"";
        getCouponList(piCombineNo,couponNum, actualTotalPrice, openTimeCombineNo, attCombineNo, pcCombineNo, sjCombineNo);
    }

    private void showCouponPopup(List<CouponBean> couponList) {
        CouponPopup couponPopup = new CouponPopup(GeneralMemberActivity.this);
        couponPopup.setCouponBeans(couponList);

        new XPopup.Builder(GeneralMemberActivity.this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(couponPopup)
                .show();
        couponPopup.setStringCallback(
                couponNum -> {
                    onCouponNumSelected(couponNum);
                }
        );
    }

    private void onCouponNumSelected(String couponNum) {
        // Closing with no coupon changes nothing. A chosen one is kept by passing true to
        // getZbPayData.
        if (!TextUtils.isEmpty(couponNum)) {
            zbInputBean.couponNum = couponNum;
            getZbPayData(true, true, false);
        }
    }

    private void onScrollStatusChanged() {
        uploadStatisticsByScrollStatus();
    }

    private void uploadStatisticsByScrollStatus() {
        Rect mScrollBounds = new Rect();
        scrollView.getDrawingRect(mScrollBounds);
        saveStayInLocal();
        // Package and web events fire on every check while visible; lineView7 fires only on
        // entering view.
        if (packageContainer.getLocalVisibleRect(mScrollBounds)) {
            BuryingPointUtil.save(3000083517L, "");
        }
        if (getYfbWebContainer.getLocalVisibleRect(mScrollBounds)) {
            BuryingPointUtil.save(3000083516L, "");
        }

        if (isLineView7Visible == false && lineView7.getLocalVisibleRect(mScrollBounds)) {
            BuryingPointUtil.save(3000083518L, "");
        }
        isLineView7Visible = lineView7.getLocalVisibleRect(mScrollBounds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(EventBusBean eventBus) {
        if (eventBus.getEventTag() == EventBusTag.PAY_STATE) {
            presenter.queryPayStatus(SPUtils.getInstance().getOutTradeNo(), 9);
        } else if (eventBus.getEventTag() == EventBusTag.RENEWAL_PAY) {
            presenter.queryPayStatus(SPUtils.getInstance().getOutTradeNo(), 16);
        }
    }

    public void showPayAgreementWindow(Context context, Function0<Unit> block) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(new PayAgreementPop(context, block))
                .show();
    }

    private void clickBusinessBtn() {
        // businessOpeningDurationList comes from showBusinessList, which is the only place the
        // section is made visible.
        isYfbBusiness = !isYfbBusiness;
        downloadBusinessBtn.setSelected(isYfbBusiness);
        String contentStr = isYfbBusiness ? "（已选）" : "（待选）";
        downloadBusinessBtn.setText(contentStr);
        if (isYfbBusiness) {
            businessContentContainer.setVisibility(View.VISIBLE);

            StringBuilder stringBuilder = new StringBuilder();
            for (ZbOpeningDurationBean zbOpeningDurationBean : businessOpeningDurationList) {
                stringBuilder.append(zbOpeningDurationBean.month).append(",");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("combination", stringBuilder.toString());
            BuryingPointUtil.save(3000003593L, map);

        } else {
            businessContentContainer.setVisibility(View.GONE);

        }

        BuryingPointUtil.save(3000003595L, "{\"state\":" + isYfbBusiness + "}");
        zbInputBean.whetherBuySJ = isYfbBusiness;
        getZbPayData(false, true, true);
    }

    private void clickPurchasePurposeBtn() {
        isPurchasePurpose = !isPurchasePurpose;
        mPurchasePurposeCheckText.setSelected(isPurchasePurpose);
        String purposeContentStr = isPurchasePurpose ? "（已选）" : "（待选）";
        mPurchasePurposeCheckText.setText(purposeContentStr);
        if (isPurchasePurpose) {
            mPurchasePurposeListRV.setVisibility(View.VISIBLE);
        } else {
            mPurchasePurposeListRV.setVisibility(View.GONE);
        }
        zbInputBean.whetherBuyPi = isPurchasePurpose;
        getZbPayData(false, true, true);
    }

    private void clickDownloadBtn() {
        StatisticsUtil.statistics(148);
        saveStayInLocal();
        BuryingPointUtil.save(3000083156L, "");
        isDownloadPackage = !isDownloadPackage;
        downloadPackageBtn.setSelected(isDownloadPackage);
        String packageStr = isDownloadPackage ? "（已选）" : "（待选）";
        downloadPackageBtn.setText(packageStr);
        if (isDownloadPackage) {
            downloadPackageContainer.setVisibility(View.VISIBLE);
        } else {
            downloadPackageContainer.setVisibility(View.GONE);
        }
        zbInputBean.whetherBuyAttachment = isDownloadPackage;
        getZbPayData(false, true, true);
    }

    private void clickWebBtn() {
        isYfbWeb = !isYfbWeb;
        yfbWebBtn.setSelected(isYfbWeb);
        String webStr = isYfbWeb ? "（已选）" : "（待选）";
        yfbWebBtn.setText(webStr);
        if (isYfbWeb) {
            yfbWebContainer.setVisibility(View.VISIBLE);
        } else {
            yfbWebContainer.setVisibility(View.GONE);
        }
        zbInputBean.whetherBuyPC = isYfbWeb;
        getZbPayData(false, true, true);
    }

    private void setTitleTextColor() {
        businessTv.setText(Html.fromHtml("每日10万商机<font color=\"#BE8944\">尽情挑选</font>"));
        connectionTv.setText(Html.fromHtml("联系人、联系方式<font color=\"#BE8944\">一键获取</font>"));
        managementTv.setText(Html.fromHtml("商机管理<font color=\"#BE8944\">一键跟踪</font>"));
    }

    private void setSelected(int position) {
        // Only buyMonth changes here. payMonth catches up once the next duration list marks this
        // month as default.
        curOpeningDurationBean = openingDurationBeans.get(position);
        zbInputBean.buyMonth = curOpeningDurationBean.month;
        saveStayInLocal();
        BuryingPointUtil.save(3000083148L, zbInputBean.buyMonth);
        getZbPayData(false, false, true);
    }

    private void setPoint(BaseDurationLayout view) {
        // Checked in this order, so any label containing "6" counts as the first event, even a
        // label such as "36".
        String title = ((TextView) view.findViewById(com.ralsafen.module_me.R.id.duration_tv)).getText().toString();
        if (title.contains("6")) {
            StatisticsUtil.statistics(73);
        } else if (title.contains("24")) {
            StatisticsUtil.statistics(10000157);
        }
    }

    private void setPackageSelectedBtn(SelectDurationLayout view, int i) {
        setPackageSelected(view, i);
        if (curPackageBean != null) {
            zbInputBean.attachmentType = curPackageBean.attachmentType;
            zbInputBean.attachmentComboNo = curPackageBean.month;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pickedAttMonth", curPackageBean.month);

        BuryingPointUtil.save(3000083162L, map);

        getZbPayData(false, true, true);
    }

    /**
     * The index must be valid for attachBeans; the previous layout is deselected first so only one
     * stays selected.
     */
    private void setPackageSelected(BaseDurationLayout view, int i) {
        if (curPackageLayout != null) {
            curPackageLayout.setSelected(false);
        }
        curPackageLayout = view;

        curPackageBean = attachBeans.get(i);
        curPackageLayout.setSelected(true);
        if (!TextUtils.isEmpty(curPackageBean.remarksBottom)) {
            packageDescTv.setText(curPackageBean.remarksBottom);
            packageDescTv.setVisibility(View.VISIBLE);
        } else {
            packageDescTv.setVisibility(View.GONE);
        }
    }

    private void setPCSelectedBtn(SelectDurationLayout view, int i) {
        setPCSelected(view, i);
        if (curPCBean != null) {
            zbInputBean.pcComboNo = curPCBean.month;
        }
        getZbPayData(false, true, true);
    }

    private void setPCSelected(BaseDurationLayout view, int i) {
        if (curPCLayout != null) {
            curPCLayout.setSelected(false);
        }
        curPCLayout = view;
        curPCBean = curZbPcBeanList.get(i);
        curPCLayout.setSelected(true);
        webDescTv.setText(curPCBean.remarksBottom);
        if (!TextUtils.isEmpty(curPCBean.remarksBottom)) {
            webDescTv.setText(curPCBean.remarksBottom);
            webDescTv.setVisibility(View.VISIBLE);
        } else {
            webDescTv.setVisibility(View.GONE);
        }
    }

    /**
     * Syncs the toggle from the server's data without sending a new request; the other container
     * setters below do the same.
     */
    private void setWebContainer(boolean isYfbWeb) {
        this.isYfbWeb = isYfbWeb;
        yfbWebBtn.setSelected(isYfbWeb);
        String webStr = this.isYfbWeb ? "（已选）" : "（待选）";
        yfbWebBtn.setText(webStr);
        if (this.isYfbWeb) {
            yfbWebContainer.setVisibility(View.VISIBLE);
        } else {
            yfbWebContainer.setVisibility(View.GONE);
        }
    }

    private void setBusinessSelectedBtn(SelectDurationLayout view, int i) {
        setBusinessSelected(view, i);
        if (curBusinessDurationBean != null) {
            zbInputBean.sjComboNo = curBusinessDurationBean.month;
        }
        getZbPayData(false, true, true);
    }

    private void setBusinessSelected(BaseDurationLayout view, int i) {
        if (curBusinessDurationLayout != null) {
            curBusinessDurationLayout.setSelected(false);
        }
        curBusinessDurationLayout = view;
        curBusinessDurationBean = businessOpeningDurationList.get(i);
        curBusinessDurationLayout.setSelected(true);
        if (!TextUtils.isEmpty(curBusinessDurationBean.remarksBottom)) {
            businessDescTv.setText(curBusinessDurationBean.remarksBottom);
            businessDescTv.setVisibility(View.VISIBLE);
        } else {
            businessDescTv.setVisibility(View.GONE);
        }

    }


    private void setBusinessContainer(boolean isYfbBusiness) {
        this.isYfbBusiness = isYfbBusiness;
        downloadBusinessBtn.setSelected(this.isYfbBusiness);
        String contentStr = this.isYfbBusiness ? "（已选）" : "（待选）";
        downloadBusinessBtn.setText(contentStr);
        if (this.isYfbBusiness) {
            businessContentContainer.setVisibility(View.VISIBLE);
        } else {
            businessContentContainer.setVisibility(View.GONE);
        }
    }

    private void setPurchasePurposeContainer(boolean isPurchasePurpose) {
        this.isPurchasePurpose = isPurchasePurpose;
        mPurchasePurposeCheckText.setSelected(isPurchasePurpose);
        String contentStr = this.isPurchasePurpose ? "（已选）" : "（待选）";
        mPurchasePurposeCheckText.setText(contentStr);

        if (this.isPurchasePurpose) {
            mPurchasePurposeListRV.setVisibility(View.VISIBLE);
            mPurchasePurposeBottomItemDescText.setVisibility(View.VISIBLE);
        } else {
            mPurchasePurposeListRV.setVisibility(View.GONE);
            mPurchasePurposeBottomItemDescText.setVisibility(View.GONE);
        }
    }

    private void setAttachView(boolean isDownloadPackage) {
        this.isDownloadPackage = isDownloadPackage;
        downloadPackageBtn.setSelected(this.isDownloadPackage);
        String packageStr = this.isDownloadPackage ? "（已选）" : "（待选）";
        downloadPackageBtn.setText(packageStr);
        if (this.isDownloadPackage) {
            downloadPackageContainer.setVisibility(View.VISIBLE);
        } else {
            downloadPackageContainer.setVisibility(View.GONE);
        }

    }

    private MemberDiscountDetailPopup mDiscountDetailPopup;

    private void showDiscountPop() {

        // Built once with its callbacks. Later calls only pass the newest price model, and each
        // call toggles the popup.
        if (mDiscountDetailPopup == null) {
            mDiscountDetailPopup = new MemberDiscountDetailPopup(this, totalPriceModel);
            new XPopup.Builder(this)
                    .popupPosition(PopupPosition.Top)//手动指定弹窗的位置
                    .hasStatusBarShadow(true)
                    .isClickThrough(true)
                    .enableDrag(false)
                    .dismissOnTouchOutside(Boolean.TRUE)
                    .atView(goToPayLayout)
                    .setPopupCallback(new CommonPopCallBack() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            seeDiscountDetailTv.setActivated(false);
                        }


                        @Override
                        public void onShow(BasePopupView popupView) {
                            seeDiscountDetailTv.setActivated(true);
                        }

                    })
                    .asCustom(mDiscountDetailPopup);
        } else {
            mDiscountDetailPopup.setParams(totalPriceModel);
        }

        if (mDiscountDetailPopup.isShow()) {
            mDiscountDetailPopup.dismiss();
        } else {
            mDiscountDetailPopup.show();
        }
    }
}
