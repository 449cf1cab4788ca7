package com.eltarix.common_base.weight;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.SearchSubmitInterface;

/**
 * 选择搜索范围的弹出框
 */
public class SearchTypePopup extends PartShadowPopupView implements RadioGroup.OnCheckedChangeListener {
    private SearchSubmitInterface searchSubmitInterface;
    private RadioGroup radioGroup;

    public SearchTypePopup(@NonNull Context context, SearchSubmitInterface searchSubmitInterface) {
        super(context);
        this.searchSubmitInterface = searchSubmitInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_search_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_1) {
            // Only radio_1 and radio_2 are handled. Any other checked id leaves the popup open.
            // Dismissal happens even when no callback was supplied.
            if (searchSubmitInterface != null) {
                searchSubmitInterface.searchAreaSubmit("1", "全文搜索");
            }
            dismiss();
        } else if (checkedId == R.id.radio_2) {
            if (searchSubmitInterface != null) {
                searchSubmitInterface.searchAreaSubmit("2", "标题检索");
            }
            dismiss();
        }
    }
}
