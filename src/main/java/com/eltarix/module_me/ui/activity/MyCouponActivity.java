package com.eltarix.module_me.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.PayEquityType;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.weight.CommonConfirmPopView;
import com.eltarix.module_me.ui.adapter.CouponListAdapter;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.CouponBean;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.NewMemberCouponBean;
import com.ralsafen.module_me.R;
import com.ralsafen.module_me.databinding.ActivityMyCouponBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path, so callers must use the same string.
 */
@Route(path = "/module_me/activity/MyCouponActivity")
public class MyCouponActivity extends BaseActivity<ActivityMyCouponBinding> {

    private CouponListAdapter couponListAdapter;

    /**
     * Filled by MyCouponActivity$$ARouter$$Autowired, which looks the service up by this path. It
     * is null until that injection runs.
     */
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;                            //引入支付跳转模块

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        binding.title.tvTittle.setText("我的优惠券");
        binding.title.vTitleLine.setVisibility(View.VISIBLE);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_list_diveder);
        Objects.requireNonNull(drawable);
        divider.setDrawable(drawable);
        binding.rvCouponList.addItemDecoration(divider);
        binding.rvCouponList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and receives appService at construction. Injection must
        // therefore have run before initView.
        couponListAdapter = new CouponListAdapter(new ArrayList<CouponBean>(),appService);
        // This is a blank header 10 pixels tall with zero width, spacing the first coupon from the
        // title. Because of it, adapter positions sit one ahead of data indexes.
        View head = new View(this);
        int dp10 = 10;
        head.setLayoutParams(new AbsListView.LayoutParams(0, dp10));
        couponListAdapter.addHeaderView(head);
        binding.rvCouponList.setAdapter(couponListAdapter);
        // The request is only started here. Its result arrives later, after initListener has
        // attached the click handlers.
        requestData();
        initListener();
        // The retry button inside the no-network view re-checks connectivity and reloads with the
        // loading page.
        binding.couponNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this::onRefreshClick);
    }


    private void requestData() {
        // Without a connection no request is sent and the no-network page (flag 0) is shown at
        // once.
        if (NetWorkUtil.hasNet(this.getApplicationContext())) {
            httpRequestMyCouponList(true);
        } else {
            updatePageNetWork(0);
            return;
        }
    }

    private void initListener() {

        if (null != backText) {
            backText.setOnClickListener(this::onBackClick);
        }
        couponListAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }


    /**
     * 我的优惠券接口
     */
    private void httpRequestMyCouponList(boolean isLoading) {
        // isLoading is true for user-started loads, which show the spinner and error pages. It is
        // false for event-driven reloads, which leave the current page as is on failure.
        if (isLoading) updatePageNetWork(2);
        RetrofitNocacheApi.Companion.getInstance().getService().clist("0")
                .timeout(15, TimeUnit.SECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(e -> onCouponListResult(isLoading, e), e -> onCouponListError(isLoading, e));
    }


    private void onCouponListResult(boolean isLoading, HttpResult<NewMemberCouponBean> httpResult) throws Exception {
        // Only status 200 counts as success. Any other status shows the data-error page (flag 3),
        // but only when isLoading is true.
        if (httpResult.getStatus() == 200) {
            updatePageNetWork(1);
            List<CouponBean> couponBeans = httpResult.getData().getCoupon();
            //state 表示列表是否非空
            BuryingPointUtil.save(3000051039L, "{\"state\":"+!(couponBeans.isEmpty())+"}");
            if (couponBeans.size() == 0) {
                noDataStyle();
            } else {
                // Old footers are cleared first so that repeated reloads do not stack extra
                // footers.
                couponListAdapter.removeAllFooterView();
                binding.rvCouponList.setVisibility(View.VISIBLE);
                binding.tvEmptyTips.setVisibility(View.GONE);
                couponListAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_foot_my_coupon, null));
                // The whole list is replaced, not appended to.
                couponListAdapter.setNewData(couponBeans);
            }
        } else {
            if (isLoading) {
                updatePageNetWork(3);
            }
        }
    }

    private void noDataStyle() {
        // This guards against a null binding, because it also runs from network callbacks.
        if (binding != null) {
            binding.rvCouponList.setVisibility(View.GONE);
            binding.tvEmptyTips.setVisibility(View.VISIBLE);
        }
    }

    private void onCouponListError(boolean isLoading, Throwable e) throws Exception {
        if (isLoading) updatePageNetWork(0);

    }

    private void onBackClick(View v) {
        BuryingPointUtil.save(3000427201L, "");
        onBackPressed();
    }

    /**
     * 列表子View按钮点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter gives the data index here, with the header excluded.
        CouponBean couponBean = (CouponBean) adapter.getData().get(position);

        if (view.getId() == R.id.right) {
            BuryingPointUtil.save(3000402203L, "{\"price\":\""+couponBean.couponReduceAmount+"\"}");
            //显示删除优惠券消息弹框
            showAffirmDeleteDialog(adapter, position, couponBean.couponNum);


        } else if (view.getId() == R.id.iv_use_now) {
            validInActivity(couponBean.couponNum,couponBean.couponReduceAmount);
        }
    }

    /**
     * One dialog is shared by all items. Each open replaces its click callback, so a confirm acts
     * on the latest coupon.
     */
    private CommonConfirmPopView deleteDialog = null;

    /**
     * 删除优惠券弹窗
     */
    private void showAffirmDeleteDialog(BaseQuickAdapter adapter, int position, String couponNum) {
        // On first use the dialog is built and shown through XPopup. Later opens reuse the same
        // instance.
        if (deleteDialog == null) {
            deleteDialog = new CommonConfirmPopView(this,
                    R.color.black, R.color.blue)
                    .setParams("是否删除此优惠券?",
                            "取消",
                            "确定");
            new XPopup.Builder(this).asCustom(deleteDialog).show();
        } else {
            deleteDialog.show();
        }
        if(deleteDialog.isShow()){
            BuryingPointUtil.save(3000402300L, "");
        }
        deleteDialog.doClickResponse(new Function1() {
            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                if (view.getId() == R.id.tv_right) {
                    BuryingPointUtil.save(3000402204L, "");
                    //删除操作
                    delCoupon(adapter, position, couponNum);

                } else if (view.getId() == R.id.tv_left) {
                    BuryingPointUtil.save(3000402205L, "");
                }
                return null;
            }
        });
    }

    /**
     * 删除网络请求
     */
    private void delCoupon(BaseQuickAdapter adapter, int position, String couponNum) {
        // Every outcome, success or error, must reach hideLoadingV.
        showLoadingV();
        //删除优惠券
        RetrofitNocacheApi.Companion.getInstance().getService().delCoupon(couponNum)
                .timeout(15, TimeUnit.SECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(e -> onDeleteCouponResult(adapter, position, e), e -> onDeleteCouponError(e));
    }

    private void onDeleteCouponResult(BaseQuickAdapter adapter, int position, HttpResult<Boolean> httpResult) throws Exception {
        hideLoadingV();
        if (httpResult.getStatus() == 200) {
            // The data is a Boolean that can be null. Only an explicit true counts as deleted.
            if (httpResult.getData() != null && httpResult.getData()) {
                // This removes the item at the position captured when the dialog opened. Deleting
                // the last coupon clears the footer and shows the empty tip.
                adapter.remove(position);
                if(adapter.getData() != null && adapter.getData().isEmpty()){
                    adapter.removeAllFooterView();
                    noDataStyle();
                }
                new CustomToast(this, "优惠券删除成功").show(0);
            } else {
                new CustomToast(this, "优惠券删除失败").show(0);
            }
        } else {
            new CustomToast(this, "优惠券删除失败").show(0);
        }
    }

    private void onDeleteCouponError(Throwable e) throws Exception {
        hideLoadingV();
        new CustomToast(this, "优惠券删除失败").show(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids an exception from EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        appService.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 订阅事件
     *
     * @param eventEusBus 事件封装类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean eventEusBus) {
        // Tag 9 triggers a silent reload with no spinner or error page.
        if (eventEusBus.getEventTag() == EventBusTag.PAY_STATE) {
            httpRequestMyCouponList(false);
        }
    }

    /**
     * 页面加载处理
     *
     * @param flag 0 无网络，1 显示内容，2 加载中，3 数据错误
     */
    private void updatePageNetWork(int flag) {
        // Flags 0 and 3 share the no-network view and differ only in the toast. Flag 1 shows the
        // content and flag 2 the spinner, so exactly one state is visible at a time. Exceptions
        // are swallowed.
        try {
            if (flag == 0 || flag == 3) {
                // These flags record a failed refresh. onRefreshClick records the retry itself as
                // true.
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            binding.couponNotNetwork.setVisibility(flag == 0 || flag == 3 ? View.VISIBLE : View.GONE);
            //网络异常页面
            if (flag == 0) {
                showNetWorkErrorMsg(0);
            }
            //数据错误页面
            if (flag == 3) {
                showNetWorkErrorMsg(1);
            }
            binding.rlContent.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);

            //loading
            if (flag == 2) {
                // GIF loading 图片
                ImageView imageViewLoading = binding.couponLoading.findViewById(R.id.loading);
                // The GIF is reloaded each time the loading state is shown.
                ImageLoader.Companion.loadImage(imageViewLoading, R.drawable.loading, true);
            }
            binding.couponLoading.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefreshClick(View v) {
        BuryingPointUtil.saveRefreshPagePoint(true);
        requestData();
    }


    /**
     * 网络异常提示
     */
    public void showNetWorkErrorMsg(int type) {
        // Type 0 means no network. Any other value shows the system-busy message.
        if (type == 0) {
            Toast.makeText(this, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "系统繁忙，请稍后重试~", Toast.LENGTH_SHORT).show();
        }
    }

    //检测优惠券是否合法，是否处于活动期间
    private void validInActivity(String couponNum,String reduceAmount) {
        showLoadingV();
        //验证优惠券是否合法
        RetrofitNocacheApi.Companion.getInstance().getService().validInActivity(couponNum)
                .timeout(15, TimeUnit.SECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(e -> onValidInActivityResult(reduceAmount,e), e -> onValidInActivityError(e));

    }

    /**
     * 检查优惠券是否合法
     * @param result 接口返回结果
     */
    private void onValidInActivityResult(String reduceAmount, HttpResult<Boolean> result) throws Exception {
        hideLoadingV();
        if (result.getStatus() == 200) {

            // True means the coupon is valid and payment starts. False shows the server's message.
            if (result.getData()) {
                //优惠券合法，正常跳转支付
                if (appService != null) {
                    BuryingPointUtil.save(3030036491L, "{\"price\":\""+reduceAmount+"\"}");
                    // Only the coupon-list equity type is passed. All other arguments are null or
                    // zero.
                    appService.goToPay(null, null, PayEquityType.COUPON_LIST.name()
                            , null, null, 0, 0,
                            0, null, null, null,null);
                }

            } else {
                //Toast提示
                new CustomToast(MyCouponActivity.this,result.getMsg()).show(0);
            }

        } else {
            //接口异常，提示
            showNetWorkErrorMsg(1);
        }

    }

    /**
     * 网络异常
     */
    private void onValidInActivityError(Throwable e) throws Exception {
        // Any error, including the 15-second timeout, shows the network-unavailable toast.
        hideLoadingV();
        //接口异常，提示
        showNetWorkErrorMsg(0);
    }

}
