package com.eltarix.module_me.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseMVPFragment;
import com.eltarix.common_base.base.base_kotlin.PurchaseAskPerm;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.PhoneUtils;
import com.eltarix.common_base.util.TimeUtil;
import com.eltarix.common_base.weight.CustomerTagHandler;
import com.eltarix.common_base.weight.RecyclerViewItemDecoration;
import com.eltarix.module_me.bean.MemberPrivilegeBean;
import com.eltarix.module_me.mvp.BusinessMemberContract;
import com.eltarix.module_me.mvp.BusinessMemberPresenter;
import com.eltarix.module_me.ui.activity.MemberAccountManageActivity;
import com.eltarix.module_me.ui.adapter.MemberPrivilegeAdapter;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.DialogUtils;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.MyMemberBean;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.constants.Urls;
import com.sytenia.business.dialog.NewShareDialog;
import com.sytenia.business.weight.LookForPurchasePopup;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.FragmentBusinessMemberBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Enterprise-member page. Layout depends on enterpriseVipInfo.type: 0 shows the not-opened
 * container, 1 the admin view and 2 the sub-account view. Any other value leaves the views as they
 * are.
 */
public class BusinessMemberFragment extends BaseMVPFragment<BusinessMemberPresenter, FragmentBusinessMemberBinding> implements BusinessMemberContract.View, View.OnClickListener {
    private MyMemberBean myMemberBean;

    /**
     * Paired by index with INFO_PRIVILEGE_TXT_LIST. Both arrays must have the same length and
     * order, or icons and labels shift against each other.
     */
    private static final Integer[] INFO_PRIVILEGE_ICON_LIST = {
            R.mipmap.info_privilege_1_icon,
            R.mipmap.info_privilege_2_icon,
            R.mipmap.info_privilege_3_icon,
            R.mipmap.info_privilege_4_icon,
            R.mipmap.info_privilege_6_icon,
            R.mipmap.info_privilege_5_icon,
            R.mipmap.info_privilege_7_icon,
    };
    /**
     * Seven entries. Together with the thirteen service entries this gives the 20 items promised
     * in memberPrivilegeTv.
     */
    private static final String[] INFO_PRIVILEGE_TXT_LIST = {
            "招标采购商机",
            "全国中标信息",
            "甲方联系方式",
            "资讯动态",
            "拟建项目",
            "独家直采项目",
            "业主项目",
    };
    /**
     * Arrays.asList gives a fixed-size view of the array, so these lists cannot be added to or
     * removed from.
     */
    private List<Integer> infoData = Arrays.asList(INFO_PRIVILEGE_ICON_LIST);
    private List<String> infoStrData = Arrays.asList(INFO_PRIVILEGE_TXT_LIST);

    /**
     * Paired by index with SERVICE_PRIVILEGE_TXT_LIST. The lengths must match.
     */
    private static final Integer[] SERVICE_PRIVILEGE_LIST = {
            R.mipmap.service_privilege_1_icon,
            R.mipmap.service_privilege_2_icon,
            R.mipmap.service_privilege_3_icon,
            R.mipmap.service_privilege_4_icon,
            R.mipmap.service_privilege_5_icon,
            R.mipmap.service_privilege_6_icon,
            R.mipmap.service_privilege_7_icon,
            R.mipmap.service_privilege_8_icon,
            R.mipmap.service_privilege_9_icon,
            R.mipmap.service_privilege_10_icon,
            R.mipmap.service_privilege_11_icon,
            R.mipmap.service_privilege_12_icon,
            R.mipmap.service_privilege_13_icon,
    };
    private static final String[] SERVICE_PRIVILEGE_TXT_LIST = {
            "企业库",
            "商机管理",
            "查看甲方",
            "企业监控",
            "人工项目跟进",
            "大数据项目服务",
            "协助签单",
            "专属客服",
            "多人使用",
            "金牌认证",
            "超级展位",
            "新功能体验",
            "优先对接",
    };
    private List<Integer> serviceData = Arrays.asList(SERVICE_PRIVILEGE_LIST);
    private List<String> serviceStrData = Arrays.asList(SERVICE_PRIVILEGE_TXT_LIST);

