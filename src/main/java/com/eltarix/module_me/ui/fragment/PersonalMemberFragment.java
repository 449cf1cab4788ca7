package com.eltarix.module_me.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseMVPFragment;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.PurchaseAskPerm;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.TimeUtil;
import com.eltarix.common_base.weight.RecyclerViewItemDecoration;
import com.eltarix.module_me.bean.MemberPrivilegeBean;
import com.eltarix.module_me.mvp.PersonalMemberContract;
import com.eltarix.module_me.mvp.PersonalMemberPresenter;
import com.eltarix.module_me.ui.adapter.AreaPowerAdapter;
import com.eltarix.module_me.ui.adapter.MemberPrivilegeAdapter;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.MyMemberBean;
import com.eltarix.yfb.weight.SearchMsgFootView;
import com.sytenia.business.weight.BusinessPurchasePopup;
import com.sytenia.business.weight.LookForPurchasePopup;
import com.sytenia.business.weight.PurchasePurposePopup;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.FragmentPersonalMemberBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMemberFragment extends BaseMVPFragment<PersonalMemberPresenter, FragmentPersonalMemberBinding> implements PersonalMemberContract.View, View.OnClickListener {

    /**
     * The seven arrays below are parallel by index. initData walks each icon list by its size, so
     * a text list shorter than its icon list throws.
     */
    private static final Integer[] INFO_PRIVILEGE_ICON_LIST = new Integer[]{R.mipmap.info_privilege_1_icon, R.mipmap.info_privilege_2_icon, R.mipmap.info_privilege_3_icon, R.mipmap.info_privilege_4_icon, R.mipmap.info_privilege_5_icon};
    private static final String[] INFO_PRIVILEGE_TXT_LIST = new String[]{"招标采购商机", "全国中标信息", "甲方联系方式", "资讯动态", "独家直采项目"};
    /**
     * A null entry means that item has no extra caption. Only the fifth info item carries one.
     */
    private static final String[] INFO_PRIVILEGE_ADDTXT_LIST = new String[]{null, null, null, null, "(12个月会员专享)"};
    private static final Integer[] SERVICE_PRIVILEGE_LIST = new Integer[]{R.mipmap.service_privilege_1_icon, R.mipmap.service_privilege_2_icon};
    private static final String[] SERVICE_PRIVILEGE_TXT_LIST = new String[]{"企业库", "商机管理"};
    private static final Integer[] OTHER_PRIVILEGE_LIST = new Integer[]{R.mipmap.everyday_update_icon, R.mipmap.first_party_connect_icon, R.mipmap.more_expect_icon};
    private static final String[] OTHER_PRIVILEGE_TXT_LIST = new String[]{"每日更新\n6.5万条商机", "甲方联系方式\n一键获取", "更多定制功能\n优先体验"};

    /**
     * These are fixed-size views over the arrays: they can be read but not added to.
     */
    private List<Integer> infoData = Arrays.asList(INFO_PRIVILEGE_ICON_LIST);
    private List<String> infoStrData = Arrays.asList(INFO_PRIVILEGE_TXT_LIST);
    private List<String> infoAddData = Arrays.asList(INFO_PRIVILEGE_ADDTXT_LIST);

    private List<Integer> serviceData = Arrays.asList(SERVICE_PRIVILEGE_LIST);
    private List<String> serviceStrData = Arrays.asList(SERVICE_PRIVILEGE_TXT_LIST);

    private List<Integer> otherData = Arrays.asList(OTHER_PRIVILEGE_LIST);
    private List<String> otherStrData = Arrays.asList(OTHER_PRIVILEGE_TXT_LIST);

    private List<MemberPrivilegeBean> infoBeans = new ArrayList<>();
    private List<MemberPrivilegeBean> serviceBeans = new ArrayList<>();
    private List<MemberPrivilegeBean> otherBeans = new ArrayList<>();
    private List<MyMemberBean.AreaInfoMapBean> areaPowerList = new ArrayList<>();

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    private MyMemberBean myMemberBean;

    private AreaPowerAdapter areaPowerAdapter;
    private SearchMsgFootView footView;
    /**
     * This starts collapsed. setUIData resets it to false each time the area list is rebuilt.
     */
    private boolean isShowAll = false;
    /**
     * This is the collapsed view of the areas, at most the first three. It can be a subList view
     * backed by myMemberBean.areaInfoMap.
     */
    private List<MyMemberBean.AreaInfoMapBean> infoMapBeans = new ArrayList<>();
    private PurchaseAskPerm mPurchaseAskPerm;

    /**
     * Both calls render whatever setMemberMsg stored earlier. With nothing stored, setUIData shows
     * the not-opened layout and showPurchaseBenefit returns.
     */
    @Override
    protected void fetchData() {
        setUIData();
        showPurchaseBenefit();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        for (int i = 0; i < infoData.size(); i++) {
            Integer integer = infoData.get(i);
            String txt = infoStrData.get(i);
            String addTxt = infoAddData.get(i);
            MemberPrivilegeBean infoBean = new MemberPrivilegeBean(integer, txt, addTxt);
            infoBeans.add(infoBean);
        }

        for (int i = 0; i < serviceData.size(); i++) {
            Integer integer = serviceData.get(i);
            String txt = serviceStrData.get(i);
            MemberPrivilegeBean infoBean = new MemberPrivilegeBean(integer, txt, null);
            serviceBeans.add(infoBean);
        }

        for (int i = 0; i < otherData.size(); i++) {
            Integer integer = otherData.get(i);
            String txt = otherStrData.get(i);
            MemberPrivilegeBean infoBean = new MemberPrivilegeBean(integer, txt, null);
            otherBeans.add(infoBean);
        }
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_member;
    }

    @Override
    protected void initView(View view) {
        presenter = new PersonalMemberPresenter();
        presenter.onAttached(this);
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The beans must exist before the adapters below are built over these same list objects.
        initData();

        // There are four columns, so the five info items fill two rows (4 + 1) and the two service
        // items fill one.
        binding.infoPrivilegeFlowLayout.setLayoutManager(new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false));
        binding.infoPrivilegeFlowLayout.setAdapter(new MemberPrivilegeAdapter(R.layout.item_member_view, infoBeans));
        binding.infoPrivilegeFlowLayout.addItemDecoration(new RecyclerViewItemDecoration(50, ContextCompat.getColor(activity, R.color.white)));

        binding.servicePrivilegeFlowLayout.setLayoutManager(new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false));
        binding.servicePrivilegeFlowLayout.setAdapter(new MemberPrivilegeAdapter(R.layout.item_member_view, serviceBeans));

        // There are three columns for the three "other" items, so they fill one row.
        binding.otherPrivilegeFlowLayout.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        binding.otherPrivilegeFlowLayout.setAdapter(new MemberPrivilegeAdapter(R.layout.item_member_other_privilege_view, otherBeans));

        binding.openNewTv.setOnClickListener(this);
        binding.packageBenefitView.setOnClickListener(this);
        binding.webBenefitView.setOnClickListener(this);
        binding.getInvoiceTv.setOnClickListener(this);
        binding.renewalNowTv.setOnClickListener(this);
        binding.copyUrlTv.setOnClickListener(this);
        binding.purchaseBenefitView.setOnClickListener(this);
        binding.purchaseBusinessView.setOnClickListener(this);
        binding.purchasePurposeView.setOnClickListener(this);

        // The grids do not scroll on their own, so the page scrolls as one. Taking away focus
        // keeps them from pulling the page toward themselves.
        binding.areaPowerRecyclerview.setNestedScrollingEnabled(false);
        binding.areaPowerRecyclerview.setFocusable(false);
        binding.infoPrivilegeFlowLayout.setNestedScrollingEnabled(false);
        binding.infoPrivilegeFlowLayout.setFocusable(false);
        binding.servicePrivilegeFlowLayout.setNestedScrollingEnabled(false);
        binding.servicePrivilegeFlowLayout.setFocusable(false);
        binding.otherPrivilegeFlowLayout.setNestedScrollingEnabled(false);
        binding.otherPrivilegeFlowLayout.setFocusable(false);
        // The footer's clicks come back into onClick under foot_tv. They expand or collapse the
        // area list.
        footView = new SearchMsgFootView(activity, 0);
        footView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_fefaef));
        footView.setClickListener(this);
        footView.settext("展开", ContextCompat.getColor(activity, R.color.text_999999));
        footView.setDrawable(R.drawable.area_more_down_icon);
        // The adapter keeps this exact list object. Later updates clear and refill it in place
        // rather than replace it.
        areaPowerAdapter = new AreaPowerAdapter(R.layout.item_area_power_view, areaPowerList);
        binding.areaPowerRecyclerview.setAdapter(areaPowerAdapter);
        binding.areaPowerRecyclerview.addItemDecoration(new RecyclerViewItemDecoration(DensityUtil.dip2px(activity, 7.0f), ContextCompat.getColor(activity, R.color.transparent)));

        // measure(0, 0) passes UNSPECIFIED specs before layout has run. The width is therefore the
        // content's natural width, not the width on screen.
        binding.openedMemberMsgContainer.measure(0, 0);
        int openedMemberMsgContainerWidth = binding.openedMemberMsgContainer.getMeasuredWidth();
        measureCardSize(openedMemberMsgContainerWidth);
    }

    /**
     * 计算卡片尺寸
     */
    private void measureCardSize(int openedMemberMsgContainerWidth) {
        binding.purchaseBenefitView.setVisibility(View.VISIBLE);
        binding.lineView5.setVisibility(View.VISIBLE);
        // The scroller must not stretch its child and must wrap its content, or the fixed card
        // widths could not exceed the viewport.
        binding.horizontalView.setFillViewport(false);
        ConstraintLayout.LayoutParams horizontalLayoutParams = (ConstraintLayout.LayoutParams) binding.horizontalView.getLayoutParams();
        horizontalLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.horizontalView.setLayoutParams(horizontalLayoutParams);

        ConstraintLayout.LayoutParams packageBenefitViewLayoutParams = (ConstraintLayout.LayoutParams) binding.packageBenefitView.getLayoutParams();
        packageBenefitViewLayoutParams.width = (int) (openedMemberMsgContainerWidth * 0.368f);
        // -1 is the unset weight, so each card keeps its fixed width instead of sharing the
        // chain's space.
        packageBenefitViewLayoutParams.horizontalWeight = -1.0f;
        binding.packageBenefitView.setLayoutParams(packageBenefitViewLayoutParams);

        ConstraintLayout.LayoutParams webBenefitViewLayoutParams = (ConstraintLayout.LayoutParams) binding.webBenefitView.getLayoutParams();
        webBenefitViewLayoutParams.width = (int) (openedMemberMsgContainerWidth * 0.368f);
        webBenefitViewLayoutParams.horizontalWeight = -1.0f;
        binding.webBenefitView.setLayoutParams(webBenefitViewLayoutParams);

        ConstraintLayout.LayoutParams purchasePurposeViewLayoutParams = (ConstraintLayout.LayoutParams) binding.purchasePurposeView.getLayoutParams();
        purchasePurposeViewLayoutParams.width = (int) (openedMemberMsgContainerWidth * 0.368f);
        purchasePurposeViewLayoutParams.horizontalWeight = -1.0f;
        binding.purchasePurposeView.setLayoutParams(purchasePurposeViewLayoutParams);

        ConstraintLayout.LayoutParams purchaseBusinessViewLayoutParams = (ConstraintLayout.LayoutParams) binding.purchaseBusinessView.getLayoutParams();
        purchaseBusinessViewLayoutParams.width = (int) (openedMemberMsgContainerWidth * 0.368f);
        purchaseBusinessViewLayoutParams.horizontalWeight = -1.0f;
        binding.purchaseBusinessView.setLayoutParams(purchaseBusinessViewLayoutParams);

        ConstraintLayout.LayoutParams purchaseBenefitViewLayoutParams = (ConstraintLayout.LayoutParams) binding.purchaseBenefitView.getLayoutParams();
        purchaseBenefitViewLayoutParams.width = (int) (openedMemberMsgContainerWidth * 0.368f);
        purchaseBenefitViewLayoutParams.horizontalWeight = -1.0f;
        binding.purchaseBenefitView.setLayoutParams(purchaseBenefitViewLayoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The red point is fetched again every time the page comes back to the foreground.
        requestPurchasePurposeNew();
    }

    /**
     * 获取缓存
     */
    private void requestPurchasePurposeNew() {
        RetrofitNocacheApi.Companion.getInstance().getService().clientCache("CGYX_VIP_SHOW_REMIND")
                .compose(RxSchedulers.ob_io_main())
                .subscribe(
                        httpResult -> {
                            updateRedPoint(httpResult);
                        },
                        throwable -> {
                            handleRedPointError(throwable);
                        }
                );

    }

    /**
     * The dot is shown only for status 200 with cacheCount equal to 0. Every other status or value
     * hides it.
     */
    private void updateRedPoint(HttpResult httpResult) throws Exception {
        if (httpResult.getStatus() == 200) {
            try {
                // Gson turns the untyped data back into JSON text so JSONObject can read it. A
                // missing or non-numeric cacheCount lands in the catch and hides the dot.
                JSONObject o = new JSONObject(new Gson().toJson(httpResult.getData()));
                if (o.getInt("cacheCount") == 0) {
                    binding.purchasePurposeView.setShowRedPoint(View.VISIBLE);
                } else {
                    binding.purchasePurposeView.setShowRedPoint(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                binding.purchasePurposeView.setShowRedPoint(View.GONE);
            }
        } else {
            binding.purchasePurposeView.setShowRedPoint(View.GONE);
        }
    }

    /**
     * Any request failure hides the dot rather than leaving an earlier state.
     */
    private void handleRedPointError(Throwable throwable) throws Exception {
        binding.purchasePurposeView.setShowRedPoint(View.GONE);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClick(View v) {
        // Taps that isFast600Click flags are dropped before any branch runs.
        if (ViewClickUtilsKt.isFast600Click()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.open_new_tv) {
            if (appService != null) {
                // The event code depends on the label that setUIData set: "立即开通" means not opened,
                // anything else means opened.
                BuryingPointUtil.save("立即开通".equals(binding.openNewTv.getText().toString()) ? 3030060128L : 3030060334L, "");
                appService.goToPay(null, null, null, null, null, 0, 0, 0, null, null, null, null);
            }
        } else if (id == R.id.foot_tv) {
            // This switches between all areas and the first three. The footer is attached only
            // when more than three areas exist, so myMemberBean is set by then.
            isShowAll = !isShowAll;
            if (isShowAll) {
                areaPowerList.clear();
                areaPowerList.addAll(myMemberBean.areaInfoMap);
                areaPowerAdapter.notifyDataSetChanged();
                footView.settext("收起");
                footView.setDrawable(R.drawable.area_more_up_icon);
            } else {
                areaPowerList.clear();
                areaPowerList.addAll(infoMapBeans);
                areaPowerAdapter.notifyDataSetChanged();
                footView.settext("展开");
                footView.setDrawable(R.drawable.area_more_down_icon);
            }
        } else if (id == R.id.package_benefit_view) {
            // The tag must hold an Integer, because a null tag throws on unboxing. Tag 0 records
            // the discount click event, and any other value records this card's own event.
            if ((int) (binding.packageBenefitView.getTag()) == 0) {
                saveDiscountShowAndClickPoint(true,"附件包");
            } else {
                BuryingPointUtil.save(3030060324L, "");
            }
        } else if (id == R.id.web_benefit_view) {
            if ((int) (binding.webBenefitView.getTag()) == 0) {
                saveDiscountShowAndClickPoint(true,"电脑端");
            } else {
                BuryingPointUtil.save(3030060328L, "");
            }
        } else if (id == R.id.get_invoice_tv) {
            BuryingPointUtil.save(3030063000L, "");
            ARouter.getInstance().build("/module_meactivity/MyInvoiceActivity").navigation();
        } else if (id == R.id.renewal_now_tv || id == R.id.iv_icon_sale) {
            if (appService != null) {
                BuryingPointUtil.save(3030060323L, "");
                appService.goToPay(null, null, null, null, null, 0, 0, 0, null, null, null, null);
            }
        } else if (id == R.id.copy_url_tv) {
            BuryingPointUtil.save(3030060136L, "");
            FileIOUtil.setClipboard(activity, myMemberBean.pcWebsiteUrl);
        } else if (id == R.id.purchase_benefit_view) {//客户需求机会
            BuryingPointUtil.save(3030062000L, "");
            showPurchasePopup();
        } else if (id == R.id.purchase_business_view) {//企业线索商机
            // The popup opens first, then the event picked by the tag is recorded, as for the
            // other cards.
            showBusinessPopup();
            if ((int) (binding.purchaseBusinessView.getTag()) == 0) {
                saveDiscountShowAndClickPoint(true,"企业商机");
            } else {
                BuryingPointUtil.save(3000051313L, "");
            }
        } else if (id == R.id.purchase_purpose_view) {//采购意向
            showPurchasePurpose();
            if ((int) (binding.purchasePurposeView.getTag()) == 0) {
                saveDiscountShowAndClickPoint(true,"采购意向");
            } else {
                BuryingPointUtil.save(3000053435L, "");
            }
        }
    }

    /**
     * Click handlers pass true and setUIData passes false when a discount button is displayed.
     * Each value maps to its own event code.
     */
    private void saveDiscountShowAndClickPoint(boolean isShow,String buryingTitle){
        long buryingCode;
        if (isShow){
            buryingCode = 3000053725L;
        }else {
            buryingCode = 3000053724L;
        }
        BuryingPointUtil.save(buryingCode,buryingTitle);
    }

    /**
     * There are three outcomes. No member data, or dengji other than 1, or no areas all give the
     * not-opened layout. Dengji 1 with at least one area gives the opened layout. A null presenter
     * returns with the views untouched.
     */
    private void setUIData() {
        if (myMemberBean == null) {
            binding.noOpenMemberMsgContainer.setVisibility(View.VISIBLE);
            binding.openedMemberMsgContainer.setVisibility(View.GONE);

            binding.areaPowerLayout.setVisibility(View.GONE);
            binding.otherPrivilegeFlowLayout.setVisibility(View.VISIBLE);
            binding.openNewTv.setText("立即开通");
            return;
        }
        if (presenter == null) {
            return;
        }
        // The renewal sale icon and its show event depend only on ifMemberVipRenew equal to 1.
        if (myMemberBean.ifMemberVipRenew == 1) {//显示续费
            binding.ivIconSale.setVisibility(View.VISIBLE);
            BuryingPointUtil.save(3000053723L,"");
        } else {
            binding.ivIconSale.setVisibility(View.GONE);
        }
        int dengji = presenter.getDengji();
        if (dengji == 1) {//判断用户是否开通了会员
            ArrayList<MyMemberBean.AreaInfoMapBean> areaInfoMap = myMemberBean.areaInfoMap;
            if (areaInfoMap == null || areaInfoMap.size() <= 0) {//没有区域会员权限，相当于未开通
                binding.noOpenMemberMsgContainer.setVisibility(View.VISIBLE);
                binding.openedMemberMsgContainer.setVisibility(View.GONE);

                binding.areaPowerLayout.setVisibility(View.GONE);
                binding.otherPrivilegeFlowLayout.setVisibility(View.VISIBLE);
                binding.openNewTv.setText("立即开通");
            } else {//有区域会员权限，相当于开通会员
                binding.noOpenMemberMsgContainer.setVisibility(View.GONE);
                binding.openedMemberMsgContainer.setVisibility(View.VISIBLE);

                binding.areaPowerLayout.setVisibility(View.VISIBLE);
                binding.otherPrivilegeFlowLayout.setVisibility(View.GONE);
                binding.openNewTv.setText("开通更多地区会员");

                if (!TextUtils.isEmpty(myMemberBean.headUrl))
                    Glide.with(activity).load(myMemberBean.headUrl).into(binding.userIconIv);

                if (!TextUtils.isEmpty(myMemberBean.nickName))
                    binding.userNameTv.setText(myMemberBean.nickName);

                MyMemberBean.MemberVipInfo memberVipInfo = myMemberBean.memberVipInfo;
                if (memberVipInfo != null) {
                    if (!TextUtils.isEmpty(memberVipInfo.provinceName))
                        binding.vipAreaTv.setText(myMemberBean.memberVipInfo.provinceName);

                    // The end-time line is written only when both the date and the remaining-days
                    // text are present. They are joined by one space.
                    if (!TextUtils.isEmpty(myMemberBean.memberVipInfo.expiredDate) && !TextUtils.isEmpty(myMemberBean.memberVipInfo.surplusDays))
                        binding.vipEndTimeTv.setText(myMemberBean.memberVipInfo.expiredDate + " " + myMemberBean.memberVipInfo.surplusDays);
                }
                // Dashes become dots, so yyyy-MM-dd shows as yyyy.MM.dd followed by "到期".
                if (!TextUtils.isEmpty(presenter.getAttachmentLimitDate())) {
                    String datestr = presenter.getAttachmentLimitDate();
                    datestr = datestr.replace("-", ".");
                    binding.packageBenefitView.setBenefitHold(datestr + "到期");
                    // Button states are 0 for the discount offer, 1 for renew and 2 for buy. Every
                    // branch leaves the card clickable.
                    if (myMemberBean.ifAttVipRenew == 1){
                        binding.packageBenefitView.setBuyBtnState(0, "低至4.9折");
                        saveDiscountShowAndClickPoint(false,"附件包");
                    } else {
                        binding.packageBenefitView.setBuyBtnState(1, "续费");
                    }
                    binding.packageBenefitView.setClickable(true);
                } else {
                    binding.packageBenefitView.setBenefitHold("暂未开通");
                    binding.packageBenefitView.setBuyBtnState(2, "购买");
                    binding.packageBenefitView.setClickable(true);
                }
                if (!TextUtils.isEmpty(presenter.getPcExpirationDate())) {
                    String datestr = presenter.getPcExpirationDate();
                    // The PC date goes through TimeUtil.string2Date instead of the dash
                    // replacement used by the other cards.
                    datestr = TimeUtil.string2Date(datestr);
                    binding.webBenefitView.setBenefitHold(datestr + "到期");
                    if (myMemberBean.ifPcVipRenew == 1){
                        binding.webBenefitView.setBuyBtnState(0, "低至5折");
                        saveDiscountShowAndClickPoint(false,"电脑端");
                    } else {
                        binding.webBenefitView.setBuyBtnState(1, "续费");
                    }
                    binding.webBenefitView.setClickable(true);
                    // The copy-URL row appears only while the PC benefit has an expiration date.
                    binding.copyUrlView.setVisibility(View.VISIBLE);
                } else {
                    binding.webBenefitView.setBenefitHold("暂未开通");
                    binding.webBenefitView.setBuyBtnState(2, "购买");
                    binding.webBenefitView.setClickable(true);
                    binding.copyUrlView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(myMemberBean.sjLimitDate)) {
                    String datestr = myMemberBean.sjLimitDate;
                    datestr = datestr.replace("-", ".");
                    binding.purchaseBusinessView.setBenefitHold(datestr + "到期");
                    if (myMemberBean.ifSjVipRenew == 1){
                        binding.purchaseBusinessView.setBuyBtnState(0, "低至5折");
                        saveDiscountShowAndClickPoint(false,"企业商机");
                    } else {
                        binding.purchaseBusinessView.setBuyBtnState(1, "续费");
                    }
                    binding.purchaseBusinessView.setClickable(true);
                } else {
                    binding.purchaseBusinessView.setBenefitHold("暂未开通");
                    binding.purchaseBusinessView.setBuyBtnState(2, "购买");
                    binding.purchaseBusinessView.setClickable(true);
                }

                if (!TextUtils.isEmpty(myMemberBean.piLimitDate)) {
                    String datestr = myMemberBean.piLimitDate;
                    datestr = datestr.replace("-", ".");
                    binding.purchasePurposeView.setBenefitHold(datestr + "到期");
                    if (myMemberBean.ifPiVipRenew == 1){
                        binding.purchasePurposeView.setBuyBtnState(0, "低至6.2折");
                        saveDiscountShowAndClickPoint(false,"采购意向");
                    } else {
                        binding.purchasePurposeView.setBuyBtnState(1, "续费");
                    }
                    binding.purchasePurposeView.setClickable(true);
                } else {
                    binding.purchasePurposeView.setBenefitHold("暂未开通");
                    binding.purchasePurposeView.setBuyBtnState(2, "购买");
                    binding.purchasePurposeView.setClickable(true);
                }

                ArrayList<MyMemberBean.AreaInfoMapBean> areaInfoMap1 = myMemberBean.areaInfoMap;
                if (areaInfoMap1 != null && areaInfoMap1.size() > 0) {
                    areaPowerList.clear();
                    // More than three areas shows the first three plus the "展开" footer. Three or
                    // fewer shows all of them with no toggle.
                    if (myMemberBean.areaInfoMap.size() > 3) {
                        infoMapBeans = myMemberBean.areaInfoMap.subList(0, 3);
                        areaPowerAdapter.setFooterView(footView);
                    } else {
                        infoMapBeans = myMemberBean.areaInfoMap;
                    }
                    // Each rebuild restarts collapsed so the footer label matches the list.
                    isShowAll = false;
                    footView.settext("展开");
                    footView.setDrawable(R.drawable.area_more_down_icon);
                    // The list is filled in place because the adapter holds this list object.
                    areaPowerList.addAll(infoMapBeans);
                    areaPowerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            binding.noOpenMemberMsgContainer.setVisibility(View.VISIBLE);
            binding.openedMemberMsgContainer.setVisibility(View.GONE);

            binding.areaPowerLayout.setVisibility(View.GONE);
            binding.otherPrivilegeFlowLayout.setVisibility(View.VISIBLE);
            binding.openNewTv.setText("立即开通");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the guarded register in initView, so a later view creation can register
        // again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //企业采购商机
    private void showBusinessPopup() {
        BusinessPurchasePopup businessPurchasePopup = new BusinessPurchasePopup(activity, "371", 3, "我的会员中心企业商机");
        // The popup cannot be closed by tapping outside or by dragging, only by its own controls.
        new XPopup.Builder(activity).hasStatusBarShadow(true).dismissOnTouchOutside(false).enableDrag(false).asCustom(businessPurchasePopup).show();
    }

    //客户采购需求机会
    private void showPurchasePopup() {
        LookForPurchasePopup lookForPurchasePopup = new LookForPurchasePopup(activity, 0, 3, "106", 3130062001L, null);
        new XPopup.Builder(activity).enableDrag(false).dismissOnTouchOutside(false).asCustom(lookForPurchasePopup).show();
    }

    //采购意向
    private void showPurchasePurpose() {
        PurchasePurposePopup purchasePurposePopup = new PurchasePurposePopup(activity, "751", 6);
        new XPopup.Builder(activity).hasStatusBarShadow(true).dismissOnTouchOutside(false).enableDrag(false).asCustom(purchasePurposePopup).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(EventBusBean eventBusBean) {
        if (eventBusBean.getEventTag() != EventBusTag.PURCHASE_PAY_SUCC && eventBusBean.getEventTag() != EventBusTag.PAY_SUCC_BACK) {
            eventBusBean.getEventTag();
        }
    }


    /**
     * The data is always stored. It is rendered at once only when the view and presenter exist,
     * otherwise the values wait for fetchData.
     */
    public void setMemberMsg(MyMemberBean myMemberBean, PurchaseAskPerm purchaseAskPerm) {
        this.myMemberBean = myMemberBean;
        this.mPurchaseAskPerm = purchaseAskPerm;
        if (presenter != null && binding != null) {
            setUIData();
            showPurchaseBenefit();
        }
    }
    /**
     * This does nothing until both the permission data and the view exist. An effective date shows
     * that date, a "续费" label and a card that cannot be clicked.
     */
    public void showPurchaseBenefit() {
        if (mPurchaseAskPerm == null) {
            return;
        }
        if (binding == null) {
            return;
        }

        if (!TextUtils.isEmpty(mPurchaseAskPerm.getEffectiveDate())) {
            binding.purchaseBenefitView.setBenefitHold(mPurchaseAskPerm.getEffectiveDate());
            binding.purchaseBenefitView.setBuyBtnState(1, "续费");
            binding.purchaseBenefitView.setClickable(false);
        } else {
            // A non-zero count shows the remaining uses, for example 5 gives "剩余5次". A count of
            // zero shows no permission and a buy button.
            if (mPurchaseAskPerm.getPermCount() != 0) {
                binding.purchaseBenefitView.setBenefitHold("剩余" + mPurchaseAskPerm.getPermCount() + "次");
                binding.purchaseBenefitView.setBuyBtnState(1, "续费");
                binding.purchaseBenefitView.setClickable(true);
            } else {
                binding.purchaseBenefitView.setBenefitHold("暂无权限");
                binding.purchaseBenefitView.setBuyBtnState(2, "购买");
                binding.purchaseBenefitView.setClickable(true);
            }
        }
    }
}
