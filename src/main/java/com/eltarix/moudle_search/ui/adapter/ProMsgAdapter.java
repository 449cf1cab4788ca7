package com.eltarix.moudle_search.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.moudle_search.R;

import java.util.List;

/**
 * Lists the services of a product, one comma-separated piece per row, in the service_tv text.
 */
public class ProMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProMsgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.service_tv, item);
    }
}
