package com.eltarix.yfb.weight;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.R;
import com.eltarix.common_base.adapter.BannerAdapter;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.PhoneUtils;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.JumpWXAppletUtil;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.bean.NewBannerBean;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.constants.ConstantApi;
import com.ycbjie.webviewlib.utils.FastClickUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

/**
 * @description 列表头部 bannerView
 */
public class RecyclerNewHeaderView extends LinearLayout {

    private NewBannerList newBannerList;
    private String type = "";

    @Autowired(name = "/business/service/SubService")
    BusinessSubService subService;

    public RecyclerNewHeaderView(Context context) {
        super(context);
        init(context);
        initView(context);
    }

    public RecyclerNewHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initView(context);
    }

    public RecyclerNewHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initView(context);
    }

    private View inflate;
    private BannerViewPager banner;
    private TextView headerTv;

    private void init(Context context) {
        // Fills subService from the "/business/service/SubService" route. It can still be null
        // afterwards, which the check below handles.
        ARouter.getInstance().inject(this);
        //订阅查询
        if(subService != null){
            subService.getSubSetinfo("1");
        }else{
            Toast.makeText(context, "subsevice is null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The banner starts GONE. It is only shown once setImages or updateImages receives a non-empty
     * list.
     */
    private void initView(Context context) {
        inflate = LayoutInflater.from(context).inflate(R.layout.item_recycler_header_view, this, true);
        banner = inflate.findViewById(R.id.banner);
        headerTv = inflate.findViewById(R.id.header_tv);
        banner.setVisibility(GONE);
        // Indicator sizes and the page margin go through dp2px so they scale with density. The
        // chain must end with create().
        banner.setAutoPlay(true)
                .setScrollDuration(600)
                .setAutoPlay(true)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(2)
                .setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(context, 3.5f))
                .setIndicatorGravity(0)
                .setIndicatorView(new DrawableIndicator(context)
                        .setIndicatorDrawable(R.drawable.indicator_normal, R.drawable.indicator_selected)
                        .setIndicatorGap(DensityUtil.dp2px(6f)))
                .setIndicatorSliderWidth(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f))
                .setAdapter(new BannerAdapter())
                .setPageMargin(DensityUtil.dp2px(10f))
                .setOnPageClickListener((view, position) -> onBannerClick(context,view,position))
                .create();
    }

    private void onBannerClick(Context context,View view,int position){
        // Ignores a click that comes too soon after the previous one, so the target page is not
        // opened twice.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        if (banner.getData() !=null && banner.getData().size()>0) {
            // position indexes the banner's own data, which setImages fills from
            // getResBannerList().
            NewBannerBean newBannerBean = (NewBannerBean) banner.getData().get(position);
            // Tracking ids are only sent when positive, so zero or a negative value sends nothing.
            if (newBannerBean.getOldEventTracking() > 0) {
                StatisticsUtil.statistics(newBannerBean.getOldEventTracking());
            }
            if (newBannerBean.getEventTracking() > 0) {
                BuryingPointUtil.save(newBannerBean.getEventTracking(), "");
            }
            int jumpPageType = newBannerBean.getJumpPageType();
            // Unlisted jump types do nothing. Type 99 also needs a non-empty jump link.
            switch (jumpPageType) {
                case 10:
                    ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                            .withInt("from", 1).navigation();
                    break;

                case 99:
                    if (!TextUtils.isEmpty(newBannerBean.getJumpLink())){
                        ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                                .withString("jumpUrl", newBannerBean.getJumpLink()).navigation();
                    }
                    break;
                case 1031:
                    ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                            .withInt("from", 0).navigation();
                    break;
                case 21:
                    ARouter.getInstance().build("/module_more/activity/VipGiftActivity")
                            .withInt("from", 6)
                            .navigation();
                    break;
                case 22:
                    ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                            .withInt("from", 4).navigation();
                    break;
                case 31:
                    // getContext() must be an Activity here, or the cast throws
                    // ClassCastException.
                    PhoneUtils.callPhone((Activity) getContext(), ConstantApi.COMPANY_PHONE);
                    break;
                case 41:
                    JumpWXAppletUtil.jumpWXApple(context, "pages/appShowCode/appShowCode?openid="
                            + UserInfoManager.getInstance().getOpenid() + "&entryType=BIAOSHU_WRITE&valueName="
                            + "{\"entryType\":\"标书\"}", "");
                    break;
                default:
                    break;
            }
        }
    }

    //判断是否显示Banner

    /**
     * @return banner是否可见
     */
    public boolean getBannerVisible() {
        // Reports whether banner data exists, not whether the view is currently visible.
        return newBannerList != null &&
                newBannerList.getResBannerList() != null &&
                !newBannerList.getResBannerList().isEmpty()
                && banner != null;
    }

    public boolean getTextViewVisible() {
        return headerTv != null && headerTv.getVisibility() == VISIBLE;
    }
    public void setBannerVisible(boolean visible) {
        if (banner != null) {
            // Showing is refused while there is no banner data, so the banner never appears empty.
            if (visible) {
                if (newBannerList != null && newBannerList.getResBannerList() != null && !newBannerList.getResBannerList().isEmpty()) {
                    banner.setVisibility(View.VISIBLE);
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }
    /**
     *
     * 添加图片到轮播
     */
    public void setImages( NewBannerList newBannerList) {

        // Null or empty input clears the stored list, so getBannerVisible and updateImages both
        // treat it as no banner.
        if(newBannerList == null || newBannerList.getResBannerList() == null || newBannerList.getResBannerList().size() <=0){
            this.newBannerList = null;
            if (banner !=null) {
                banner.setVisibility(GONE);
            }
            return;
        }

        if (banner == null) {
            this.newBannerList = null;
            return;
        }
        this.newBannerList = newBannerList;
        banner.setVisibility(VISIBLE);
        banner.refreshData(newBannerList.getResBannerList());
        int width = ScreenUtils.getScreenWidth(getContext());
        // Worked example: with a 1080 px screen and a list width of 690, scale is 0.92, v1 is
        // 993.6 and v is 86.4. (int) v / 2 casts before dividing, giving 86 / 2 = 43 px of padding
        // on each side.
        float scaleVul = newBannerList.getWidth() * 1f / 750;
        float v1 = scaleVul * (float) width;
        float v = width - v1;
        int paddingLayout = (int) v/ 2;
        int paddingTop=DensityUtil.dp2px(11f);
        banner.setPadding(paddingLayout, paddingTop, paddingLayout, 0);
        // Height keeps the list's aspect ratio over the padded width. For example, height 276 over
        // width 690 gives (1080 - 86) * 0.4 = 397 px, plus paddingTop.
        int a = (int) ((width - paddingLayout * 2)
                * (newBannerList.getHeight() * 1f / newBannerList.getWidth()));
        int w = a+paddingTop;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The new height only takes effect after requestLayout.
        layoutParams.height = w;
        banner.requestLayout();


    }

    public void setText(String text) {
        if (headerTv == null) {
            return;
        }
        if  (TextUtils.isEmpty(text)) {
            // Empty or null text hides the header. Anything else is rendered as HTML.
            headerTv.setVisibility(GONE);
        } else {
            headerTv.setVisibility(VISIBLE);
            headerTv.setText(Html.fromHtml(text));
        }

    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Re-applies the stored list with the same sizing as setImages, without replacing it.
     */
    public void updateImages() {
        if(newBannerList == null || newBannerList.getResBannerList() == null || newBannerList.getResBannerList().isEmpty()){

            if (banner !=null) {
                banner.setVisibility(GONE);
            }
            return;
        }

        if (banner == null) {
            return;
        }

        banner.setVisibility(VISIBLE);
        banner.refreshData(newBannerList.getResBannerList());
        int width = ScreenUtils.getScreenWidth(getContext());
        float scaleVul = newBannerList.getWidth() * 1f / 750;
        float v1 = scaleVul * (float) width;
        float v = width - v1;
        int paddingLayout = (int) v/ 2;
        int paddingTop=DensityUtil.dp2px(11f);
        banner.setPadding(paddingLayout, paddingTop, paddingLayout, 0);
        int a = (int) ((width - paddingLayout * 2)
                * (newBannerList.getHeight() * 1f / newBannerList.getWidth()));
        int w = a+paddingTop;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = w;
        banner.requestLayout();


    }
}
