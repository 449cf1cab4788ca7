package com.eltarix.module_me.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.module_me.bean.MemberPrivilegeBean;
import com.ralsafen.module_me.R;

import java.util.List;

public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivilegeBean, BaseViewHolder> {

    public MemberPrivilegeAdapter(int layoutResId, @Nullable List<MemberPrivilegeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPrivilegeBean item) {
        if (item == null) {
            return;
        }
        // A resource id of 0 means no image, so the layout's own image stays.
        if(item.imgRes != 0) {
            helper.setImageResource(R.id.member_privilege_iv, item.imgRes);
        }

        if (!TextUtils.isEmpty(item.str)) {
            helper.setText(R.id.member_privilege_tv, item.str);
        }

        if (!TextUtils.isEmpty(item.txt)) {
            // setGone(id, true) makes msg_tv visible; it is shown only when txt is non-empty.
            helper.setGone(R.id.msg_tv, true);
            helper.setText(R.id.msg_tv, item.txt);
        } else {
            helper.setGone(R.id.msg_tv,false);
        }
    }
}
