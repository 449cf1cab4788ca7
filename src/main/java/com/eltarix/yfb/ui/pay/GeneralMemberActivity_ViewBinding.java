package com.eltarix.yfb.ui.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltarix.common_base.weight.AutoHorizontalScrollView;
import com.eltarix.yfb.R;
import com.eltarix.yfb.weight.IdleScrollView;
import com.eltarix.yfb.weight.SelectDurationLayout;
import com.eltarix.yfb.weight.SelectSecondYearsLayout;

/**
 * Binds GeneralMemberActivity's view fields to the views in its layout and routes the clicks of 25
 * views to target.onClick. Every lookup is required, so a layout missing any listed id, or holding
 * it with another view type, fails while this object is being built rather than later at a null
 * field.
 */
public class GeneralMemberActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; it is set to null there, which is what makes a second
     * unbind call throw.
     */
    private GeneralMemberActivity target;

    /**
     * Each *ClickView field keeps the view a listener was set on, so unbind can detach it. Views
     * bound with a field and a click are kept here as well, because unbind nulls the activity's
     * fields before it clears the listeners.
     */
    private View backClickView;
    private View durationView1ClickView;
    private View durationView2ClickView;
    private View durationView3ClickView;
    private View durationView4ClickView;
    private View durationView5ClickView;
    private View twoYearsDurationClickView;
    private View yfbWebCheckClickView;
    private View pcView1ClickView;
    private View pcView2ClickView;
    private View pcView3ClickView;
    private View downloadPackageClickView;
    private View packageView1ClickView;
    private View packageView2ClickView;
    private View packageView3ClickView;
    private View downloadBusinessClickView;
    private View businessView1ClickView;
    private View businessView2ClickView;
    private View businessView3ClickView;
    private View couponClickView;
    private View goToPayClickView;
    private View seeDiscountDetailClickView;
    private View purchasePurposeCheckClickView;
    private View clickOnlyView;
    private View payAgreementClickView;

    @UiThread
    public GeneralMemberActivity_ViewBinding(GeneralMemberActivity target) {
        // Searches the whole window from the decor view, so this must run after the activity's
        // content view is set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeneralMemberActivity_ViewBinding(final GeneralMemberActivity target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the exception message when tv_back is absent, so
        // it names the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'backTv' and method 'onClick'");
        // castView checks the found view against TextView and throws on a mismatch, so a layout
        // change of this view's type shows up here.
        target.backTv = Utils.castView(view, R.id.tv_back, "field 'backTv'", TextView.class);
        backClickView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it. Its enabled flag is shared by all such listeners, so a click on one bound
        // view also swallows a same-instant click on any other. Every listener here calls the same
        // target.onClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id comes from the R class of the com.vector.update_app package, not this app's R.
        // The activity's layout must still contain a view with that id.
        target.titleTv = Utils.findRequiredViewAsType(source, com.vector.update_app.R.id.tv_tittle, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selected_area_flow_container, "field 'recyclerView'", RecyclerView.class);
        target.totalAreaTv = Utils.findRequiredViewAsType(source, R.id.total_area_nums_tv, "field 'totalAreaTv'", TextView.class);
        target.durationContainer = Utils.findRequiredViewAsType(source, R.id.duration_container, "field 'durationContainer'", LinearLayout.class);
        target.durationTipsTv = Utils.findRequiredViewAsType(source, R.id.duration_tips_tv, "field 'durationTipsTv'", TextView.class);
        // The five duration views, the three pc views, the package views and the business views
        // are all cast to SelectDurationLayout, so each must stay that type in the layout.
        view = Utils.findRequiredView(source, R.id.duration_view1, "field 'durationView1' and method 'onClick'");
        target.durationView1 = Utils.castView(view, R.id.duration_view1, "field 'durationView1'", SelectDurationLayout.class);
        durationView1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.duration_view2, "field 'durationView2' and method 'onClick'");
        target.durationView2 = Utils.castView(view, R.id.duration_view2, "field 'durationView2'", SelectDurationLayout.class);
        durationView2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.duration_view3, "field 'durationView3' and method 'onClick'");
        target.durationView3 = Utils.castView(view, R.id.duration_view3, "field 'durationView3'", SelectDurationLayout.class);
        durationView3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.duration_view4, "field 'durationView4' and method 'onClick'");
        target.durationView4 = Utils.castView(view, R.id.duration_view4, "field 'durationView4'", SelectDurationLayout.class);
        durationView4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.duration_view5, "field 'durationView5' and method 'onClick'");
        target.durationView5 = Utils.castView(view, R.id.duration_view5, "field 'durationView5'", SelectDurationLayout.class);
        durationView5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two-years container is bound as SelectSecondYearsLayout, a different type from the
        // duration views next to it.
        view = Utils.findRequiredView(source, R.id.two_years_duration_container, "field 'select2YearsLayout' and method 'onClick'");
        target.select2YearsLayout = Utils.castView(view, R.id.two_years_duration_container, "field 'select2YearsLayout'", SelectSecondYearsLayout.class);
        twoYearsDurationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields with no click, such as this one, are only looked up and cast; they have no entry
        // in the click-view fields and are not touched by listener cleanup.
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        view = Utils.findRequiredView(source, R.id.yfb_web_check_btn, "field 'yfbWebBtn' and method 'onClick'");
        target.yfbWebBtn = Utils.castView(view, R.id.yfb_web_check_btn, "field 'yfbWebBtn'", TextView.class);
        yfbWebCheckClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.yfbWebContainer = Utils.findRequiredViewAsType(source, R.id.yfb_web_content_container, "field 'yfbWebContainer'", ConstraintLayout.class);
        target.webDescTv = Utils.findRequiredViewAsType(source, R.id.yfb_web_desc_tv, "field 'webDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pc_view1, "field 'pcView1' and method 'onClick'");
        target.pcView1 = Utils.castView(view, R.id.pc_view1, "field 'pcView1'", SelectDurationLayout.class);
        pcView1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pc_view2, "field 'pcView2' and method 'onClick'");
        target.pcView2 = Utils.castView(view, R.id.pc_view2, "field 'pcView2'", SelectDurationLayout.class);
        pcView2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pc_view3, "field 'pcView3' and method 'onClick'");
        target.pcView3 = Utils.castView(view, R.id.pc_view3, "field 'pcView3'", SelectDurationLayout.class);
        pcView3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.packageContainer = Utils.findRequiredViewAsType(source, R.id.download_package_container, "field 'packageContainer'", ConstraintLayout.class);
        target.downloadPackageContainer = Utils.findRequiredViewAsType(source, R.id.download_package_item_container, "field 'downloadPackageContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.download_check_btn, "field 'downloadPackageBtn' and method 'onClick'");
        target.downloadPackageBtn = Utils.castView(view, R.id.download_check_btn, "field 'downloadPackageBtn'", TextView.class);
        downloadPackageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.package_view1, "field 'mPackageLayout1' and method 'onClick'");
        target.mPackageLayout1 = Utils.castView(view, R.id.package_view1, "field 'mPackageLayout1'", SelectDurationLayout.class);
        packageView1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.package_view2, "field 'mPackageLayout2' and method 'onClick'");
        target.mPackageLayout2 = Utils.castView(view, R.id.package_view2, "field 'mPackageLayout2'", SelectDurationLayout.class);
        packageView2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.package_view3, "field 'mPackageLayout3' and method 'onClick'");
        target.mPackageLayout3 = Utils.castView(view, R.id.package_view3, "field 'mPackageLayout3'", SelectDurationLayout.class);
        packageView3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.packageDescTv = Utils.findRequiredViewAsType(source, R.id.yfb_package_desc_tv, "field 'packageDescTv'", TextView.class);
        target.businessContainer = Utils.findRequiredViewAsType(source, R.id.yfb_business_container, "field 'businessContainer'", ConstraintLayout.class);
        target.businessContentContainer = Utils.findRequiredViewAsType(source, R.id.yfb_business_content_container, "field 'businessContentContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.yfb_business_check_btn, "field 'downloadBusinessBtn' and method 'onClick'");
        target.downloadBusinessBtn = Utils.castView(view, R.id.yfb_business_check_btn, "field 'downloadBusinessBtn'", TextView.class);
        downloadBusinessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_view1, "field 'mBusinessLayout1' and method 'onClick'");
        target.mBusinessLayout1 = Utils.castView(view, R.id.business_view1, "field 'mBusinessLayout1'", SelectDurationLayout.class);
        businessView1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_view2, "field 'mBusinessLayout2' and method 'onClick'");
        target.mBusinessLayout2 = Utils.castView(view, R.id.business_view2, "field 'mBusinessLayout2'", SelectDurationLayout.class);
        businessView2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_view3, "field 'mBusinessLayout3' and method 'onClick'");
        target.mBusinessLayout3 = Utils.castView(view, R.id.business_view3, "field 'mBusinessLayout3'", SelectDurationLayout.class);
        businessView3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.businessDescTv = Utils.findRequiredViewAsType(source, R.id.yfb_business_desc_tv, "field 'businessDescTv'", TextView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
        target.memberInfoTv = Utils.findRequiredViewAsType(source, R.id.member_info_tv, "field 'memberInfoTv'", TextView.class);
        target.getYfbWebContainer = Utils.findRequiredViewAsType(source, R.id.yfb_web_container, "field 'getYfbWebContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.coupon_container, "field 'couponContainer' and method 'onClick'");
        target.couponContainer = Utils.castView(view, R.id.coupon_container, "field 'couponContainer'", ConstraintLayout.class);
        couponClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_content_tv, "field 'couponTv'", TextView.class);
        target.offerTv = Utils.findRequiredViewAsType(source, R.id.offer_tv, "field 'offerTv'", TextView.class);
        target.totalDiscountTv = Utils.findRequiredViewAsType(source, R.id.total_discounted_price_tv, "field 'totalDiscountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_to_pay_tv, "field 'goToPayTv' and method 'onClick'");
        target.goToPayTv = Utils.castView(view, R.id.go_to_pay_tv, "field 'goToPayTv'", TextView.class);
        goToPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", TextView.class);
        target.connectionTv = Utils.findRequiredViewAsType(source, R.id.connection_tv, "field 'connectionTv'", TextView.class);
        target.managementTv = Utils.findRequiredViewAsType(source, R.id.management_tv, "field 'managementTv'", TextView.class);
        // The line views are bound as plain View with no type check, so any view type with these
        // ids is accepted.
        target.line1View = Utils.findRequiredView(source, R.id.line1_view, "field 'line1View'");
        target.line2View = Utils.findRequiredView(source, R.id.line2_view, "field 'line2View'");
        target.scrollNoticePLayout = Utils.findRequiredViewAsType(source, R.id.scroll_msg_layout, "field 'scrollNoticePLayout'", ConstraintLayout.class);
        target.scrollNoticeView = Utils.findRequiredViewAsType(source, R.id.auto_horizontal_scrollview, "field 'scrollNoticeView'", AutoHorizontalScrollView.class);
        target.notice_linear = Utils.findRequiredViewAsType(source, R.id.notice_linear, "field 'notice_linear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.see_discount_detail_tv, "field 'seeDiscountDetailTv' and method 'onClick'");
        target.seeDiscountDetailTv = Utils.castView(view, R.id.see_discount_detail_tv, "field 'seeDiscountDetailTv'", TextView.class);
        seeDiscountDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.goToPayLayout = Utils.findRequiredViewAsType(source, R.id.go_pay_container, "field 'goToPayLayout'", ConstraintLayout.class);
        // This id comes from the com.sytenia.business R class, and the view found must be an
        // IdleScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, com.sytenia.business.R.id.scroll_view, "field 'scrollView'", IdleScrollView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hor_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.mPurchasePurposeContainer = Utils.findRequiredViewAsType(source, R.id.purchase_purpose_container, "field 'mPurchasePurposeContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.yfb_purchase_purpose_check_btn, "field 'mPurchasePurposeCheckText' and method 'onClick'");
        target.mPurchasePurposeCheckText = Utils.castView(view, R.id.yfb_purchase_purpose_check_btn, "field 'mPurchasePurposeCheckText'", TextView.class);
        purchasePurposeCheckClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPurchasePurposeListRV = Utils.findRequiredViewAsType(source, R.id.yfb_purchase_purpose_list, "field 'mPurchasePurposeListRV'", RecyclerView.class);
        target.mPurchasePurposeBottomItemDescText = Utils.findRequiredViewAsType(source, R.id.yfb_purchase_purpose_desc_tv, "field 'mPurchasePurposeBottomItemDescText'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        target.lineView7 = Utils.findRequiredView(source, R.id.line_view_7, "field 'lineView7'");
        // This view is found by a numeric id and not by an R constant, and no field on the
        // activity receives it. Only its click is forwarded, so the layout must still contain a
        // view with this exact id or binding throws.
        view = Utils.findRequiredView(source, 2131297948, "method 'onClick'");
        clickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only binding: tv_pay_agreement has no field on the activity, so the view is kept
        // only in payAgreementClickView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "method 'onClick'");
        payAgreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneralMemberActivity target = this.target;
        // A repeated unbind fails loudly here before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the work below, so even if a later step throws, a retry
        // still reports the bindings as already cleared.
        this.target = null;

        // Nulling the activity's view fields means any code that reads them after unbind gets
        // null, so callers running late, such as delayed callbacks, must check for it.
        target.backTv = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.totalAreaTv = null;
        target.durationContainer = null;
        target.durationTipsTv = null;
        target.durationView1 = null;
        target.durationView2 = null;
        target.durationView3 = null;
        target.durationView4 = null;
        target.durationView5 = null;
        target.select2YearsLayout = null;
        target.space = null;
        target.yfbWebBtn = null;
        target.yfbWebContainer = null;
        target.webDescTv = null;
        target.pcView1 = null;
        target.pcView2 = null;
        target.pcView3 = null;
        target.packageContainer = null;
        target.downloadPackageContainer = null;
        target.downloadPackageBtn = null;
        target.mPackageLayout1 = null;
        target.mPackageLayout2 = null;
        target.mPackageLayout3 = null;
        target.packageDescTv = null;
        target.businessContainer = null;
        target.businessContentContainer = null;
        target.downloadBusinessBtn = null;
        target.mBusinessLayout1 = null;
        target.mBusinessLayout2 = null;
        target.mBusinessLayout3 = null;
        target.businessDescTv = null;
        target.bannerContainer = null;
        target.memberInfoTv = null;
        target.getYfbWebContainer = null;
        target.couponContainer = null;
        target.couponTv = null;
        target.offerTv = null;
        target.totalDiscountTv = null;
        target.goToPayTv = null;
        target.businessTv = null;
        target.connectionTv = null;
        target.managementTv = null;
        target.line1View = null;
        target.line2View = null;
        target.scrollNoticePLayout = null;
        target.scrollNoticeView = null;
        target.notice_linear = null;
        target.seeDiscountDetailTv = null;
        target.goToPayLayout = null;
        target.scrollView = null;
        target.horizontalScrollView = null;
        target.mPurchasePurposeContainer = null;
        target.mPurchasePurposeCheckText = null;
        target.mPurchasePurposeListRV = null;
        target.mPurchasePurposeBottomItemDescText = null;
        target.checkBox = null;
        target.group = null;
        target.lineView7 = null;

        // Removing each listener drops the anonymous class that holds the activity, so a view that
        // outlives the activity no longer keeps it reachable. After this no click reaches
        // target.onClick. Each click-view field is non-null here, because the constructor either
        // assigned all of them or threw.
        backClickView.setOnClickListener(null);
        backClickView = null;
        durationView1ClickView.setOnClickListener(null);
        durationView1ClickView = null;
        durationView2ClickView.setOnClickListener(null);
        durationView2ClickView = null;
        durationView3ClickView.setOnClickListener(null);
        durationView3ClickView = null;
        durationView4ClickView.setOnClickListener(null);
        durationView4ClickView = null;
        durationView5ClickView.setOnClickListener(null);
        durationView5ClickView = null;
        twoYearsDurationClickView.setOnClickListener(null);
        twoYearsDurationClickView = null;
        yfbWebCheckClickView.setOnClickListener(null);
        yfbWebCheckClickView = null;
        pcView1ClickView.setOnClickListener(null);
        pcView1ClickView = null;
        pcView2ClickView.setOnClickListener(null);
        pcView2ClickView = null;
        pcView3ClickView.setOnClickListener(null);
        pcView3ClickView = null;
        downloadPackageClickView.setOnClickListener(null);
        downloadPackageClickView = null;
        packageView1ClickView.setOnClickListener(null);
        packageView1ClickView = null;
        packageView2ClickView.setOnClickListener(null);
        packageView2ClickView = null;
        packageView3ClickView.setOnClickListener(null);
        packageView3ClickView = null;
        downloadBusinessClickView.setOnClickListener(null);
        downloadBusinessClickView = null;
        businessView1ClickView.setOnClickListener(null);
        businessView1ClickView = null;
        businessView2ClickView.setOnClickListener(null);
        businessView2ClickView = null;
        businessView3ClickView.setOnClickListener(null);
        businessView3ClickView = null;
        couponClickView.setOnClickListener(null);
        couponClickView = null;
        goToPayClickView.setOnClickListener(null);
        goToPayClickView = null;
        seeDiscountDetailClickView.setOnClickListener(null);
        seeDiscountDetailClickView = null;
        purchasePurposeCheckClickView.setOnClickListener(null);
        purchasePurposeCheckClickView = null;
        clickOnlyView.setOnClickListener(null);
        clickOnlyView = null;
        payAgreementClickView.setOnClickListener(null);
        payAgreementClickView = null;
    }
}
