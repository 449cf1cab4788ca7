package com.eltarix.module_me.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseMVPActivity;
import com.eltarix.common_base.util.PhoneUtils;
import com.eltarix.common_base.weight.CommonTitleConfirmPopView;
import com.eltarix.common_base.weight.RecyclerViewItemDecoration;
import com.eltarix.module_me.mvp.MemberAccountManageContract;
import com.eltarix.module_me.mvp.MemberAccountManagePresent;
import com.eltarix.module_me.ui.adapter.MemberAccountAdapter;
import com.eltarix.module_me.weight.InviteEnterPriseMemberPop;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.bean.ManageBean;
import com.eltarix.yfb.constants.ConstantApi;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.ActivityMemberAccountManageBinding;

import java.util.ArrayList;
import java.util.List;

public class MemberAccountManageActivity extends BaseMVPActivity<MemberAccountManagePresent, ActivityMemberAccountManageBinding> implements MemberAccountManageContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private ArrayList<ManageBean.ManageUser> mData = new ArrayList<>();
    private ArrayList<ManageBean.ManageUser> removeData = new ArrayList<>();
    private MemberAccountAdapter adapter;
    private int leaveCount;
    private String areaIds;
    private InviteEnterPriseMemberPop shareDialog;
    private boolean init = true;
    private int totalSubMemberCount;
    private ActivityResultLauncher<Intent> activityResult;
    private String nickName;
    private String phone = "";
    private View emptyview;

    private void onActivityResultReturned(ActivityResult result) {
        mPresenter.getMemberManage();
    }

    private void initEmptyView() {
        emptyview = LayoutInflater.from(this).inflate(R.layout.layout_empty_view3, null, false);
        ImageView ivEmpty = emptyview.findViewById(R.id.empty_iv);
        ivEmpty.setImageResource(R.drawable.icon_empty_member_manager);
        TextView tvEmpty = emptyview.findViewById(R.id.empty_tv);
        tvEmpty.setText("您当前没有可管理的子账号会员哦～");
        adapter.setEmptyView(emptyview);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_account_manage;
    }

    @Override
    public void initView() {
        mPresenter = new MemberAccountManagePresent();
        mPresenter.onAttached(this);
        totalSubMemberCount = getIntent().getIntExtra("totalSubMemberCount", 0);
        binding.title.tvTittle.setText("子会员管理");
        binding.title.tvShare.setText("权益分配");
        binding.title.tvShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.title.tvShare.setVisibility(View.GONE);
        binding.title.tvShare.setTextColor(ContextCompat.getColor(this, R.color.text_333333));
        binding.title.tvShare.setTextSize(13);
        binding.title.tvShare.setOnClickListener(this);
        binding.title.vTitleLine.setVisibility(View.VISIBLE);
        binding.submitTv.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        adapter = new MemberAccountAdapter(R.layout.item_member_account_view, mData);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration(1, ContextCompat.getColor(this, R.color.color_E8E8E8)));
        initEmptyView();
        mPresenter.getMemberManage();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Every return from ResetNicknameActivity reloads the list, whatever the result code.
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityResultReturned(result));
        initPhone();
    }

    /**
     * The company phone is preferred over the account phone. If both are empty, phone stays "" and
     * the dialog shows no number.
     */
    private void initPhone() {
        if (!TextUtils.isEmpty(ConstantApi.COMPANY_PHONE)) {
            phone = ConstantApi.COMPANY_PHONE;
        } else if (!TextUtils.isEmpty(ConstantApi.ACCOUNT_PHONE)) {
            phone = ConstantApi.ACCOUNT_PHONE;
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is logged after super has already started finishing the page.
        super.onBackPressed();
        BuryingPointUtil.save(3000429205L, "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_tv) {
            BuryingPointUtil.save(3000429202L,"");
            // leaveCount stays 0 until the first showManage response arrives, so a tap before then
            // shows the upper-limit popup rather than the invite popup.
            if (leaveCount == 0) {
                showUpperLimitPop();
            } else {
                showShareDialog();
            }
        } else if (v.getId() == R.id.iv_close) {
            // 关闭
            binding.frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item, such as a position outside the list, ignores the click.
        ManageBean.ManageUser user = (ManageBean.ManageUser) adapter.getItem(position);
        if (user == null) {
            return;
        }
        // 删除
        if (view.getId() == R.id.iv_account_delete) {
            removeData.clear();
            removeData.add(user);
            BuryingPointUtil.save(3000429203L, "");
            showLogoutDialog(removeData.size());
        } else if (view.getId() == R.id.iv_account_edit) {
            BuryingPointUtil.save(3000429204L,"");
            // 编辑
            Intent intent = new Intent(this, ResetNicknameActivity.class);
            // areaIds is the account-level value from the last showManage. subAreaIds is this
            // sub-member's own areas.
            intent.putExtra("remarkName", user.remarkName);
            intent.putExtra("emTid", user.emTid);
            intent.putExtra("remarkPhone", user.remarkPhone);
            intent.putExtra("areaIds", areaIds);
            //接收新页面已经有的（子会员）区域数据
            intent.putExtra("subAreaIds", user.areaIds);
            intent.putExtra("childMemberId", user.memberId);
            activityResult.launch(intent);
        } else if (view.getId() == R.id.ll_look_count) {
            BuryingPointUtil.save(3000429218L, "");
            //查看浏览历史
            ARouter.getInstance().build("/module_me/activity/SubMemberBrowsingHistory")
                    .withInt("childMemberId", user.memberId)
                    .withString("remarkName", user.remarkName)
                    .withInt("todayViewNum", user.todayViewNum)
                    .withInt("monthViewNum", user.monthViewNum)
                    .withString("headImgURL", user.headImgURL)
                    .navigation();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        PageId.INSTANCE.setCurrentPageId("/user/accountManagement");
        BuryingPointUtil.save(3000429100L, "");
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
    public void removeManageState(int code) {
        // Only code 200 counts as removed and triggers a reload. Any other code just shows the
        // failure toast.
        if (code == 200) {// 清除数据成功
            new CustomToast(this, "移除成功！").show(Toast.LENGTH_SHORT);
            mPresenter.getMemberManage();
        } else {
            Toast.makeText(this, "移除失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        new CustomToast(this, "网络不可用，请检查网络设置").show(Toast.LENGTH_SHORT);
    }

    @Override
    public void showManage(ManageBean bean) {
        // A null bean keeps the previous list, leaveCount, areaIds and nickName unchanged.
        if (bean == null) {
            return;
        }
        areaIds = bean.areaIds;
        leaveCount = bean.leaveCount;
        nickName = bean.nickName;
        List<ManageBean.ManageUser> list = bean.list;
        // mData was handed to the adapter, so it is refilled in place and never reassigned. An
        // empty or null list leaves it cleared, which shows the empty view.
        mData.clear();
        if (list != null && list.size() > 0) {
            // totalSubMemberCount is taken from the server only on the first non-empty response,
            // and only if the intent gave 0 or nothing. While the list is empty, init stays true
            // and later refreshes can still fill it.
            if (init) {
                if (totalSubMemberCount == 0) {
                    totalSubMemberCount = bean.totalCount;
                }
                init = false;
            }
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void showLogoutDialog(int size) {
        CommonTitleConfirmPopView dialog = new CommonTitleConfirmPopView(this, R.color.color_191919, R.color.blue);
        // The invite count assumes the removal succeeds. For example, leaveCount 2 and size 1
        // gives "可以再邀请3人".
        dialog.setParams(size + "人将被移除会员权益", "移除后，您可以再邀请" + (leaveCount + size) + "人使用企业会员", "取消", "移除", true, null, true);
        dialog.setClickResponse(v -> {
            if (v.getId() == R.id.tv_right) {
                // 移除会员
                BuryingPointUtil.save(3000429207L, "");
                // removeData is cleared and refilled with exactly one user just before this dialog
                // opens, so index 0 is always the user whose delete icon was tapped.
                mPresenter.removeManage(removeData.get(0).emTid, removeData.get(0).memberId);
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_left) {
                BuryingPointUtil.save(3000429206L, "");
                dialog.dismiss();
            }
        });
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(dialog).show();
        // The exposure event is logged only when isShow reports the dialog as shown.
        if (dialog.isShow()) {
            BuryingPointUtil.save(3000429300L, "");
        }
    }

    private void showShareDialog() {
        if (shareDialog == null) {
            // The popup is created once and reused, so it keeps the nickName from the first tap
            // even after later reloads change it. The callback reloads the list and returns null
            // to satisfy the Kotlin function type.
            shareDialog = new InviteEnterPriseMemberPop(this, nickName, () -> {
                mPresenter.getMemberManage();
                return null;
            });
            new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).isRequestFocus(true).asCustom(shareDialog).show();
        } else {
            shareDialog.show();
        }
    }


    private void showUpperLimitPop() {
        CommonTitleConfirmPopView dialog = new CommonTitleConfirmPopView(this, R.color.color_191919, R.color.blue);
        String phoneContent = "请联系企业微信客服或拨打\n客服电话进行升级，联系电话:\n " + phone;
        dialog.setParams("您添加的子账户已达上限", phoneContent, "取消", "立即拨打", true, null, true);
        dialog.setClickResponse(v -> {
            if (v.getId() == R.id.tv_right) {
                // 立即拨打
                BuryingPointUtil.save(3000429216L, "");
                PhoneUtils.callPhone(this, phone);
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_left) {
                BuryingPointUtil.save(3000429217L, "");
                dialog.dismiss();
            }
        });
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(dialog).show();
        if (dialog.isShow()) {
            BuryingPointUtil.save(3000429302L, "");
        }
    }
}