    /**
     * Filled only by initViewData, which clears them first so each call leaves exactly one full
     * set of beans.
     */
    private List<MemberPrivilegeBean> infoBeans = new ArrayList<>();
    private List<MemberPrivilegeBean> serviceBeans = new ArrayList<>();

    private Dialog dialog;
    private TextView messageTv, sureTv, cancelTv;
    private PurchaseAskPerm mPurchaseAskPerm;

    /**
     * Last invite image that finished loading. It stays null until the first load, and sharing is
     * skipped while it is null.
     */
    private Bitmap resource;
    private int type;
    /**
     * Only set for type 1 (admin), and passed on to MemberAccountManageActivity.
     */
    private int totalSubMemberCount;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    /**
     * Builds a new dialog on every call. Both buttons use this fragment as listener, so their taps
     * arrive in onClick under confirm_dialog and cancle_dialog.
     */
    private void callPhone() {
        dialog = DialogUtils.Companion.showCenterDialog(activity, R.layout.call_phone_dialog_view,
                false, R.drawable.dialog_shape_radius_10_bg, R.style.NormalDialogStyle);

        messageTv = dialog.findViewById(R.id.message_tv);
        messageTv.setText("确定拨打电话：" + ConstantApi.COMPANY_PHONE + "吗?");
        sureTv = dialog.findViewById(R.id.confirm_dialog);
        sureTv.setOnClickListener(this);
        cancelTv = dialog.findViewById(R.id.cancle_dialog);
        cancelTv.setOnClickListener(this);
    }

    private void initViewData() {
        infoBeans.clear();
        serviceBeans.clear();
        // Loops over the icon list size and reads the label at the same index. A shorter label
        // array would throw IndexOutOfBoundsException.
        for (int i = 0; i < infoData.size(); i++) {
            Integer resId = infoData.get(i);
            String tag = infoStrData.get(i);
            MemberPrivilegeBean memberPrivilegeBean = new MemberPrivilegeBean(resId, tag, null);
            infoBeans.add(memberPrivilegeBean);
        }

        for (int i = 0; i < serviceData.size(); i++) {
            Integer resId = serviceData.get(i);
            String tag = serviceStrData.get(i);
            MemberPrivilegeBean memberPrivilegeBean = new MemberPrivilegeBean(resId, tag, null);
            serviceBeans.add(memberPrivilegeBean);
        }
    }

