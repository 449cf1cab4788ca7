package com.eltarix.module_me.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter;
import com.eltarix.common_base.adapter.TittleNavigatorAdapter;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.PurchaseAskPerm;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.module_me.ui.fragment.BusinessMemberFragment;
import com.eltarix.module_me.ui.fragment.PersonalMemberFragment;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.MyMemberBean;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.ActivityMemberCenterBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen with one or two member tabs: personal always, business only for sales or enterprise
 * users. It shows a status line above the tabs.
 */
@Route(path = "/module_me/activity/MemberCenterActivity")
public class MemberCenterActivity extends BaseActivity<ActivityMemberCenterBinding> implements TittleNavigatorAdapter.TitleClick {
    private static final String TAG = MemberCenterActivity.class.getSimpleName();
    public static final int PERSONAL=0;
    public static final int BUSINESS=1;
    /**
     * This is only the default title set. init() replaces it according to the user's role, so it
     * must be read after init() runs.
     */
    private static String[] DATAS = {"个人会员"};
    private List<String> mDataList = Arrays.asList(DATAS);
    private List<Fragment> fragments= new ArrayList<>();
    private PersonalMemberFragment personalMemberFragment;
    private BusinessMemberFragment businessMemberFragment;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    private UserInfoManager userInfoManager = null;//单例对象
    private MyMemberBean myMemberBean;
    private PurchaseAskPerm mPurchaseAskPerm;

    /**
     * Tab index whose status line is shown. 0 is PERSONAL. It changes only through setMemberMsg,
     * when the ViewPager reports a page change.
     */
    private int curPage=PERSONAL;

    /**
     * While true, updatePageNetWork leaves the loading, error and content layers as they are, and
     * a membership reply skips the inquiry-permission request. requestData resets it to false.
     */
    private boolean isPayCallBack=false;

    private int defPage;


