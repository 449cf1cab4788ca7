package com.eltarix.module_me.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.yfb.bean.MyMemberBean;
import com.ralsafen.module_me.R;

import java.util.List;

public class AreaPowerAdapter extends BaseQuickAdapter<MyMemberBean.AreaInfoMapBean, BaseViewHolder> {

    public AreaPowerAdapter(int layoutResId, @Nullable List<MyMemberBean.AreaInfoMapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMemberBean.AreaInfoMapBean item) {
        if (item == null) {
            return;
        }
        if(!TextUtils.isEmpty(item.provinceName)){
            helper.setText(R.id.area_tv,item.provinceName);
        } else{
            // Clearing to "" keeps a reused row from showing an earlier item's province.
            helper.setText(R.id.area_tv, "");
        }

        if (!TextUtils.isEmpty(item.date)) {
            helper.setText(R.id.data_tv,item.date+"到期");
        }
        if (!TextUtils.isEmpty(item.totalSurplusDayNumber)) {
            // Only the literal string "false" shows the remaining days; null or any other value
            // shows 自动续费.
            if(TextUtils.equals(item.renewal, "false")) {
                helper.setText(R.id.data_surplus_tv,"剩余" +item.totalSurplusDayNumber + "天");
            } else {
                helper.setText(R.id.data_surplus_tv,"自动续费");
            }

        }
    }
}
