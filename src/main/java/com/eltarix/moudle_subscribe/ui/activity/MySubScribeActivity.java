package com.eltarix.moudle_subscribe.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltarix.common_base.R;
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter;
import com.eltarix.common_base.adapter.ScaleTittleNumNavigatorAdapter;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.QuestionnaireDTO;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.moudle_subscribe.databinding.ActivityMySubScribeBinding;
import com.eltarix.moudle_subscribe.ui.fragment.BusinessFragment;
import com.eltarix.moudle_subscribe.ui.fragment.EmptySubscriptionFragment;
import com.eltarix.moudle_subscribe.ui.fragment.MySubInfoListFragment;
import com.eltarix.moudle_subscribe.ui.fragment.NzxProjectListFragment;
import com.eltarix.moudle_subscribe.ui.fragment.PreCommercialOpportunityListFragment;
import com.eltarix.moudle_subscribe.ui.fragment.PurchasePurposeFragment;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.NumTitleBean;
import com.eltarix.yfb.bean.SubBeanParam;
import com.eltarix.yfb.bean.SubSettingBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订阅Activity
 */
@Route(path = "/module_subscribe/activity/MySubScribeActivity")
public class MySubScribeActivity extends BaseActivity<ActivityMySubScribeBinding> implements ScaleTittleNumNavigatorAdapter.TitleClick {
    /**
     * Tab titles, one per pager page. The order must match the fragments list, because a title
     * click passes its index straight to setCurrentItem.
     */
    private List<NumTitleBean> mDataList = new ArrayList<>();
    ScaleTittleNumNavigatorAdapter navigatorAdapter;
    private String[] CHANNELS;
    /**
     * Current page index, shared by every instance because it is static. It is set by swipes,
     * title clicks and the initial routing, and it is reset to -1 in onDestroy. The questionnaire
     * visibility and click reporting both read it.
     */
    public static int INDEX;
    private QuestionnaireDTO questionnaireDTO;

    /**
     * 招标 订阅信息
     */
    private MySubInfoListFragment subInfoListFragment;
    /**
     * 中标订阅信息
     */
    private MySubInfoListFragment subInfoListFragment2;
    /**
     * 项目订阅信息
     */
    private NzxProjectListFragment nzxProjectListFragment;
    private PurchasePurposeFragment purchasePurposeFragment;
    private BusinessFragment businessFragment;
    private PreCommercialOpportunityListFragment preCommercialOpportunityListFragment;
    /*订阅参数*/
    @Autowired
    SubBeanParam subBeanParam;

    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;
    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;

    EmptySubscriptionFragment emptySubscriptionFragment;
    SubSettingBean subSettingBean;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    private List<Fragment> fragments = new ArrayList<>();

    private String type = "1";

    /**
     * True while a swipe is in progress, so that event 53 is posted only once per drag.
     */
    private boolean scrollIng = false;

    /**
     * Any entry hides the questionnaire for the rest of this activity's life. Only emptiness is
     * checked, so repeated clicks that add duplicates change nothing.
     */
    private ArrayList<ImageView> manualOperationCloseArr = new ArrayList<>();//记录是否手动点击了关闭图标

