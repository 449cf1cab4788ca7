package com.sytenia.business.weight;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.eltarix.common_base.callback.CommonStringCallback;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.bean.CouponBean;
import com.sytenia.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing coupons. On dismiss it reports the selected coupon's couponNum through
 * stringCallback.
 */
public class CouponPopup extends BottomPopupView {
    public static final int COUPON_RESULT_CODE = 202;
    //优惠券列表
    ListView couponListView;
    private Context mContext;
    /**
     * Starts empty so onCreate can run showCouponList even if setCouponBeans was never called.
     */
    private List<CouponBean> couponBeans = new ArrayList<>();
    private ImageView closeTv;
    private CouponAdapter mCouponAdapter;
    private CouponBean selectedCouponBean;
    private CommonStringCallback stringCallback;

    public CouponPopup(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        couponListView = (ListView) findViewById(R.id.coupon_list_view);
        closeTv = (ImageView) findViewById(R.id.close_dialog);
        closeTv.setOnClickListener(this::onCloseClick);
        mCouponAdapter = new CouponAdapter(mContext);
        couponListView.setAdapter(mCouponAdapter);
        // Must follow adapter creation because showCouponList calls setListData on it. Before the
        // popup is created, pass data with setCouponBeans instead.
        showCouponList(couponBeans);
        couponListView.setOnItemClickListener((parent, view, position, id) -> onCouponItemClick(parent, view, position, id));

    }

    private void onCouponItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every flag is cleared first, so exactly one coupon ends up marked.
        for (int i = 0; i < couponBeans.size(); i++) {
            CouponBean couponBean = couponBeans.get(i);
            couponBean.isSelected = false;
        }
        selectedCouponBean = couponBeans.get(position);
        selectedCouponBean.isSelected = true;
        mCouponAdapter.notifyDataSetChanged();
        BuryingPointUtil.save(3190056101L, selectedCouponBean.couponReduceAmount);

        // Picking a coupon closes the popup at once.
        backToMember();
    }

    private void onCloseClick(View view) {
        backToMember();
        BuryingPointUtil.save(3190056102L, "");
    }

    /**
     * The callback fires only when a coupon is selected, whether clicked or taken from
     * defaultSelectet. The close button therefore still reports that selection; with none, it just
     * dismisses.
     */
    private void backToMember() {
        if (stringCallback != null) {
            if (selectedCouponBean != null)
                stringCallback.onSuccess(selectedCouponBean.couponNum);
        }
        this.dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setCouponBeans(List<CouponBean> couponBeans) {
        this.couponBeans = couponBeans;
    }

    public void setStringCallback(CommonStringCallback stringCallback) {
        this.stringCallback = stringCallback;
    }


    @Override
    protected int getMaxHeight() {
        // Example: a 2400 px screen caps the sheet at 1920 px. A non-positive height falls back to
        // the library default.
        int height = ScreenUtils.getScreenHeight(mContext);
        if (height > 0) {
            return (int) (height * 0.8);
        } else {
            return super.getMaxHeight();
        }
    }

    public void showCouponList(List<CouponBean> couponBeans) {
        this.couponBeans = couponBeans;
        selectedCouponBean = null;
        // The first defaultSelectet coupon becomes the selection. isSelected flags are left as the
        // beans carry them.
        for (int i = 0; i < this.couponBeans.size(); i++) {
            CouponBean couponBean = this.couponBeans.get(i);
            if (couponBean.defaultSelectet) {
                selectedCouponBean = couponBean;
                break;
            }
        }

        mCouponAdapter.setListData(this.couponBeans);

    }

}
