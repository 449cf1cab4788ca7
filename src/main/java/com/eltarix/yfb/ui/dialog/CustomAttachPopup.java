package com.eltarix.yfb.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.eltarix.yfb.R;

import io.reactivex.annotations.NonNull;

/**
 * Description: 自定义的水平位置Attach弹窗
 */
public class CustomAttachPopup extends HorizontalAttachPopupView {
    /**
     * Uses the horizontal attach positioning from the base class.
     */
    public CustomAttachPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The popup's content comes from this layout.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_save_pic;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
