package com.eltarix.module_me.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.eltarix.common_base.base.BaseMVPFragment;
import com.eltarix.common_base.base.base_kotlin.BusinessCard;
import com.eltarix.common_base.base.base_kotlin.BusinessCardData;
import com.eltarix.common_base.base.base_kotlin.MeMember;
import com.eltarix.common_base.base.base_kotlin.MemberType;
import com.eltarix.common_base.base.base_kotlin.PayEquityType;
import com.eltarix.common_base.base.base_kotlin.QuestionStatusBean;
import com.eltarix.common_base.base.base_kotlin.VipStatus;
import com.eltarix.common_base.base.base_kotlin.WechatApplet;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.ChannelEnumUtil;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.PhoneUtils;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.MemberUpgradePop;
import com.eltarix.module_me.mvp.MeContract;
import com.eltarix.module_me.mvp.MePresenter;
import com.eltarix.module_me.ui.activity.ExchangeMemberActivity;
import com.eltarix.module_me.ui.activity.HelpAndFeedbackActivity;
import com.eltarix.module_me.ui.activity.MineCollectActivity;
import com.eltarix.module_me.ui.activity.MsgNotificationActivity;
import com.eltarix.module_me.ui.activity.MyCouponActivity;
import com.eltarix.module_me.ui.activity.MyInvoiceActivity;
import com.eltarix.module_me.ui.activity.MyPublishActivity;
import com.eltarix.module_me.ui.activity.MyScheduleActivity;
import com.eltarix.module_me.ui.activity.SetActivity;
import com.eltarix.module_me.weight.DxmTipPop;
import com.eltarix.module_me.weight.ExtraVipTipPop;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.DialogUtils;
import com.eltarix.yfb.Utils.JumpWXAppletUtil;
import com.eltarix.yfb.Utils.Point;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.weight.exposure.ExposureScrollview;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.FragmentMeBinding;

import java.util.HashMap;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：我的页面</p>
 */
