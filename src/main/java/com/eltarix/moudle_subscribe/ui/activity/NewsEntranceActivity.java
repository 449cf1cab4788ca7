package com.eltarix.moudle_subscribe.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter;
import com.eltarix.common_base.adapter.TittleNavigatorAdapter;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.common_base.service.NewMsgsFragmentService;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.databinding.ActivityNewsEntranceBinding;
import com.eltarix.moudle_subscribe.ui.fragment.WinDynamicsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/module_subscribe/activity/NewsEntranceActivity")
public class NewsEntranceActivity extends BaseActivity<ActivityNewsEntranceBinding> implements TittleNavigatorAdapter.TitleClick {

    /**
     * Filled by the ARouter injector; initFragment dereferences it with no null check, so it must
     * be set before initView runs.
     */
    @Autowired(name = "/module_search/service/NewMsgsFragmentService")
    NewMsgsFragmentService newMsgsService;
    private String[] CHANNELS;
    private List<String> mDataList;
    private List<Fragment> fragments = new ArrayList<>();
    BaseFragment newsFragmentTwo, newsFragmentThree;

    /**
     * Page order must match the title order in news_entrance_array: 0 is WinDynamicsFragment, 1
     * the fragment created with 3, 2 the one created with 2.
     */
    private void initFragment() {
        fragments.add(new WinDynamicsFragment());
        newsFragmentTwo = newMsgsService.creatNewsFragment(2);
        newsFragmentThree = newMsgsService.creatNewsFragment(3);
        fragments.add(newsFragmentThree);
        fragments.add(newsFragmentTwo);
        CommonFragmentPagerAdapter mPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the page count (3), so every page stays alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(mPagerAdapter);
    }

    private void initTitleNavigator() {
        TittleNavigatorAdapter TittleNavigatorAdapter = new TittleNavigatorAdapter(mDataList);
        //常用导航
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(TittleNavigatorAdapter);
        TittleNavigatorAdapter.setTitleClick(this);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator selection and the pager position in step both ways.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_entrance;
    }

    @Override
    public void initView() {
        // Warms Glide's cache with the loading GIF so later loads of it don't wait on decoding.
        Glide.with(activity).asGif().load(R.drawable.loading).preload();
        binding.title.tvTittle.setText(R.string.entrance_array_title);
        // The number of titles should equal the number of pages added in initFragment.
        CHANNELS = getResources().getStringArray(R.array.news_entrance_array);
        mDataList = Arrays.asList(CHANNELS);
        // mDataList must be assigned before the navigator adapter is built from it.
        initTitleNavigator();
        initFragment();

    }

    @Override
    public void onTitleClick(View view, int index) {
        if (binding.viewPager.getChildCount() > index) binding.viewPager.setCurrentItem(index);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