    /**
     * Disk caching is off, so every call fetches a fresh image from the server. The invite image
     * becomes clickable only once a bitmap has arrived.
     */
    private void refreshImg() {

        Glide.with(BusinessMemberFragment.this)
                .asBitmap()
                .apply(new RequestOptions().placeholder(R.drawable.square_occupying_icon))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(Urls.URL_API_HOST_HTTPS + "enterprise/getpic?openid=" + SPUtils.getInstance().getOpenid() + "&memberType=" + "3" + "&templateColr=white")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BusinessMemberFragment.this.resource = resource;
                        binding.inviteFriendsIv.setClickable(true);
                        binding.inviteFriendsIv.setImageBitmap(resource);
                    }
                });
    }

    @Override
    protected void fetchData() {
        setUIData();
        showPurchaseBenefit();
    }

    private void setUIData() {
        // Does nothing until both the member data and its vip info exist and the binding is
        // inflated.
        if (myMemberBean != null && myMemberBean.enterpriseVipInfo != null) {
            if (binding == null) return;
            type = myMemberBean.enterpriseVipInfo.type;
            switch (type) {
                case 0:
                    binding.noOpenMemberMsgContainer.setVisibility(View.VISIBLE);
                    binding.openedMemberMsgContainer.setVisibility(View.GONE);

                    binding.pcAuthenticationLayout.setVisibility(View.GONE);
                    binding.inviteFriendsLayout.setVisibility(View.GONE);
                    binding.otherPrivilegeFlowLayout.setVisibility(View.VISIBLE);
                    binding.openNewTv.setText("咨询企业会员");
                    break;
                case 1:
                    // Returns before touching any view if the presenter has not been created yet.
                    if (presenter == null) return;
                    binding.noOpenMemberMsgContainer.setVisibility(View.GONE);
                    binding.openedMemberMsgContainer.setVisibility(View.VISIBLE);
                    binding.otherPrivilegeFlowLayout.setVisibility(View.GONE);
                    binding.pcAuthenticationLayout.setVisibility(View.VISIBLE);
                    binding.inviteFriendsLayout.setVisibility(View.VISIBLE);
                    binding.openNewTv.setText("会员续费");
                    String bType = "管理员";
                    binding.vipBusinessTypeTv.setText(bType);

                    // Appends three zeros to expiredDate before formatting, e.g. "1700000000"
                    // becomes "1700000000000". The header here uses string2Date2, while the
                    // benefit rows use string2Date.
                    String vipEndTime = myMemberBean.enterpriseVipInfo.provinceName + " " + TimeUtil.string2Date2(myMemberBean.enterpriseVipInfo.expiredDate + "000") + "到期";
                    binding.vipEndTimeTv.setText(vipEndTime);
                    binding.renewalNowTv.setVisibility(View.VISIBLE);

                    binding.packageBenefitView.setBenefitOpen(TimeUtil.string2Date(myMemberBean.enterpriseVipInfo.expiredDate + "000") + "到期");

                    binding.webBenefitView.setBenefitOpen(TimeUtil.string2Date(myMemberBean.enterpriseVipInfo.expiredDate + "000") + "到期");

                    binding.packageBenefitView.showBusinessBenefitOpenStyle(false);
                    binding.webBenefitView.showBusinessBenefitOpenStyle(false);
                    // The divider and purchase-purpose row appear only when piExpiredDate is
                    // non-empty. Otherwise both are hidden so no blank row remains.
                    if (!TextUtils.isEmpty(myMemberBean.enterpriseVipInfo.piExpiredDate)) {
                        binding.lineView7.setVisibility(View.VISIBLE);
                        binding.purchasePurposeView.setVisibility(View.VISIBLE);
                        binding.purchasePurposeView.setBenefitOpen(myMemberBean.enterpriseVipInfo.piExpiredDate);
                        binding.purchasePurposeView.showBusinessBenefitOpenStyle(false);
                    } else {
                        binding.lineView7.setVisibility(View.GONE);
                        binding.purchasePurposeView.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(myMemberBean.nickName)) {
                        binding.userNameTv.setText(myMemberBean.nickName);
                    }
                    if (!TextUtils.isEmpty(myMemberBean.headUrl)) {
                        ImageLoader.Companion.loadImage(binding.userIconIv, myMemberBean.headUrl, false);
                    }
                    // Only the admin branch stores the sub-member count and loads the invite
                    // image.
                    totalSubMemberCount = myMemberBean.enterpriseVipInfo.totalSubMemberCount;
                    refreshImg();
                    break;
                case 2:
                    // Same guard as the admin branch, but this branch hides the invite section and
                    // the renewal button.
                    if (presenter == null) return;
                    binding.noOpenMemberMsgContainer.setVisibility(View.GONE);
                    binding.openedMemberMsgContainer.setVisibility(View.VISIBLE);
                    binding.otherPrivilegeFlowLayout.setVisibility(View.GONE);
                    binding.pcAuthenticationLayout.setVisibility(View.VISIBLE);
                    binding.inviteFriendsLayout.setVisibility(View.GONE);
                    binding.openNewTv.setText("会员续费");
                    String bType2 = "子账号";
                    binding.vipBusinessTypeTv.setText(bType2);

                    String vipEndTime2 = myMemberBean.enterpriseVipInfo.provinceName + " " + TimeUtil.string2Date(myMemberBean.enterpriseVipInfo.expiredDate + "000") + "到期";
                    binding.vipEndTimeTv.setText(vipEndTime2);
                    binding.renewalNowTv.setVisibility(View.GONE);

                    binding.packageBenefitView.setBenefitOpen(TimeUtil.string2Date(myMemberBean.enterpriseVipInfo.expiredDate + "000") + "到期");

                    binding.webBenefitView.setBenefitOpen(TimeUtil.string2Date(myMemberBean.enterpriseVipInfo.expiredDate + "000") + "到期");

                    binding.packageBenefitView.showBusinessBenefitOpenStyle(false);
                    binding.webBenefitView.showBusinessBenefitOpenStyle(false);
                    if (!TextUtils.isEmpty(myMemberBean.enterpriseVipInfo.piExpiredDate)) {
                        binding.lineView7.setVisibility(View.VISIBLE);
                        binding.purchasePurposeView.setVisibility(View.VISIBLE);
                        binding.purchasePurposeView.setBenefitOpen(myMemberBean.enterpriseVipInfo.piExpiredDate);
                        binding.purchasePurposeView.showBusinessBenefitOpenStyle(false);
                    } else {
                        binding.lineView7.setVisibility(View.GONE);
                        binding.purchasePurposeView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(myMemberBean.nickName)) {
                        binding.userNameTv.setText(myMemberBean.nickName);
                    }
                    if (!TextUtils.isEmpty(myMemberBean.headUrl)) {
                        ImageLoader.Companion.loadImage(binding.userIconIv, myMemberBean.headUrl, false);
                    }
                    break;
            }
        }
    }

    /**
     * Stores both values before the guard. A call made before the view exists is not lost, because
     * fetchData renders them later.
     */
    @SuppressLint("SetTextI18n")
    public void setMemberMsg(MyMemberBean myMemberBean, PurchaseAskPerm mPurchaseAskPerm) {
        this.myMemberBean = myMemberBean;
        this.mPurchaseAskPerm = mPurchaseAskPerm;

        if (presenter == null || binding == null) {
            return;
        }

        setUIData();
        showPurchaseBenefit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_member;
    }

    @Override
    protected void initView(View view) {
        // Presenter and binding are ready only from here on. Until then setMemberMsg just keeps
        // its arguments.
        presenter = new BusinessMemberPresenter();
        presenter.onAttached(this);
        // Guarded because EventBus throws when the same subscriber registers twice. It is
        // unregistered in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewData();

        // Four columns per row.
        binding.infoPrivilegeFlowLayout.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        binding.infoPrivilegeFlowLayout.setAdapter(new MemberPrivilegeAdapter(R.layout.item_member_view, infoBeans));
        binding.infoPrivilegeFlowLayout.addItemDecoration(new RecyclerViewItemDecoration(40, ContextCompat.getColor(activity, R.color.white)));

        binding.servicePrivilegeFlowLayout.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        binding.servicePrivilegeFlowLayout.setAdapter(new MemberPrivilegeAdapter(R.layout.item_member_view, serviceBeans));
        binding.servicePrivilegeFlowLayout.addItemDecoration(new RecyclerViewItemDecoration(40, ContextCompat.getColor(activity, R.color.white)));

        // From API 24 the flags overload of fromHtml is used, and older versions use the legacy
        // overload. The custom size tag is not built into Html, so CustomerTagHandler receives it
        // in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.memberPrivilegeTv.setText(Html.fromHtml("<font color='#333333'> <size value='15'>企业会员尊享</size></font>" +
                    "<font color='#FF8802'> <size value='20'>20项</size></font>" +
                    "<font color='#333333'> <size value='15'>权益</size></font>", Html.FROM_HTML_MODE_LEGACY, null, new CustomerTagHandler()));
        } else {
            binding.memberPrivilegeTv.setText(Html.fromHtml("<font color='#333333'> <size value='15'>企业会员尊享</size></font>" +
                    "<font color='#FF8802'> <size value='20'>20项</size></font>" +
                    "<font color='#333333'> <size value='15'>权益</size></font>", null, new CustomerTagHandler()));
        }

        binding.renewalNowTv.setOnClickListener(this);
        binding.openNewTv.setOnClickListener(this);
        binding.purchaseBenefitView.setOnClickListener(this);
        binding.inviteFriendsIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that isFast600Click reports as too close to the previous one.
        if (ViewClickUtilsKt.isFast600Click()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.renewal_now_tv) {
            BuryingPointUtil.save(3030065000L, binding.renewalNowTv.getText().toString());
            Intent intent = new Intent(activity, MemberAccountManageActivity.class);
            intent.putExtra("totalSubMemberCount", totalSubMemberCount);
            activity.startActivity(intent);

        } else if (i == R.id.invite_friends_iv) {

            if (resource != null) {
                new NewShareDialog.Builder(activity)
                        .load(4)
                        .transaction("img")
                        .shareIcon(resource)
                        .create();
            }

        } else if (i == R.id.open_new_tv) {
            // Tracking id depends on whether the user has no enterprise membership (type 0).
            BuryingPointUtil.save(type == 0 ? 3030066346L : 3030066000L, "");

            // The extra statistic is sent only when getEnterPriseType is positive.
            if (presenter.getEnterPriseType() > 0) {
                StatisticsUtil.statistics(231052);
            }
            callPhone();

        } else if (i == R.id.purchase_benefit_view) {
            BuryingPointUtil.save(3030061339L, "");
            showPurchasePopup();

        } else if (i == R.id.confirm_dialog) {

            // Checks that the dialog exists and is showing before dismissing it, so a repeated tap
            // does nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                BuryingPointUtil.save(3191028001L, "");
            }
        } else if (i == R.id.cancle_dialog) {

            // Dismisses the dialog if it is showing, then records the event and calls
            // ConstantApi.COMPANY_PHONE.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            BuryingPointUtil.save(3191028002L, "");
            PhoneUtils.callPhone(activity, ConstantApi.COMPANY_PHONE);
        }
    }

    private void showPurchasePopup() {
        LookForPurchasePopup lookForPurchasePopup = new LookForPurchasePopup(activity, 0, 4, "107", 3130061001L, null);
        new XPopup.Builder(activity)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .asCustom(lookForPurchasePopup)
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the invite image unclickable until refreshImg delivers a new bitmap.
        if (presenter.getEnterPriseType() != 0) {
            binding.inviteFriendsIv.setClickable(false);
            //邀请好友二维码图片刷新接口
            refreshImg();
        }
    }

    /**
     * Runs only for types 1 and 2, with permission data present and the fragment RESUMED. In every
     * other case the purchase row is left as it was.
     */
    public void showPurchaseBenefit() {
        if (myMemberBean == null || myMemberBean.enterpriseVipInfo == null) return;
        // Local type shadows the field and is read again from the bean.
        int type = myMemberBean.enterpriseVipInfo.type;
        if (!(type == 1 || type == 2)) return;
        if (mPurchaseAskPerm == null) return;
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
        // An effective date means the permission is held. The row then shows the date and is not
        // clickable.
        if (!TextUtils.isEmpty(mPurchaseAskPerm.getEffectiveDate())) {
            binding.purchaseBenefitView.setBenefitHold(mPurchaseAskPerm.getEffectiveDate());
            binding.purchaseBenefitView.setBenefitOpen("到期");
            binding.purchaseBenefitView.purchaseBenefitOpenStyle(false);
            binding.purchaseBenefitView.setClickable(false);
        } else {
            // A count of zero shows the no-permission text. A positive count shows the remaining
            // uses, e.g. 3 gives "剩余3次". In both cases the row stays clickable for buying.
            if (mPurchaseAskPerm.getPermCount() == 0) {
                binding.purchaseBenefitView.setBenefitHold("暂无权限");
                binding.purchaseBenefitView.setBenefitOpen("购买");
                binding.purchaseBenefitView.purchaseBenefitOpenStyle(true);
                binding.purchaseBenefitView.setClickable(true);
            } else {
                binding.purchaseBenefitView.setBenefitHold("剩余" + mPurchaseAskPerm.getPermCount() + "次");
                binding.purchaseBenefitView.setBenefitOpen("购买");
                binding.purchaseBenefitView.purchaseBenefitOpenStyle(true);
                binding.purchaseBenefitView.setClickable(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(EventBusBean eventBus) {
        if (eventBus.getEventTag() != EventBusTag.PURCHASE_PAY_SUCC && eventBus.getEventTag() != EventBusTag.PAY_SUCC_BACK) {
            eventBus.getEventTag();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