public class MeFragment extends BaseMVPFragment<MePresenter, FragmentMeBinding> implements MeContract.View,
        View.OnClickListener {

    private boolean visibleToUser = false;
    private BusinessCard businessCard;
    private boolean haveCustomerService = false;
    private MeMember meMember;

    /**
     * Maps a membership level to its artwork and colours. Key -1 is the no-permission entry, and
     * 0, 1, 2 and 99 are the paid levels. Any other level returns null from get(), so
     * showMemberInfo expects the level to be one of these keys.
     */
    private HashMap<Integer, MemberType> hashMap = new HashMap<Integer, MemberType>(5){
        {
            // The -1 entry has empty colour strings and zero resource ids. Only member_top_bg is
            // read for it, so Color.parseColor never sees those empty values.
            put(-1, new MemberType("", R.mipmap.non_member_bg, 0, 0,
                    0, "" , "", null, null, null));
            put(0, new MemberType("黄金会员", R.mipmap.vip_member_gold_bg, R.mipmap.vip_member_gold_notify_bg,
                    R.mipmap.vip_member_gold_icon, R.mipmap.membership_renewal_gold_bg, "#A45A02", "#4C2700",
                    "#C28F3F","#4C2700","#4C2700"));
            put(1, new MemberType("铂金会员", R.mipmap.vip_member_platinum_bg, R.mipmap.vip_member_platinum_notify_bg,
                    R.mipmap.vip_member_platinum_icon, R.mipmap.membership_renewal_platinum_bg,
                    "#FFFFFF", "#CBD1FC", "#DCDBDA","#0D1125","#0D1125"));
            put(2, new MemberType("钻石会员", R.mipmap.vip_member_diamond_bg, R.mipmap.vip_member_diamond_notify_bg,
                    R.mipmap.vip_member_diamond_icon, R.mipmap.membership_renewal_diamond_bg,
                    "#6658F8", "#4033FF", "#9188D2","#4A3BF5","#4A3BF5"));
            put(99, new MemberType("企业会员", R.mipmap.vip_member_business_bg, R.mipmap.vip_member_enterprise_notify_bg,
                    R.mipmap.vip_member_business_icon, R.mipmap.membership_renewal_business_bg,
                    "#972602", "#4C0500", "#C25C3F","#4C0500","#4C0500"));

        }
    };

    private void callPhone(String phone) {
        Dialog dialog = DialogUtils.Companion.showCenterDialog(activity,
                R.layout.call_phone_dialog_view,
                false, R.drawable.dialog_shape_radius_10_bg,
                R.style.NormalDialogStyle);

        TextView information = dialog.findViewById(R.id.message_tv);
        information.setText("确定拨打电话：" + phone + "吗?");

        TextView confirm = dialog.findViewById(R.id.confirm_dialog);
        confirm.setOnClickListener(this);
        TextView cancel = dialog.findViewById(R.id.cancle_dialog);
        cancel.setOnClickListener(this);

        cancel.setOnClickListener(view -> dismissAndCallPhone(dialog, phone, view));

        confirm.setOnClickListener(v -> {
            BuryingPointUtil.save(3130000002L, "");
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    private void entryDXM(){
        String url = UserInfoManager.getInstance().getUserInfo().dxmUrl;
    }

    /**
     * Always opens payment for the PC equity type. vipLevel is passed through and may be null.
     */
    private void intentOpenVip(String source,@Nullable Integer vipLevel) {
        appService.goToPay(null,
                source,
                PayEquityType.PC.name(), null,null,0,0,2, vipLevel,null,null,null);
    }

    /**
     * Reports the tap, closes the dialog if it is still open, and then dials.
     */
    private void dismissAndCallPhone(Dialog dialog, String phone, View view) {
        BuryingPointUtil.save(3130000001L, "");
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        PhoneUtils.callPhone(activity, phone);
    }
    @Override
    protected void fetchData() {
        // presenter may be null, so every call goes through this check.
        if (presenter != null) {
            presenter.getMyMember();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(EventBusBean event) {
        if (event.getEventTag() == EventBusTag.MODIFY_PERSONAL) {
            // 更新用户信息
            if (presenter != null) {
                presenter.getUserMsg();
            }
        } else if (event.getEventTag() == EventBusTag.CLOSE_FEEDBACK_SUCCESS) {
            if (presenter != null) {
                presenter.questionStatus();
            }
        } else if(event.getEventTag() == EventBusTag.PAY_SUCC_BACK || event.getEventTag() == EventBusTag.RENEWAL_PAY){
            if (presenter != null) {
                presenter.getMyMember();
            }
        }else if (event.getEventTag() == EventBusTag.HELP_RED_COUNT) {
            // Tags 60 and 96 carry an unread count in messageLong. A count of 0 or less hides the
            // badge, and more than 99 shows "99+": 150 shows "99+", 42 shows "42".
            int unreadCount = event.getMessageLong().intValue();
            binding.helpMsgCountTv.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
            binding.helpMsgCountTv.setText(unreadCount <= 99 ? String.valueOf(unreadCount) : "99+");
        } else if (event.getEventTag() == EventBusTag.ME_MSG_NOTIFICATION_RED_COUNT) {
            int unreadCount = event.getMessageLong().intValue();
            binding.msgNotificationRedTv.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
            binding.msgNotificationRedTv.setText(unreadCount <= 99 ? String.valueOf(unreadCount) : "99+");
        }
    }


    @Override
    public void hiddenRedPoint() {
        EventBus.getDefault().post(new EventBusBean(EventBusTag.HIDDEN_RED_POINT));
    }

    @Override
    protected void initView(View rootView) {
        // Registration is checked first because EventBus throws when the same subscriber registers
        // twice. initView can run again when the view is recreated.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.perfectInfoTv.setOnClickListener(this);
        binding.memberCenterContainer.setOnClickListener(this);
        binding.tvMsgNotification.setOnClickListener(this);
        binding.tvMyPublish.setOnClickListener(this);
        binding.myProjectView.setOnClickListener(this);
        binding.customerView.setOnClickListener(this);
        binding.invoiceView.setOnClickListener(this);
        binding.helpView.setOnClickListener(this);
        binding.setView.setOnClickListener(this);
        binding.myFootPrintView.setOnClickListener(this);
        binding.exchangeVip.setOnClickListener(this);
        binding.phoneView.setOnClickListener(this);
        binding.membershipLevelIv.setOnClickListener(this);
        binding.memberRenewalTv.setOnClickListener(this);
        binding.bottomNotifyIv.setOnClickListener(this);
        binding.memberCenterContainer.setOnClickListener(this);
        binding.tvCoupon.setOnClickListener(this);
        binding.ivDxm.setOnClickListener(this);
        binding.llPcLook.setOnClickListener(this);
        binding.tvMyDownload.setOnClickListener(this);
        binding.ivQrScan.setOnClickListener(this);
        binding.tvSubMemberManager.setOnClickListener(this);
        binding.tvPendingLeads.setOnClickListener(this);
        binding.extraRightsTv.setOnClickListener(this);
        binding.ivExtraVipTip.setOnClickListener(this);

        // Returns true only for an ACTION_DOWN inside the hit box, which takes over the gesture
        // and shows the tip popup without a click. Any other touch returns false, so the normal
        // click still reaches onClick and the iv_dxm branch.
        binding.ivDxm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int width = binding.ivDxm.getWidth();
                    int height = binding.ivDxm.getHeight();

                    // 判断点击的区域是否在期望的区域内
                    if (event.getX() >= width * 0.4 &&
                            event.getX() <= width * 0.8 &&
                            event.getY() >= height * 0.3 &&
                            event.getY() <= height * 0.6) {
                        showDxmWindow();
                        return true;
                    }
                }
                return false;
            }
        });
        if (presenter != null) {
            presenter.questionStatus();
        }

        binding.scrollview.setOnScrollStatusListener(new ExposureScrollview.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                // On scroll stop, phone_view is reported when any part of it is on screen, because
                // getGlobalVisibleRect returns true for a partially visible view.
                if(binding!=null && binding.phoneView!=null) {
                    if (binding.phoneView.getGlobalVisibleRect(new Rect())) {
                        BuryingPointUtil.save(3000051291L, "");
                    }
                }
            }

            @Override
            public void onScrolling() {

            }
        });
        // On these two channels the iv_dxm image is always hidden. Elsewhere it shows only when
        // the user info's ifShowDXM is 1.
        boolean isPPs = "hicloudpps".equals(ChannelEnumUtil.getChannel()) || "hicloud".equals(ChannelEnumUtil.getChannel());
        if(isPPs){
            binding.ivDxm.setVisibility(View.GONE);
        }else {
            int dxmData = UserInfoManager.getInstance().getUserInfo().ifShowDXM;
            binding.ivDxm.setVisibility(dxmData==1?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Drops a click that isFast600Click reports as too soon after the previous one, so a
        // double tap cannot open two screens.
        if (ViewClickUtilsKt.isFast600Click()) {
            return;
        }

        if (view.getId() == R.id.perfect_info_tv) {//我的名片
            BuryingPointUtil.save(3030034000L,businessCard == null ?"创建名片":"我的名片");
            if(businessCard!=null &&businessCard.getElectronicBusinessCard()){
                BuryingPointUtil.save(3030031000L, "");
            }
            ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                    .withInt("from", 10)
                    .navigation();

        }  else if (view.getId() == R.id.invoice_view) {//发票中心
            BuryingPointUtil.save(3030048000L, "");
            startActivity(new Intent(activity, MyInvoiceActivity.class));

        } else if (view.getId() == R.id.my_project_view) {//我的收藏
            BuryingPointUtil.save(3000051053L, "");
            BuryingPointUtil.save(3030038000L, "");
            startActivity(new Intent(activity, MineCollectActivity.class));

        } else if (view.getId() == R.id.customer_view) {//我的日程
            BuryingPointUtil.save(3030042000L, "");
            startActivity(new Intent(activity, MyScheduleActivity.class));

        } else if (view.getId() == R.id.help_view) {//帮助与反馈
            BuryingPointUtil.save(3000051062L, "");
            BuryingPointUtil.save(3030046000L, "");
            startActivity(new Intent(activity, HelpAndFeedbackActivity.class));

        } else if (view.getId() == R.id.set_view) {//设置
            BuryingPointUtil.save(3000051064L, "");
            BuryingPointUtil.save(3030049000L, "");
            startActivity(new Intent(activity, SetActivity.class));

        } else if (view.getId() == R.id.my_foot_print_view) {//我的足迹
            BuryingPointUtil.save(Point.ME_MY_FOOT_PRINTS_VIEW_CLICK, "");
            BuryingPointUtil.save(3000051042L, "");
            ARouter.getInstance().build("/module_meactivity/MyFootprintsActivity")
                    .withBoolean("certificationStatus",
                            businessCard != null && businessCard.getCertificationStatus())
                    .navigation();

        }  else if (view.getId() == R.id.phone_view) {//客服
            BuryingPointUtil.save(3030000001L, "");
            // haveCustomerService picks the applet page. It comes from showWechatApplet and is
            // false until that runs or when it receives null.
            if(haveCustomerService) {
                JumpWXAppletUtil.jumpWXApple(requireContext(),
                        "pages/appShowCodeQykf/appShowCodeQykf?openid=" + UserInfoManager.getInstance().getOpenid() + "&entryType=MY_CUSTOMER&valueName={\"entryType\":\"我的页面\"}",
                        "MY_CUSTOMER_APP");
            }else {
                JumpWXAppletUtil.jumpWXApple(requireContext(),
                        "pages/appShowCode/appShowCode?openid=" + UserInfoManager.getInstance().getOpenid() + "&entryType=MY_CUSTOMER&valueName={\"entryType\":\"我的页面\"}",
                        "MY_CUSTOMER_APP");
            }

        } else if (view.getId() == R.id.exchange_vip) {
            BuryingPointUtil.save(3000414200L, "");
            startActivity(new Intent(activity, ExchangeMemberActivity.class));

        } else if (view.getId() == R.id.membership_level_iv) {
            // Nothing is reported or opened until showMemberInfo has stored a member.
            if(meMember == null){
                return;
            }

            if(presenter!=null) {
                presenter.clickVipCard();
            }
            BuryingPointUtil.save(3000080000L, "");
            // A non-zero status opens route "from" 3, with pageIndex 1 for level 99 and 0 for
            // other levels. A null permission or status 0 opens the member centre instead.
            if(meMember.getPermission()!=null && meMember.getPermission().getStatus()!=0) {
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 3)
                        .withInt("pageIndex", meMember.getPermission().getLevel() == 99 ? 1 : 0)
                        .withString("vipLevel",meMember.getPermission().getLevel()+"")
                        .navigation(activity);
            }else {
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 1) // 打开会员中心
                        .withString("rightsType", PayEquityType.MEMBER_CENTER.name())
                        .navigation(activity);
            }


        } else if (view.getId() == R.id.member_renewal_tv) {
            ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                    .withInt("from", 1) // 打开会员中心
                    .withString("rightsType", PayEquityType.MEMBER_CENTER.name())
                    .navigation(activity);
            BuryingPointUtil.save(3000080001L, "");
        } else if (view.getId() == R.id.bottom_notify_iv) {
            // ifVip takes precedence over ifAddItem: 1 in ifVip gives popup type 0, otherwise 1 in
            // ifAddItem gives type 2. If neither is set, nothing is shown.
            if (meMember == null || meMember.getVipRebuildPopupVO() == null) return;
            int pop = meMember.getVipRebuildPopupVO().getIfVip();
            int pop2 = meMember.getVipRebuildPopupVO().getIfAddItem();
            int vipPopType = -1;
            if (pop == 1) {
                vipPopType = 0;
            } else if (pop2 == 1) {
                vipPopType = 2;
            }
           if (vipPopType == -1) {
                return;
            }
           showUpgradeWindow(vipPopType);
        } else if (view.getId() == R.id.tv_coupon) {
            BuryingPointUtil.save(3030036490L, "");
            startActivity(new Intent(activity, MyCouponActivity.class));
        }else if (view.getId() == R.id.iv_dxm) {
            BuryingPointUtil.save(3000426200L, "");
            entryDXM();
        } else if (view.getId() == R.id.ll_pc_look) {
            BuryingPointUtil.save(3020031000L, "");
            if(appService!=null){
                appService.requestPcLookPopup(
                        activity,
                        false,
                        this::onVipLevelPicked,
                        () -> null,
                        false,
                        false,
                        null,
                        "右上角电脑端",
                        null,
                        "",
                        "",
                        v -> null
                );
            }
        } else if (view.getId() == R.id.tv_msg_notification) {
            BuryingPointUtil.save(3000424220L, "");
           Intent intent = new Intent(activity, MsgNotificationActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_my_publish) {
            BuryingPointUtil.save(3000428200L, "");
            Intent intent = new Intent(activity, MyPublishActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_my_download) {
            ARouter.getInstance().build("/module_me/activity/MyDownloadActivity").navigation();
        } else if (view.getId() == R.id.iv_qr_scan) {
            BuryingPointUtil.save(3000400206L, "");
            ARouter.getInstance().build("/module_me/activity/QrScanActivity").navigation();
        }
        else if (view.getId() == R.id.tv_sub_member_manager) {
            BuryingPointUtil.save(3000429200L, "");
            ARouter.getInstance().build("/module_me/activity/SubMemberManage").navigation();
        }else if (view.getId() == R.id.tv_pending_leads) {
            BuryingPointUtil.save(3000429231L, "");
            ARouter.getInstance().build("/module_me/activity/PendingClueSubMember")
                    .withInt("from", 0)
                    .navigation();
        } else if (view.getId() == R.id.extra_rights_tv || view.getId() == R.id.iv_extra_vip_tip) {
            showExtraVipTipWindow();
        }
    }

    /**
     * Callback for the PC-look popup. It opens payment with an empty source and the level the
     * popup passes back, which may be null.
     */
    private Unit onVipLevelPicked(@Nullable Integer vipLevel) {
        intentOpenVip("", vipLevel);
        return null;
    }


    private void showDxmWindow() {
        DxmTipPop dxmPop = new DxmTipPop(activity);
        new XPopup.Builder(activity)
                .atView(binding.ivDxm)
                .popupPosition(PopupPosition.Top)
                .offsetY(DensityUtil.dp2px(-35))
                .offsetX(DensityUtil.dp2px(30))
                .hasShadowBg(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasStatusBarShadow(false)
                .asCustom(dxmPop)
                .show();
    }



    private void showExtraVipTipWindow() {
        // The tip text includes the extension end time, so nothing is shown before member data
        // arrives. An empty time prints nothing after "有效期至".
        if (meMember == null) return;
        String content = "因版本迁移，以下权益将在当前周期内继续为你保留：" +
                "\n·附件下载：5次/月" +
                "\n·源网址查看：5次/月" +
                "\n·单条文件导出：5次/月" +
                "\n·原体验包中剩余体验条数（前期项目查看/投标风险评估/历史招中标/甲方触达路径）" +
                "\n以上历史保留权益不受影响，有效期至 " + (TextUtils.isEmpty(meMember.getExtensionMaxTime()) ? "" : meMember.getExtensionMaxTime()) + "，到期后不再继续使用。" +
                "\n续费后将按黄金会员权益生效。";
        ExtraVipTipPop extraVipPop = new ExtraVipTipPop(activity, content);
        new XPopup.Builder(activity)
                .atView(binding.ivExtraVipTip)
                .popupPosition(PopupPosition.Bottom)
                .isCenterHorizontal(true)
                .offsetY(DensityUtil.dp2px(2))
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasStatusBarShadow(false)
                .dismissOnTouchOutside(true)
                .asCustom(extraVipPop)
                .show();
    }


    private void showUpgradeWindow(int flag) {
        // This repeats the click handler's null check because the method reads
        // getVipRebuildPopupVO() directly.
        if (meMember == null || meMember.getVipRebuildPopupVO() == null) {
            Toast.makeText(activity, "升级数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // The upgrade popup preselects the current level, or null when the member has no
        // permission.
        Integer selectDefaultVipLevel = null;
        if (meMember.getPermission() != null) {
            selectDefaultVipLevel = meMember.getPermission().getLevel();
        }
        MemberUpgradePop memberUpgradePop =
                new MemberUpgradePop(activity, appService, flag, meMember.getVipRebuildPopupVO().getVipRebuildList(),
                        selectDefaultVipLevel,PayEquityType.MEMBER_CENTER.name());
        new XPopup.Builder(activity)
                .asCustom(memberUpgradePop)
                .show();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This mirrors the register in initView, so the fragment gets no events after its
        // binding's view is gone. The next initView can then register again.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches user and member data, so changes made on other screens show up
        // when returning here.
        if (presenter != null) {
            presenter.getUserMsg();
            presenter.getMyMember();
        }
        // 更新用户信息
        UserInfoManager.getInstance().updateUserInfo(-1,null);

        if(visibleToUser){
            saveDXMPoint();
        }
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        // The flag is kept so onResume only calls saveDXMPoint while the fragment is the one the
        // user sees.
        this.visibleToUser = visibleToUser;
        // Becoming visible reloads member data, applet info and the pending-lead count, and also
        // refreshes the user info.
        if (visibleToUser) {
            if (presenter != null) {
                presenter.getMyMember();
                presenter.getWechatApplet();
                presenter.getCountPendingClues();
            }
            // 更新用户信息
            UserInfoManager.getInstance().updateUserInfo(-1, null);
            saveDXMPoint();
        }


    }

    @Override
    public void showErrorMsg(String s) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showRedPont(QuestionStatusBean questionStatusBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showWechatApplet(WechatApplet wechatApplet) {
        if (wechatApplet != null) {
            haveCustomerService = wechatApplet.getHaveCustomerService();
        } else {
            haveCustomerService = false;

        }
    }



    @Override
    public void updateMineMsg(BusinessCardData businessCardData) {
        // Fields are only updated when present. An empty name keeps the previous text, and an
        // empty duty shows a placeholder.
        if (businessCardData != null) {
            if(businessCardData.getBusinessCard()!=null){
                // The card is stored for the click handlers: perfect_info_tv reports a different
                // label when it is null, and the footprint route sends certificationStatus false.
                this.businessCard = businessCardData.getBusinessCard();
                if (!TextUtils.isEmpty(businessCardData.getBusinessCard().getHeadurl())) {
                    ImageLoader.Companion.loadImage(binding.headImgIv, businessCardData.
                            getBusinessCard().getHeadurl(), new ImageLoader.Option());
                }
                if (!TextUtils.isEmpty(businessCardData.getBusinessCard().getName())) {
                    binding.userNameTv.setText(businessCardData.getBusinessCard().getName());
                }

                if (!TextUtils.isEmpty(businessCardData.getBusinessCard().getDuty())) {
                    binding.userDutyTv.setText(businessCardData.getBusinessCard().getDuty());
                } else {
                    binding.userDutyTv.setText("暂无职位信息");
                }
            }
        }
    }

    @Override
    public void showCountPendingClues(int countPendingClues) {
        // A count of 0 or less hides the badge, but the text is still set. Above 99 it reads
        // "99+".
        if(countPendingClues<=0){
            binding.bltvClueCount.setVisibility(View.GONE);
        }else {
            binding.bltvClueCount.setVisibility(View.VISIBLE);
        }
        binding.bltvClueCount.setText(countPendingClues>99?"99+":Integer.toString(countPendingClues));
    }

    private void saveDXMPoint(){
    }
    @Override
    public void showMemberInfo(MeMember meMember) {
        if(meMember == null){
            return;
        }
        this.meMember = meMember;
        // With no permission, all VIP-only views are hidden. Only the top background comes from
        // the -1 entry.
        if (meMember.getPermission() == null) {
            MemberType memberType = hashMap.get(-1);
            binding.membershipLevelIv.setBackgroundResource(memberType.getMember_top_bg());
            binding.vipContentCl.setVisibility(View.GONE);
            binding.bottomNotifyIv.setVisibility(View.GONE);
            binding.extraRightsTv.setVisibility(View.GONE);
            binding.ivExtraVipTip.setVisibility(View.GONE);
            // The notify image is reset to the gold background even though it is hidden, so a
            // later update starts from a known state.
            binding.bottomNotifyIv.setBackgroundResource(R.mipmap.vip_member_gold_notify_bg);
            binding.tvSubMemberManager.setVisibility(View.GONE);
        } else {
            binding.vipContentCl.setVisibility(View.VISIBLE);
            binding.bottomNotifyIv.setVisibility(meMember.getPop() ? View.VISIBLE : View.GONE);
            // The paid branch needs a level that is in hashMap. Without one, memberType is null
            // and the next line throws.
            MemberType memberType = hashMap.get(meMember.getPermission().getLevel());
            binding.bottomNotifyIv.setBackgroundResource(memberType.getMember_notify_bg());
            binding.memberTypeTv.setText(memberType.getMember_type());
            // The gradient runs from x 0 to the measured width of the label text, so the start and
            // end colours span exactly the visible word. setText must come first: measuring before
            // it would size the gradient to the previous label.
            LinearGradient gradient = new LinearGradient(0f, 0f, binding.memberTypeTv.getPaint().measureText(binding.memberTypeTv.getText().toString()), 0f, Color.
                    parseColor(memberType.getStart_text_color()), Color.parseColor(memberType.getEnd_text_color()),
                    Shader.TileMode.CLAMP);
            binding.memberTypeTv.getPaint().setShader(gradient);
            // A new shader on the Paint does not trigger a redraw by itself, so the view is
            // invalidated to repaint with it.
            binding.memberTypeTv.invalidate();
            boolean isExtraVip = meMember.getExtraVip();
            binding.extraRightsTv.setVisibility(isExtraVip ? View.VISIBLE : View.GONE);
            binding.ivExtraVipTip.setVisibility(isExtraVip ? View.VISIBLE : View.GONE);
            binding.membershipLevelIv.setBackgroundResource(memberType.getMember_top_bg());
            binding.memberIconIv.setImageResource(memberType.getMember_type_icon());
            binding.memberRenewalTv.setBackgroundResource(memberType.getMember_renewal_bg());
            binding.memberDescTv.setTextColor(Color.parseColor(memberType.getDesc_text_color()));
            binding.purchaseDateTv.setTextColor(Color.parseColor(memberType.getDesc_text_color()));
            binding.extraRightsTv.setTextColor(Color.parseColor(memberType.getDesc_text_color()));
            binding.memberRenewalTv.setTextColor(Color.parseColor(memberType.getRenewal_text_color()));
            binding.memberDescTv.setText(meMember.getPermission().getAreaName());
            // The end date is suffixed with "已过期" when status is 0 and "到期" otherwise. The
            // membership_level_iv click branch uses the same status 0 to choose between its two
            // routes.
            binding.purchaseDateTv.setText(meMember.getPermission().getEndTime() +
                    (meMember.getPermission().getStatus() == 0 ? "已过期" : "到期"));
            // Account type 1 shows sub-member management, 2 shows pending leads, and any other
            // value hides both.
            if(meMember.getPermission().getAccountType()==1){
                binding.tvSubMemberManager.setVisibility(View.VISIBLE);
                binding.tvPendingLeads.setVisibility(View.GONE);
            }else if(meMember.getPermission().getAccountType()==2){
                binding.tvSubMemberManager.setVisibility(View.GONE);
                binding.tvPendingLeads.setVisibility(View.VISIBLE);
            }else{
                binding.tvSubMemberManager.setVisibility(View.GONE);
                binding.tvPendingLeads.setVisibility(View.GONE);
            }

        }
        // The activity banner is only made visible and loaded when a picture URL is present.
        if(!TextUtils.isEmpty(meMember.getActivityTipPictureUrl())){
            binding.activityIv.setVisibility(View.VISIBLE);
            ImageLoader.Companion.loadImage(binding.activityIv,meMember.getActivityTipPictureUrl(),false);
        }

    }

    @Override
    public void showVipStatus(VipStatus vipStatus) {

    }

    /**
     * Filled in by ARouter injection from this route path. It is null until injection runs, which
     * is why the ll_pc_look branch checks it.
     */
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

}
