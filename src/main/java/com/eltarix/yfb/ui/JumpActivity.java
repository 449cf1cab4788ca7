/*
 * Shows a list of text views, and each click opens one screen. The general-member entry uses the
 * ARouter route to WebActiveActivity with from=1. The others start CompanyMemberActivity,
 * SearchActivity, SubscriptionCenterActivity, NoviceGuidanceActivity or MainTabActivity with
 * explicit intents. One OnClickListener, the activity itself, is shared by every view and sorted
 * by view id.
 */
package com.eltarix.yfb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.ui.guidance.NoviceGuidanceActivity;
import com.eltarix.yfb.ui.pay.CompanyMemberActivity;
import com.eltarix.yfb.ui.search.SearchActivity;
import com.eltarix.yfb.ui.subscription.SubscriptionCenterActivity;

public class JumpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept only to attach listeners, and never read after onCreate.
     */
    private TextView generalMemberTv, adcancedMemberTv, companyMemberTv, searchTv, subscribeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump);
        generalMemberTv = findViewById(R.id.general_member_tv);
        adcancedMemberTv = findViewById(R.id.advanced_member_tv);
        companyMemberTv = findViewById(R.id.company_member_tv);
        searchTv = findViewById(R.id.search_tv);
        subscribeTv = findViewById(R.id.subscribe_center);
        // tv_NoviceGuidance and subscribe_main get the shared listener without fields, since
        // nothing else touches them.
        findViewById(R.id.tv_NoviceGuidance).setOnClickListener(this);
        generalMemberTv.setOnClickListener(this);
        adcancedMemberTv.setOnClickListener(this);
        companyMemberTv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        subscribeTv.setOnClickListener(this);
        findViewById(R.id.subscribe_main).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The cases are R.id constants, so this switch compiles only while those ids are
        // compile-time constants in this module.
        switch (view.getId()) {
            case R.id.general_member_tv:
                LogUtils.e("JumpActivity 1");
                // from=1 travels as an int extra. navigation() without a context makes ARouter
                // start the activity from the application context.
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 1).navigation();
                break;
            case R.id.company_member_tv:
                LogUtils.e("JumpActivity 3");
                startActivity(new Intent(JumpActivity.this, CompanyMemberActivity.class));
                break;
            case R.id.search_tv:
                LogUtils.e("JumpActivity 3");
                startActivity(new Intent(JumpActivity.this, SearchActivity.class));
                break;
            case R.id.subscribe_center:
                startActivity(new Intent(JumpActivity.this, SubscriptionCenterActivity.class));
                break;
            case R.id.tv_NoviceGuidance:
                startActivity(new Intent(JumpActivity.this, NoviceGuidanceActivity.class));
                break;
            case R.id.subscribe_main:
                startActivity(new Intent(JumpActivity.this, MainTabActivity.class));
                break;
            default:
                break;
        }
    }
}
