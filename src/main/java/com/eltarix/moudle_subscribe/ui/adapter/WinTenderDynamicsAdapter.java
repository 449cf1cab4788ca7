package com.eltarix.moudle_subscribe.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.yfb.bean.WinningBidListData;

public class WinTenderDynamicsAdapter extends BaseQuickAdapter<WinningBidListData.WinningBidList, BaseViewHolder> {
    public WinTenderDynamicsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinningBidListData.WinningBidList list) {
        if (!TextUtils.isEmpty(list.getDateStr())){
            helper.setText(R.id.tv_update, list.getDateStr());
        } else {
            helper.setText(R.id.tv_update, "");
        }
        // Needs the description plus both companies and shows the two names then "...", for
        // example "A\nB\n...". With only the first company it shows "A\n...". Otherwise
        // both texts are cleared.
        if (!TextUtils.isEmpty(list.getDescription())
                &&!TextUtils.isEmpty(list.getWinngbidCompany1())
                &&!TextUtils.isEmpty(list.getWinngbidCompany2())){
            helper.setText(R.id.tv_company, list.getDescription());
            helper.setText(R.id.tv_description, list.getWinngbidCompany1()+"\n"+list.getWinngbidCompany2()+"\n...");
        }else if (!TextUtils.isEmpty(list.getDescription())
                &&!TextUtils.isEmpty(list.getWinngbidCompany1())){
            helper.setText(R.id.tv_company, list.getDescription());
            helper.setText(R.id.tv_description, list.getWinngbidCompany1()+"\n...");
        } else {
            helper.setText(R.id.tv_company, "");
            helper.setText(R.id.tv_description, "");
        }
        if (!TextUtils.isEmpty(list.getTitle())){
            helper.setText(R.id.tv_title, list.getTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
    }
}