    @Override
    public int getLayoutId() {
        return com.eltarix.moudle_subscribe.R.layout.activity_my_sub_scribe;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getListSlideStatus(EventBusBean eventBusBean) {
        // A true flag collapses the floating questionnaire and a false flag restores it.
        if (eventBusBean.getEventTag() == EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP) {
            setListSlideFloatWindow(eventBusBean.getMessageBool());
        }
    }


    @Override
    public void initView() {
        // The array needs at least six entries, or initTitleNavigator throws
        // ArrayIndexOutOfBoundsException.
        CHANNELS = getResources().getStringArray(com.eltarix.moudle_subscribe.R.array.subscribe_type);
        StatisticsUtil.statistics(379);
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Warms Glide's cache for the loading GIF before its first display.
        Glide.with(activity).asGif().load(com.eltarix.moudle_subscribe.R.drawable.loading).preload();

        // CHANNELS must be loaded before this call. The page listener below is added after
        // initFragment, so the initial setCurrentItem does not reach onPageSelected.
        initTitleNavigator();
        initFragment();
        getSubSettingInfo();
        binding.title.tvTittle.setText(com.eltarix.moudle_subscribe.R.string.my_subscribe);
        binding.ivQuestionnaire.setOnClickListener(this::onQuestionnaireClick);
        binding.ivQuestionnaireClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualOperationCloseArr.add(binding.ivQuestionnaire);
                binding.ivQuestionnaire.setVisibility(View.GONE);
                binding.ivQuestionnaireClose.setVisibility(View.GONE);
            }
        });

        // Page 3 sets neither INDEX nor questionnaire visibility here. Later swipes update both
        // through onPageSelected.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Event 53 carries the page the drag started from.
                if ((v > 0 || i1 > 0) && !scrollIng) {
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.SUB_VIEWPAGER_START_SCROLL, i, ""));
                    scrollIng = true;
                }
                // Event 54 is posted every time the page reports zero offset, not only when a drag
                // ends.
                if (v == 0 && i1 == 0) {
                    scrollIng = false;
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.SUB_VIEWPAGER_IDLE_SCROLL, 0L, ""));
                }
            }

            @Override
            public void onPageSelected(int i) {
                INDEX = i;
                setQuestionnaireVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 获取订阅设置
     */
    private void getSubSettingInfo() {
        // If the service lookup failed, the settings are never loaded and neither the content view
        // nor the empty view is switched on.
        if (businessSubService != null) {
            businessSubService.getSubConfigure(SPUtils.getInstance().getOpenId()
                    , "1"
                    , this::onSubSettingLoaded
                    , null);
        }
    }

    private void initFragment() {
        //招标 订阅页
        subInfoListFragment = new MySubInfoListFragment();
        // When the tender list asks for it, this jumps to the purchase-purpose page at index 2.
        subInfoListFragment.startToPurchasePurposeList(() -> showPurchasePurposePage());
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putInt("sub_show", 2);
        bundle.putInt("entryPage", 1);
        subInfoListFragment.setArguments(bundle);
        //中标 订阅页
        subInfoListFragment2 = new MySubInfoListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        bundle1.putInt("sub_show", 2);
        bundle1.putInt("entryPage", 1);
        subInfoListFragment2.setArguments(bundle1);
        //项目 订阅页
        nzxProjectListFragment = new NzxProjectListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("entryPage", 1);
        nzxProjectListFragment.setArguments(bundle2);
        //采购意向 订阅页
        Bundle bundle3 = new Bundle();
        bundle3.putInt("entryPage", 1);
        purchasePurposeFragment = new PurchasePurposeFragment();
        purchasePurposeFragment.setArguments(bundle3);

        //需求订阅
        Bundle bundle4 = new Bundle();
        bundle4.putInt("entryPage", 0);
        bundle4.putString("type", "5");
        businessFragment = new BusinessFragment();
        businessFragment.setArguments(bundle4);

        //前期商机订阅
        Bundle bundle5 = new Bundle();
        bundle5.putInt("entryPage", 0);
        bundle5.putString("type", "4");
        preCommercialOpportunityListFragment = new PreCommercialOpportunityListFragment();
        preCommercialOpportunityListFragment.setArguments(bundle5);

        // The order here fixes the page indices: 0 tender, 1 award, 2 purchase purpose, 3 early
        // opportunity, 4 demand, 5 project.
        fragments.add(subInfoListFragment);
        fragments.add(subInfoListFragment2);
        fragments.add(purchasePurposeFragment);
        fragments.add(preCommercialOpportunityListFragment);
        fragments.add(businessFragment);
        fragments.add(nzxProjectListFragment);

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of six keeps every page alive, so parameters handed to a fragment are not lost
        // when it scrolls off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);

        // This overwrites the type field with subBeanParam.type even when that value is null or
        // empty. An unmatched type leaves the pager on page 0.
        if (subBeanParam != null && !TextUtils.isEmpty(type = subBeanParam.type)) {
            switch (type) {
                case "1":
                case "17000": //招标
                    INDEX = 0;
                    subInfoListFragment.setParams(subBeanParam);
                    binding.viewPager.setCurrentItem(0, true);
                    break;
                case "20000": //中标
                    INDEX = 1;
                    subInfoListFragment2.setParams(subBeanParam);
                    binding.viewPager.setCurrentItem(1, true);
                    break;
                case "20006": //前期商机
                    preCommercialOpportunityListFragment.setParams(subBeanParam);
                    binding.viewPager.setCurrentItem(3, true);
                    break;
                case "2": // 项目
                    INDEX = 5;
                    nzxProjectListFragment.setParmarm(subBeanParam);
                    binding.viewPager.setCurrentItem(5, true);
                    break;
                case "17": //采购意向
                    INDEX = 2;
                    // The purchase-purpose page always receives push as true.
                    subBeanParam.push = true;
                    purchasePurposeFragment.setParmarm(subBeanParam);
                    binding.viewPager.setCurrentItem(2, true);
                    break;
                case "3": //需求
                    INDEX = 4;
                    businessFragment.setParam(subBeanParam);
                    binding.viewPager.setCurrentItem(4, true);
                    break;
                default:
                    break;
            }


            // Needed because the listener was not yet attached. It returns early until
            // questionnaireDTO has arrived.
            setQuestionnaireVisibility();
        }
    }

    private void initTitleNavigator() {
        mDataList.add(new NumTitleBean(CHANNELS[0], 0));
        mDataList.add(new NumTitleBean(CHANNELS[1], 0));
        mDataList.add(new NumTitleBean(CHANNELS[2], 0));
        mDataList.add(new NumTitleBean(CHANNELS[3], 0));
        mDataList.add(new NumTitleBean(CHANNELS[4], 0));
        mDataList.add(new NumTitleBean(CHANNELS[5], 0));

        navigatorAdapter = new ScaleTittleNumNavigatorAdapter(mDataList);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        // Title clicks are routed to onClick(View, int).
        navigatorAdapter.setTitleClick(this);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes and programmatic page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * 订阅设置的数据回调
     *
     * @param o 订阅设置实体对象
     */
    private void onSubSettingLoaded(Object o) {
        // o must be a non-null SubSettingBean. Empty keywords mean the user has no subscriptions.
        subSettingBean = (SubSettingBean) o;
        if (TextUtils.isEmpty(subSettingBean.keywords)) {
            showEmptyView();
        } else {
            // The header is 200dp with content and 230dp in the empty state.
            binding.ivHomeBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px((float) 200)));
            binding.ivHomeBg.setImageResource(R.drawable.bg_home_subscribe_top);
            findViewById(com.eltarix.moudle_subscribe.R.id.ll_content).setVisibility(View.VISIBLE);
            findViewById(com.eltarix.moudle_subscribe.R.id.fl_empty_sub).setVisibility(View.GONE);
        }
    }


    /**
     * Switches pages without animation. It returns Unit to fit the Kotlin callback type.
     */
    private Unit showPurchasePurposePage() {
        binding.viewPager.setCurrentItem(2, false);
        return null;
    }

    private void requestQuestionnaire() {
        businessService.questionnaire(this::onQuestionnaireLoaded);
    }

    /**
     * 点击问卷调查浮窗，跳转问卷页并上报点击
     */
    private void onQuestionnaireClick(View view) {
        if (questionnaireDTO == null) {
            return;
        }
        ARouter.getInstance()
                .build("/module_appactivity/WebWithTitleActivity")
                .withString("pageTitle", questionnaireDTO.getName())
                .withString("jumpUrl", questionnaireDTO.getJumpUrl())
                .navigation();

        // Pages 3, 4 and -1 leave both strings empty, and they are still reported.
        String type = "";
        String sub_type = "";
        switch (INDEX) {
            case 0:
                type = "招标浮窗";
                sub_type = "ZB_SUB";
                break;
            case 1:
                type = "中标浮窗";
                sub_type = "WB_SUB";
                break;
            case 5:
                type = "拟建浮窗";
                sub_type = "PROJECT_SUB";
                break;
            case 2:
                type = "意向采购浮窗";
                sub_type = "PURCHASE_PURPOSE_SUB";
                break;
            default:
                break;
        }
        BuryingPointUtil.save(3290000002L, type);
        businessService.questionnaireClick(sub_type, questionnaireDTO.getId());
    }

    private void setListSlideFloatWindow(Boolean messageBool) {
        // Both views must be showing, so a hidden or manually closed questionnaire is never
        // animated.
        if (binding.ivQuestionnaire.getVisibility() != View.VISIBLE) return;
        if (binding.ivQuestionnaireClose.getVisibility() != View.VISIBLE) return;
        simpleValueAnimator(binding.ivQuestionnaire, messageBool);
        simpleValueAnimator(binding.ivQuestionnaireClose, messageBool);
    }

    @SuppressLint({"Range", "CheckResult"})
    private void setQuestionnaireVisibility() {
        // Remains hidden until the questionnaire response arrives, which is requested in onResume.
        if (questionnaireDTO == null) return;

        if (!manualOperationCloseArr.isEmpty()) return;//手动点击了关闭,不再显示

        // Only a flag equal to 1 shows the window. Each time it is shown, the exposure event is
        // logged again.
        int visibility = View.GONE;

        switch (INDEX) {
            case 0://招标
                if (questionnaireDTO.getZbSub() == 1) {
                    visibility = View.VISIBLE;
                    BuryingPointUtil.save(3290000001L, "招标浮窗");
                }
                break;
            case 1://中标
                if (questionnaireDTO.getWebSub() == 1) {
                    visibility = View.VISIBLE;
                    BuryingPointUtil.save(3290000001L, "中标浮窗");
                }
                break;
            case 5://拟建
                if (questionnaireDTO.getProjectSub() == 1) {
                    visibility = View.VISIBLE;
                    BuryingPointUtil.save(3290000001L, "拟建浮窗");
                }
                break;
            case 2://意向采购
            case 3://前期商机
            default:
                visibility = View.GONE;
        }

        binding.ivQuestionnaire.setVisibility(visibility);
        binding.ivQuestionnaireClose.setVisibility(visibility);
        if (binding.ivQuestionnaire.getVisibility() == View.VISIBLE) {
            // A ".gif" anywhere in the URL switches the loader into GIF mode.
            if (!"".equals(questionnaireDTO.getPictureUrl()) && !questionnaireDTO.getPictureUrl().isEmpty()) {
                ImageLoader.Companion.loadImage(binding.ivQuestionnaire, questionnaireDTO.getPictureUrl(), new ImageLoader.Option.Builder()
                        .isGif(questionnaireDTO.getPictureUrl().contains(".gif"))
                        .setImageOriginal(true)
                        .build()
                );
            }
        }
    }

    /**
     * 无订阅情况下，显示空订阅页
     */
    private void showEmptyView() {
        binding.ivHomeBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px((float) 230)));
        binding.ivHomeBg.setImageResource(R.drawable.bg_empty_sub_top);
        findViewById(com.eltarix.moudle_subscribe.R.id.ll_content).setVisibility(View.GONE);
        findViewById(com.eltarix.moudle_subscribe.R.id.fl_empty_sub).setVisibility(View.VISIBLE);

        BuryingPointUtil.save(3000051302L, "");

        if (emptySubscriptionFragment == null) {
            emptySubscriptionFragment = new EmptySubscriptionFragment();
        }
        // commitNow adds the fragment synchronously, before the finish callback is attached.
        if (!emptySubscriptionFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(com.eltarix.moudle_subscribe.R.id.fl_empty_sub, emptySubscriptionFragment)
                    .show(emptySubscriptionFragment)
                    .commitNow();
        }

        // When the user finishes subscribing, the settings are fetched again, which can switch
        // back to the content view.
        emptySubscriptionFragment.finishSub(this::onEmptySubscriptionFinished);
    }

    /**
     * 浮窗平移形式收起和弹出
     *
     * @param view  View
     * @param isTag true 时半透明并右移收起，false 时恢复
     */
    private void simpleValueAnimator(View view, Boolean isTag) {

        // With isTag true, alpha goes from 1 to 0.5 and translationX from 0 to 41dp over 300ms.
        // With false, the same run plays in reverse. Start values are fixed, so a call made
        // mid-animation jumps to the start first.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", isTag ? 1f : 0.5f, isTag ? 0.5f : 1f);
        ObjectAnimator mv = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(isTag ? 0f : 41f), DensityUtil.dp2px(isTag ? 41f : 0f));

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(alpha).with(mv);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 is handled, and the free-limit window only for requestCode 2 with a
        // provinceId present.
        if (resultCode == 100) {
            if (businessService != null) {
                // The settings are fetched synchronously only if the async load has not delivered
                // them yet.
                if (subSettingBean == null) {
                    subSettingBean = businessSubService.getSubSetinfo("1");
                }
                if (data != null) {
                    String provinceId = data.getStringExtra("provinceId");
                    if (provinceId != null) {
                        if (requestCode == 2) {
                            businessService.showQuitFreeLimitWindow(activity, data.getStringExtra("provinceId"), data.getStringExtra("diffPath"), appService);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view, int i) {
        // INDEX is set before the page change, and onPageSelected sets it again.
        INDEX = i;
        if (i == 2) {
            StatisticsUtil.statistics(151110);
            StatisticsUtil.statistics(151111);
        }
        binding.viewPager.setCurrentItem(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // With -1, no page case matches, so the questionnaire stays hidden and click reports are
        // empty.
        INDEX = -1;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //问卷调查
        requestQuestionnaire();
    }

    private Unit onEmptySubscriptionFinished() {
        // Reloads the settings after the empty-subscription flow completes.
        getSubSettingInfo();
        return null;
    }

    private void onQuestionnaireLoaded(Object object) {
        // object must be a QuestionnaireDTO. Visibility is then recomputed for the current INDEX.
        questionnaireDTO = (QuestionnaireDTO) object;
        setQuestionnaireVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean eventBusBean) {
        // Event 34 refreshes the cached subscription settings synchronously.
        if (eventBusBean.getEventTag() == EventBusTag.SUP_CONFIGURE_UPDATED) {
            if (businessSubService != null) {
                subSettingBean = businessSubService.getSubSetinfo("1");
            }
        }
    }

}
