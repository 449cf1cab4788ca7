package com.eltarix.moudle_search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.moudle_search.ui.fragment.SearchFragment;

/**
 * Route path used to open this screen through ARouter.
 */
@Route(path = "/module_search/activity/MainActivity")
public class MainActivity extends AppCompatActivity {

    @Autowired
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any read of path. Until then, the field stays null.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_main);
        // commitAllowingStateLoss lets the add run even if state has already been saved, at the
        // cost of not keeping it in that saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_search, new SearchFragment()).commitAllowingStateLoss();
        }
    }
}
