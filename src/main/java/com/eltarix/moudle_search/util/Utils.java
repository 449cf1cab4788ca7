package com.eltarix.moudle_search.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltarix.moudle_search.R;

public class Utils {
    /**
     * One Toast is shared across calls. A new message replaces its view instead of creating
     * another toast, and the duration is set only once, when it is created.
     */
    private static Toast toast = null;

    public static void show( Context context, String text) {
        if (toast == null) {
            toast = new Toast(context);
            //设置显示时间
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom,null);
        ((TextView) view.findViewById(R.id.tv_prompt)).setText(text);
        toast.setView(view); //添加视图显示
        toast.show();
    }
}
