package com.eltarix.moudle_subscribe.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.ui.fragment.SubscribeFragment;

/**
 * @desc: 订阅中转Activity
 */
@Route(path = "/module_subscribe/activity/SubscribeActivity")
public class SubscribeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        // Route parameters are injected before SubscribeFragment is placed into R.id.main_sub.
        ARouter.getInstance().inject(this);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_sub, new SubscribeFragment()).commitAllowingStateLoss();
        }
    }


}
