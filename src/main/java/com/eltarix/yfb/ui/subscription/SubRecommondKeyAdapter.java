package com.eltarix.yfb.ui.subscription;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.yfb.R;

import java.util.List;

/**
 * Binds each keyword string into the keyword_text view of one list row.
 */
public class SubRecommondKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SubRecommondKeyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty items leave the row's text untouched; other items are parsed as HTML, so
        // any markup in a keyword is rendered.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.keyword_text, Html.fromHtml(item));
        }
    }
}