    @SuppressLint("CheckResult")
    private void getMyMember() {
        //界面加载中 loading
        updatePageNetWork(2);

        // Shows the loading layer first. On success, the chain continues to the inquiry-permission
        // request, and the content appears only after both requests succeed.
        RetrofitNocacheApi.Companion.getInstance().getService().getMyMember()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> handleMyMemberResult(result), throwable -> handleMyMemberError(throwable));
    }

    @SuppressLint("CheckResult")
    private void getPurchaseAskPerm() {
        // A reply that takes longer than 15 seconds fails with a timeout and goes to the error
        // handler, which shows the no-network layer.
        RetrofitNocacheApi.Companion.getInstance().getService().getPurchaseAskPerm(1).
                timeout(15000L, TimeUnit.MILLISECONDS).
                compose(RxSchedulers.ob_io_main()).
                subscribe(result ->
                                handlePurchaseAskPermResult(result),
                        throwable -> handlePurchaseAskPermError(throwable));
    }

    private void init() {
        binding.title.tvTittle.setText("会员中心");
        binding.title.tvShare.setText("赠送");
        // The button is hidden, but its click handler is still set, so showing it again is enough
        // to enable gifting.
        binding.title.tvShare.setVisibility(View.GONE);//隐藏
        binding.title.tvShare.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        binding.title.tvShare.setOnClickListener(view -> {
            StatisticsUtil.statistics(501009);
            BuryingPointUtil.save(3030035335L,"");
            ARouter.getInstance().build("/module_more/activity/VipGiftActivity").withInt("from", 1).navigation();

        });
        userInfoManager = UserInfoManager.getInstance();
        personalMemberFragment = new PersonalMemberFragment();
        businessMemberFragment = new BusinessMemberFragment();
        // fragments and mDataList must stay the same length and order. Index 0 is personal and
        // index 1 is business, matching PERSONAL and BUSINESS.
        fragments.add(personalMemberFragment);
        if (userInfoManager.salesAndEnterPrise()) {//判断用户角色 是销售或者是企业
            DATAS = new String[]{"个人会员", "企业会员"};
            fragments.add(businessMemberFragment);
        } else {//其他角色都是以前用户显示个人会员
            DATAS = new String[]{"个人会员"};
        }
        mDataList = Arrays.asList(DATAS);
        // The request starts before the pager and navigator exist. Replies come back later and
        // only update views and fragments.
        requestData();

        //重新加载
        binding.memberNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuryingPointUtil.saveRefreshPagePoint(true);
                requestData();
            }
        });

        // The injected service can be null, so the call is guarded.
        if(appService!=null){
            appService.getActivityDetailInfo(null);
        }
        BuryingPointUtil.save(3000051037L,"");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        PageId.INSTANCE.setCurrentPageId("/mineMemberCenterPage");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        // Order matters: defPage must be read before initFragment uses it, and init() must build
        // mDataList and fragments before the navigator and adapter use them.
        intentData();
        init();
        initMemberNavigator();
        initFragment();
    }

    /*
     * 获取页面跳转之间传递的数据
     * */
    private void intentData() {
        // 0 selects the personal tab and 1 selects the business tab. It is applied only when the
        // business tab exists.
        defPage=getIntent().getIntExtra("defPage",PERSONAL);//0:个人会员 1：企业会员
    }

    /**
     * 成功获取用户已经开通个人会员的数据
     *
     * @param result HttpResult result
     */
    private void handleMyMemberResult(HttpResult result) throws Exception {
        //检查当前Activity页面运行状态
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        // Only status 200 counts as success. Any other status shows the "system busy, retry"
        // layer, state 3.
        if (result.getStatus() == 200) {
            myMemberBean = (MyMemberBean) result.getData();
            if(null !=activity){
                // After a payment event, the inquiry permission already held is reused as it is,
                // even if it is still null.
                if (isPayCallBack) {
                    //支付回调过来的时候不重新获取询价权限就直接更新
                    updateData();
                } else {
                    getPurchaseAskPerm(); //询价权限
                }
            }
        } else {
            updatePageNetWork(3);
        }
    }

    private void handleMyMemberError(Throwable throwable) throws Exception {
        //检查当前Activity页面运行状态
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        updatePageNetWork(0);
    }

    /**
     * 成功获取询价权限数据
     *
     * @param result
     */
    private void handlePurchaseAskPermResult(HttpResult result) throws Exception {
        //检查当前Activity页面运行状态
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }

        if (result.getStatus() == 200) {
            //隐藏网络异常page
            updatePageNetWork(1);
            mPurchaseAskPerm = (PurchaseAskPerm) result.getData();
            if(null !=activity){
                updateData();
            }
        } else {
            updatePageNetWork(3);
        }
    }

    /**
     * 获取询价权限数据失败
     *
     * @param throwable
     */
    private void handlePurchaseAskPermError(Throwable throwable) throws Exception {
        //检查当前Activity页面运行状态
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        updatePageNetWork(0);
    }

    private void requestData() {

        if (NetWorkUtil.hasNet(getApplicationContext())) {
            //有网时请求会员数据
            isPayCallBack = false;
            getMyMember(); //个人会员开通状态
        } else {

            //显示网络异常page;
            updatePageNetWork(0);
        }
    }

    private void updateData() {
        setMemberTxt();
        // Both fragments get the data, even when the business fragment is not in the pager.
        personalMemberFragment.setMemberMsg(myMemberBean,mPurchaseAskPerm);
        businessMemberFragment.setMemberMsg(myMemberBean,mPurchaseAskPerm);
    }

    private void initFragment() {
        CommonFragmentPagerAdapter adapter =new CommonFragmentPagerAdapter( getSupportFragmentManager(),fragments);
        // The limit equals the number of pages, so no member page is destroyed when the user
        // swipes.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        // With only the personal tab, defPage is ignored. A value of 1 would point past the last
        // page.
        if(userInfoManager.salesAndEnterPrise()){
            binding.viewPager.setCurrentItem(defPage);
        }
    }

    private void initMemberNavigator() {
        TittleNavigatorAdapter mtitleAdapter = new TittleNavigatorAdapter(mDataList);
        binding.magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator mcommonNavigator = new CommonNavigator(this);
        mcommonNavigator.setAdjustMode(true);
        mcommonNavigator.setAdapter(mtitleAdapter);
        mtitleAdapter.setTitleClick(this);
        binding.magicIndicator.setNavigator(mcommonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // This is the only place curPage changes. The status line follows both swipes and
                // title clicks.
                setMemberMsg(position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 接收支付回调事件，刷新会员状态
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(EventBusBean bean) {

        // Tag 18 appears in both checks, so it triggers both requests. Each reply then takes the
        // payment path, which keeps the page layers unchanged.
        if (bean.getEventTag() == EventBusTag.PAY_SUCC_BACK || bean.getEventTag() == EventBusTag.PACK_PC_PAY_SUCC_BACK
                || bean.getEventTag() == EventBusTag.RENEWAL_PAY || bean.getEventTag() == EventBusTag.BUSINESS_PAY_SUCCESS
                || bean.getEventTag() == EventBusTag.PURCHASE_PURPOSE_PAY_SUCCESS_BACK) {
            isPayCallBack = true;
            getMyMember();//个人会员开通状态请求
        }
        if (bean.getEventTag() == EventBusTag.PURCHASE_PAY_SUCC || bean.getEventTag() == EventBusTag.PAY_SUCC_BACK || bean.getEventTag() == EventBusTag.PAY_STATE) {
            isPayCallBack = true;
            getPurchaseAskPerm(); //询价权限
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so the activity receives no events after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onTitleClick(View view, int i) {
        binding.viewPager.setCurrentItem(i);
    }
    /**
     * @param pageState void
     * @Description: 是否显示 loading，无网络，正常
     */
    private void updatePageNetWork(int pageState) {
        // 支付回调时不更新页面状态
        if (isPayCallBack) {
            return;
        }
        //type 0 无网络 ;1 正常，2 loading; 3 系统异常重试
        try {
            if (pageState == 0 || pageState == 3) {

                // Failures are recorded with false. The retry button records true.
                BuryingPointUtil.saveRefreshPagePoint(false);

            }
            binding.memberNotNetwork.setVisibility(pageState == 0 || pageState == 3 ? View.VISIBLE : View.GONE);

            if (pageState == 0) {
                showNetWorkErrorMsg(0);
            }

            if (pageState == 3) {
                showNetWorkErrorMsg(1);
            }


            // INVISIBLE rather than GONE keeps the content's space in the layout while other
            // layers are shown.
            binding.clContent.setVisibility(pageState == 1 ? View.VISIBLE : View.INVISIBLE);

            if (pageState == 2) {
                ImageView imgLoading = (ImageView)binding.memberLoading.findViewById(R.id.loading);
                ImageLoader.Companion.loadImage(imgLoading, R.drawable.loading, true);
            }
            binding.memberLoading.setVisibility(pageState == 2 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param tag 0 网络不可用，请检查网络设置 ；1 系统繁忙，请稍后重试~
     *            void
     * @Description: 无网络时，提示信息
     */
    public void showNetWorkErrorMsg(int tag) {
        Toast.makeText(this, tag == 0 ? "网络不可用，请检查网络设置" : "系统繁忙，请稍后重试~", Toast.LENGTH_SHORT).show();
    }
    /*
     * 切换不同页面时，设置页面顶部会员权益提示语
     * */
    private void setMemberMsg(int page) {
        curPage=page;
        setMemberTxt();
    }

    /*
     * 设置会员权益提示语
     * */
    private void setMemberTxt() {

        //个人会员
        if (curPage == PERSONAL) {
            BuryingPointUtil.save(3030060000L,"");
            if (myMemberBean != null) {
                // Personal membership counts as open only when the level is 1 and the area map has
                // at least one entry.
                if (userInfoManager.dengji() == 1 && myMemberBean.areaInfoMap != null && myMemberBean.areaInfoMap.size() > 0) {
                    binding.memberMsgTv.setText(HtmlUtil.loadHtml("您已开通个人会员"));
                    binding.memberMsgTv.setTextColor(ContextCompat.getColor(this, R.color.color_BE8944));
                    binding.memberMsgTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_vip_icon, 0, 0, 0);
                    binding.memberMsgLayout.setBackgroundResource(R.color.color_fff4e7);
                } else {
                    binding.memberMsgTv.setText(HtmlUtil.loadHtml("您还未开通会员服务"));
                    binding.memberMsgTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
                    binding.memberMsgTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_icon, 0, 0, 0);
                    binding.memberMsgLayout.setBackgroundResource(R.color.f6f6f6);
                }
            } else {
                // With no membership data yet, the text is set directly, without HtmlUtil.
                binding.memberMsgTv.setText("您还未开通会员服务");
                binding.memberMsgTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
                binding.memberMsgTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_icon, 0, 0, 0);
                binding.memberMsgLayout.setBackgroundResource(R.color.f6f6f6);
            }

            // 企业会员
        } else if (curPage == BUSINESS) {
            BuryingPointUtil.save(3030061000L,"");
            // Business status comes from the enterprise type stored in UserInfoManager, not from
            // myMemberBean. Any value above 0 counts as open.
            if (userInfoManager.enterPriseType() > 0) {
                binding.memberMsgTv.setText(HtmlUtil.loadHtml("您已开通企业会员"));
                binding.memberMsgTv.setTextColor(ContextCompat.getColor(this, R.color.color_BE8944));
                binding.memberMsgTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_vip_icon, 0, 0, 0);
                binding.memberMsgLayout.setBackgroundResource(R.color.color_fff4e7);
            } else {
                binding.memberMsgTv.setText(HtmlUtil.loadHtml("您还未开通会员服务"));
                binding.memberMsgTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
                binding.memberMsgTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.member_icon, 0, 0, 0);
                binding.memberMsgLayout.setBackgroundResource(R.color.f6f6f6);
            }
        }
    }
}
