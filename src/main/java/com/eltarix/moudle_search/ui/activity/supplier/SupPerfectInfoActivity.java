package com.eltarix.moudle_search.ui.activity.supplier;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivitySupPerfectInfoBinding;
import com.eltarix.yfb.Utils.SPUtils;
import com.sytenia.business.dialog.NewShareDialog;

/**
 * 完善信息 activity
 */
public class SupPerfectInfoActivity extends BaseActivity<ActivitySupPerfectInfoBinding>
        implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sup_perfect_info;
    }

    @Override
    public void initView() {
        // Each of the three entries opens a different way to improve the supplier profile.
        binding.title.tvTittle.setText("供应商库");
        binding.perfectMsgTv.setOnClickListener(this);
        binding.authenDengjiTv.setOnClickListener(this);
        binding.friendsNumTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.perfect_msg_tv) {
            // Opens the info form without closing this page.
            startActivity(new Intent(this, SupInfoPerfectionActivity.class));
        } else if (i == R.id.authen_dengji_tv) {
            // Opens the web activity page through its route with from = 3.
            ARouter.getInstance()
                    .build("/module_appactivity/WebActiveActivity")
                    .withInt("from", 3)
                    .navigation();
        } else if (i == R.id.friends_num_tv) {
            // The share link appends the openid stored in SPUtils directly to the query string.
            new NewShareDialog.Builder(this).load(2)
                    .shareTitle("我正在参加优秀供应商活动，花1秒时间帮下忙可否？")
                    .shareIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.supplier_share_icon))
                    .shareUrl("https://portal.example/activity/transfer?openid=" +
                            SPUtils.getInstance().getString("openid"))
                    .create();
        }
    }


    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
