package com.eltarix.module_me.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.BaseMVPActivity;
import com.eltarix.common_base.base.base_kotlin.PayEquityType;
import com.eltarix.common_base.base.base_kotlin.VipCard;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.PurchasePayService;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.module_me.mvp.MyAccountContract;
import com.eltarix.module_me.mvp.MyAccountPresenter;
import com.eltarix.module_me.ui.adapter.MembershipTypeAdapter;
import com.eltarix.module_me.weight.CheckInCouponPopup;
import com.eltarix.module_me.weight.RuleDescriptionPopup;
import com.eltarix.module_me.weight.VipMemberPopup;
import com.eltarix.module_me.weight.ZoomOutPageTransformer;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.bean.CheckInStatusBean;
import com.eltarix.yfb.bean.MyMemberBean;
import com.eltarix.yfb.bean.ReceivePrizeBean;
import com.eltarix.yfb.bean.UserInfoBean;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.ActivityMyAccountBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的账户页面
 */
public class MyAccountActivity extends BaseMVPActivity<MyAccountPresenter, ActivityMyAccountBinding> implements MyAccountContract.View {

    @Autowired(name = "/business/service/PurchasePayService")
    PurchasePayService purchasePayService;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    //签到状态
    private CheckInStatusBean checkInStatusBean;
    private boolean isFirst = true;
    private UserInfoManager userInfoManager;

    //我的等级
    private String levelEnum = "GOLD";
    private View tipsView;


    /**
     * 首次请求数据
     */
    private void firstRequest() {
        if (NetWorkUtil.hasNet(getApplicationContext())) {
            updateHaveNetWork();
        } else {
            updatePageNetWork(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    private void onPayDialogClick(View view) {
        // Only the go-to-user button opens payment; every other view in the dialog is just logged.
        if (view.getId() == R.id.tv_go_to_user) {
            BuryingPointUtil.save(3130036719L, "");
            // Checked because the routed service can be null when injection finds no provider.
            if (appService != null) {
                appService.goToPay(null, null, null, null, null, 0, 0, 0, null, null, null, null);
            }

        } else {
            BuryingPointUtil.save(3130036720L, "");
        }
    }


    private void onClick(View view) {
        if (view.getId() == R.id.btn_check_in) {
            if (checkInStatusBean != null) {
                BuryingPointUtil.save(3030036492L, String.valueOf(checkInStatusBean.getContinuousSignNumber() + 1));
            }
            if (!NetWorkUtil.hasNet(getApplicationContext())) {
                showNetWorkErrorMsg(0);
                return;

            }
            // Logged before the network check, so the day being signed is recorded even offline: a
            // streak of 3 logs "4".
            mPresenter.checkIn(SPUtils.getInstance().getOpenid());
        } else if (view.getId() == R.id.ll_warn) {
            BuryingPointUtil.save(3030036726L, "");
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new RuleDescriptionPopup(this))
                    .show();
        } else if (view.getId() == R.id.rl_coupon) {
            BuryingPointUtil.save(3030036490L, "");
            startActivity(new Intent(this, MyCouponActivity.class));
        } else if (view.getId() == R.id.no2_bg_iv) {
            if (checkInStatusBean.getCoupon() == 2) {
                new CustomToast(this, "已领取").show(Toast.LENGTH_SHORT);
            }
        } else if (view.getId() == R.id.no7_bg_iv) {
            if (checkInStatusBean.getMember() == 2) {
                new CustomToast(this, "已领取").show(Toast.LENGTH_SHORT);
            }
        } else if (view.getId() == R.id.open_member) {
            if (appService != null) {
                appService.goToPay(null, null, PayEquityType.MY_ACCOUNT.name(), null, null, 0, 0, 0, 1, null, null, null);
            }
            BuryingPointUtil.save(3000402202L, "");
        } else if (view.getId() == R.id.btn_refresh) {
            // Marks this as a manual retry; failure states log false in updatePageNetWork.
            BuryingPointUtil.saveRefreshPagePoint(true);
            isFirst = true;
            firstRequest();
        }
    }

    @Override
    public void initView() {
        // Lollipop and later draw the layout under transparent status and navigation bars with
        // dark status-bar icons; KitKat only gets translucent bars, and older versions keep the
        // default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        binding.title.tvTittle.setText("我的账户");
        binding.title.toolbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        binding.title.appbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        binding.title.vTitleLine.setVisibility(View.GONE);

        userInfoManager = UserInfoManager.getInstance();
        // Replaces the "GOLD" default and may be null when the extra is absent; setMemberCard then
        // matches no tier and falls back to page 0.
        levelEnum = getIntent().getStringExtra("levelEnum");

        //去签到
        binding.checkIn.llWarn.setOnClickListener(this::onClick);
        binding.checkIn.btnCheckIn.setOnClickListener(this::onClick);
        binding.rlCoupon.setOnClickListener(this::onClick);
        binding.checkIn.no2BgIv.setOnClickListener(this::onClick);
        binding.checkIn.no7BgIv.setOnClickListener(this::onClick);
        binding.openMember.setOnClickListener(this::onClick);

        binding.accountNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this::onClick);


        firstRequest();
    }

    @Override
    public void showNetWorkErrorMsg(int errorType) {
        Toast.makeText(this, errorType == 0 ? "网络不可用，请检查网络设置" : "系统繁忙，请稍后重试~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }


    @Override
    public void loading() {
        updatePageNetWork(2);
    }

    @Override
    public void loadSuccess() {
        updatePageNetWork(1);
    }

    @Override
    public void receivePrizeFail() {

    }

    @Override
    public void receivePrizeSuccess(ReceivePrizeBean bean) {
        // The streak count picks the popup: day 2 shows the coupon dialog, day 7 reloads
        // membership and shows the VIP popup.
        if (checkInStatusBean.getContinuousSignNumber() == 2) {
            BuryingPointUtil.save(3130036718L, "");
            CheckInCouponPopup popup = new CheckInCouponPopup(MyAccountActivity.this);
            popup.setDissListener(this::onPayDialogClick);
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();
        } else if (checkInStatusBean.getContinuousSignNumber() == 7) {
            BuryingPointUtil.save(3130036723L, "");
            // Keeps later status replies from switching the page state again.
            isFirst = false;
            mPresenter.getMyMember(SPUtils.getInstance().getOpenid(), true);
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new VipMemberPopup(MyAccountActivity.this)).show();
        }

    }

    @Override
    public void setCheckInFail() {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), "签到失败", Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void setCheckInStatus(CheckInStatusBean checkInStatusModel, boolean isReceive) {
        //首次请求成功
        if (isFirst) {
            updatePageNetWork(1);
            isFirst = false;
        }

        checkInStatusBean = checkInStatusModel;
        setStatusStyle();
        if (isReceive) {
            // Only after a fresh check-in (isReceive) is a reward claimed, and only on its reward
            // day with the flag at 1: day 2 claims type 0, day 7 claims type 2. A flag of 2 is
            // treated as already claimed.
            if (checkInStatusModel.getCoupon() == 1 && checkInStatusModel.getContinuousSignNumber() == 2) {
                mPresenter.receivePrize(SPUtils.getInstance().getOpenid(), 0);
            } else if (checkInStatusModel.getMember() == 1 && checkInStatusModel.getContinuousSignNumber() == 7) {
                //领取7天vip
                mPresenter.receivePrize(SPUtils.getInstance().getOpenid(), 2);
            }
        } else {
            binding.checkIn.llCheckIn.setVisibility(View.VISIBLE);
            if (checkInStatusBean.getCoupon() == 2) {
                binding.checkIn.no2Iv.setVisibility(View.INVISIBLE);
                binding.checkIn.no2BgIv.setVisibility(View.VISIBLE);
            }

            if (checkInStatusBean.getMember() == 2) {
                binding.checkIn.no7Iv.setVisibility(View.INVISIBLE);
                binding.checkIn.no7BgIv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setCheckInSuccess() {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), "签到成功", Toast.LENGTH_SHORT);
        toast.show();
        // Asks for the status again with isReceive true, so the reply can trigger the reward
        // claim.
        mPresenter.getCheckInStatus(SPUtils.getInstance().getOpenid(), true);
    }

    @Override
    public void setMemberCard(HashMap<String, List<VipCard>> vipCardResult) {
        int w = 40;
        int h = 30;
        if (vipCardResult != null) {
            try {
                // list and headBgIds grow together in the fixed order GOLD, PLATINUM, DIAMOND,
                // ENTERPRISE, so a banner position indexes both. With only PLATINUM and ENTERPRISE
                // present and levelEnum "ENTERPRISE", index is 1.
                List<List<VipCard>> list = new ArrayList<>(vipCardResult.keySet().size());
                List<Integer> headBgIds = new ArrayList<>(vipCardResult.keySet().size());
                int index = 0;
                List<VipCard> goldList = vipCardResult.get("GOLD");
                if (goldList != null) {
                    list.add(goldList);
                    binding.ivGoldVip.setVisibility(View.VISIBLE);
                    headBgIds.add(R.mipmap.my_account_header_gold_bg);
                    if ("GOLD".equals(levelEnum)) {
                        index =headBgIds.size() - 1;
                    }
                }

                List<VipCard> platinumList = vipCardResult.get("PLATINUM");
                if (platinumList != null) {
                    list.add(platinumList);
                    binding.ivPlatinumVip.setVisibility(View.VISIBLE);
                    headBgIds.add(R.mipmap.my_account_header_platinum_bg);
                    if ("PLATINUM".equals(levelEnum)) {
                        index = headBgIds.size() - 1;
                    }
                }

                List<VipCard> diamondList = vipCardResult.get("DIAMOND");
                if (diamondList != null) {
                    list.add(diamondList);
                    binding.ivDiamondVip.setVisibility(View.VISIBLE);
                    headBgIds.add(R.mipmap.my_account_header_diamond_bg);
                    if ("DIAMOND".equals(levelEnum)) {
                        index = headBgIds.size() - 1;
                    }
                }

                List<VipCard> enterpriseList = vipCardResult.get("ENTERPRISE");
                if (enterpriseList != null) {
                    list.add(enterpriseList);
                    binding.ivEnterpriseVip.setVisibility(View.VISIBLE);
                    headBgIds.add(R.mipmap.my_account_header_business_bg);
                    if ("ENTERPRISE".equals(levelEnum)) {
                        index = headBgIds.size() - 1;
                    }
                }


                binding.banner.setAdapter(new MembershipTypeAdapter(list, (level, info) -> {
                    ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                            .withInt("from", 3)
                            .withString("rightsType", PayEquityType.MY_ACCOUNT.name())
                            .withString("vipLevel", String.valueOf(level))
                            .withInt("pageIndex", level == 99 ? 1 : 0)
                            .navigation();

                    String text = "{\"vip\":\"" + info + "\"}";
                    BuryingPointUtil.save(3000080015L, text);
                    return null;
                }));

                // The negative margin makes neighbouring cards overlap. A limit of 3 keeps all
                // four tier pages alive.
                binding.banner.setPageMargin(DensityUtil.dp2px(-8));
                binding.banner.setOffscreenPageLimit(3);
                // With a non-null but empty map, headBgIds is empty and this get throws; the catch
                // swallows it, so the banner and open-member button keep their previous
                // visibility.
                binding.headerBgIv.setBackgroundResource(headBgIds.get(index));
                binding.banner.setPageTransformer(true, new ZoomOutPageTransformer());
                binding.banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        binding.headerBgIv.setBackgroundResource(headBgIds.get(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                binding.banner.setCurrentItem(index);
                binding.fl.setVisibility(View.VISIBLE);
                binding.openMember.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Members get a 30x30 dp avatar (w drops from 40). Non-members get 40x40 dp (h rises
            // from 30).
            w = 30;
        } else {
            binding.headerBgIv.setBackgroundResource(R.mipmap.my_account_non_member_header_bg);
            binding.fl.setVisibility(View.GONE);
            binding.ivGoldVip.setVisibility(View.GONE);
            binding.ivPlatinumVip.setVisibility(View.GONE);
            binding.ivDiamondVip.setVisibility(View.GONE);
            binding.ivEnterpriseVip.setVisibility(View.GONE);
            h = 40;
        }

        RelativeLayout.LayoutParams headImgLayoutParams = (RelativeLayout.LayoutParams) binding.headImgCiv.getLayoutParams();
        headImgLayoutParams.width = DensityUtil.dp2px(w);
        headImgLayoutParams.height = DensityUtil.dp2px(h);
        headImgLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.headImgCiv.setLayoutParams(headImgLayoutParams);

    }

    @Override
    public void setMyMemberDetail(MyMemberBean bean) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .optionalCircleCrop();

        Glide.with(this)
                .load(bean.headUrl)
                .apply(options)
                .into(binding.headImgCiv);
        // The free-read hint and open-member button apply only when both the level and enterprise
        // type are 0; freeViewCount falls back to "1" when empty.
        if (userInfoManager.dengji() == 0 && userInfoManager.enterPriseType() == 0) {
            String freeViewCount = "1";
            if (bean != null && !TextUtils.isEmpty(bean.freeViewCount)) {
                freeViewCount = bean.freeViewCount;
            }
            binding.openMember.setVisibility(View.VISIBLE);
            binding.tvMyEquity.setText(HtmlUtil.loadHtml("每天免费阅读<font color='#F93C3C'>" + freeViewCount + "条</font>招标信息"));
        }

        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // Any paid level or enterprise type hides the equity text and vertically centres the
            // rights label in its place.
            if (userInfo.dengji != 0 || userInfo.enterpriseType != 0) {
                binding.tvMyEquity.setVisibility(View.GONE);
                setCenterGravity(binding.myRightsTv);
            }
        }
    }

    @Override
    public void showError(int msg) {
        // 0 selects the network-error page; any other code selects the busy page (3).
        updatePageNetWork(msg == 0 ? 0 : 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the page, so membership and price tiers refresh after visiting
        // the pay flow.
        super.onResume();

        mPresenter.getMyAllLevePriceTemplate();
        mPresenter.getMyMember(SPUtils.getInstance().getOpenid(), true);

        PageId.INSTANCE.setCurrentPageId("/myAccountPage");
        BuryingPointUtil.save(3000051036L, "");
    }


    private void setCenterGravity(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        view.setLayoutParams(layoutParams);
    }


    private boolean checkInEnable() {
        // Check-in stays open only while today is unsigned and the streak is below 7; at 7 the
        // cycle is complete.
        return !checkInStatusBean.isTodaySign() && checkInStatusBean.getContinuousSignNumber() < 7;
    }

    private void setStatusStyle() {

        switch (checkInStatusBean.getContinuousSignNumber()) {
            case 7:
                binding.checkIn.no7Iv.setVisibility(View.INVISIBLE);
                binding.checkIn.no7BgIv.setVisibility(View.VISIBLE);
                binding.checkIn.line6.setBackgroundColor(Color.parseColor("#0094FF"));
            case 6:
                binding.checkIn.no6Iv.setVisibility(View.VISIBLE);
                binding.checkIn.line5.setBackgroundColor(Color.parseColor("#0094FF"));
            case 5:
                binding.checkIn.no5Iv.setVisibility(View.VISIBLE);
                binding.checkIn.line4.setBackgroundColor(Color.parseColor("#0094FF"));
            case 4:
                binding.checkIn.no4Iv.setVisibility(View.VISIBLE);
                binding.checkIn.line3.setBackgroundColor(Color.parseColor("#0094FF"));
            case 3:
                binding.checkIn.no3Iv.setVisibility(View.VISIBLE);
                binding.checkIn.line2.setBackgroundColor(Color.parseColor("#0094FF"));
            case 2:
                binding.checkIn.no2Iv.setVisibility(View.INVISIBLE);
                binding.checkIn.no2BgIv.setVisibility(View.VISIBLE);
                binding.checkIn.line1.setBackgroundColor(Color.parseColor("#0094FF"));
            case 1:
                binding.checkIn.no1Iv.setVisibility(View.VISIBLE);
            default:
                break;

        }

        // Counts down to the first reward not yet earned: coupon 0 with count 1 shows 2 - 1 = 1
        // day left; member 0 with count 3 shows 7 - 3 = 4 days. Once neither flag is 0, the hint
        // is hidden.
        String s = null;
        if (checkInStatusBean.getCoupon() == 0) {
            int t = (2 - checkInStatusBean.getContinuousSignNumber());
            s = "再签<font color='#337DFF'>" + t + "天</font>可获得优惠券5张";
        } else if (checkInStatusBean.getMember() == 0) {
            int t = (7 - checkInStatusBean.getContinuousSignNumber());
            s = "再签<font color='#337DFF'>" + t + "天</font>可获得7天全国会员";
        }

        if (s == null) {
            binding.checkIn.tvDescription.setVisibility(View.GONE);
        } else {
            binding.checkIn.tvDescription.setText(HtmlUtil.loadHtml(s));
        }
        binding.checkIn.btnCheckIn.setEnabled(checkInEnable());
        // A disabled button reads "签到已完成" at 7 days and "已签到" otherwise.
        binding.checkIn.btnCheckIn.setText(binding.checkIn.btnCheckIn.isEnabled() ? "立即签到" : checkInStatusBean.getContinuousSignNumber() == 7 ? "签到已完成" : "已签到");
    }

    private void updateHaveNetWork() {
        binding.title.tvShare.setText("赠送");
        binding.title.tvShare.setVisibility(View.GONE);
        binding.title.tvShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.title.tvShare.setOnClickListener(v -> {
            BuryingPointUtil.save(3030036493L, "");
            ARouter.getInstance().build("/module_more/activity/VipGiftActivity")
                    .withInt("from", 2)
                    .navigation();
        });
        // The first-visit flag gates the status request; later callers set it back to true to
        // fetch again.
        if (isFirst) {
            mPresenter.getCheckInStatus(SPUtils.getInstance().getOpenid(), false);
        }

    }

    /**
     * 更新PageNetwork类型
     *
     * @param type 类型（0:网络错误，1:请求成功，2:loading,3:系统繁忙）
     */
    private void updatePageNetWork(int type) {
        try {
            if (type == 0 || type == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            //网络错误
            binding.accountNotNetwork.setVisibility(type == 0 || type == 3 ? View.VISIBLE : View.GONE);
            if (type == 0) {
                showNetWorkErrorMsg(0);
            }
            if (type == 3) {
                showNetWorkErrorMsg(1);
            }
            //请求数据成功ui
            binding.slvContent.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            //loading
            if (type == 2) {
                ImageView iv = binding.accountLoading.findViewById(R.id.loading);
                //加载loading
                ImageLoader.Companion.loadImage(iv, R.drawable.loading, true);
            }
            binding.accountLoading.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void closeTipsView(View view) {
        BuryingPointUtil.save(3230036727L, "");
        ((FrameLayout) findViewById(android.R.id.content)).removeView(tipsView);
        tipsView = null;
    }

    /**
     * 展示优惠券描述
     */
    private void showTipsView() {

        int action = SPUtils.getInstance().getInt("know_coupon");

        // Shows at most once: it needs no overlay on screen and the stored flag at -1, and writing
        // 1 afterwards stops it from showing again.
        if (tipsView != null || action != -1) {
            return;
        }
        FrameLayout rootView = findViewById(android.R.id.content);
        tipsView = LayoutInflater.from(this).inflate(R.layout.activity_tips_my_account, null);
        // Consumes every touch so the page underneath cannot be used while the overlay is up.
        tipsView.setOnTouchListener((view, motionEvent) -> true);
        RelativeLayout couponLayer = tipsView.findViewById(R.id.rl_coupon);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) couponLayer.getLayoutParams();
        int[] loction = new int[2];
        binding.rlCoupon.getLocationInWindow(loction);
        // Lines the overlay's coupon row up with the real one: a window y of 600 px and a 72 px
        // status bar give a top margin of 528.
        layoutParams.topMargin = loction[1] - XPopupUtils.getStatusBarHeight();

        rootView.addView(tipsView);

        SPUtils.getInstance().putInt("know_coupon", 1);
    }
}
