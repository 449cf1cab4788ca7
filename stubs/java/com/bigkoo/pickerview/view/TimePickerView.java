// Stand-in for Android-PickerView / WheelView (not served by any registry reachable here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time picker: a panel with cancel and confirm and one wheel per field chosen in setType
 * (years 1900-2100). Fields without a wheel keep the value of the start date. Shown in a dialog
 * (isDialog) or over the decor view.
 */
public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;
    private View clickView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.gravity));

        LinearLayout bar = new LinearLayout(context);
        int padding = (int) (15 * density);
        TextView cancel = button(context, "取消", padding);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) options.cancelListener.onClick(v);
            dismiss();
        });
        TextView submit = button(context, "确定", padding);
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        contentContainer.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            final int field = i;
            WheelView wheel = new WheelView(context);
            wheel.setLabel(options.labels[i]);
            wheels[i] = wheel;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field, index));
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row);
        refreshWheels();

        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            rootView.setBackgroundColor(options.outSideColor);
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private static TextView button(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }

    /** Index of a field's value on its wheel: years from 1900, months and days from 1. */
    private int wheelIndex(int field) {
        int value = selected.get(FIELDS[field]);
        return field == 0 ? value - START_YEAR : field == 2 ? value - 1 : value;
    }

    private void refreshWheels() {
        int daysInMonth = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        int[] counts = {END_YEAR - START_YEAR + 1, 12, daysInMonth, 24, 60, 60};
        int[] first = {START_YEAR, 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            if (wheel.getAdapter() == null || wheel.getAdapter().getItemsCount() != counts[i]) {
                List<String> items = new ArrayList<>();
                for (int v = first[i]; v < first[i] + counts[i]; v++) items.add(i == 0 ? String.valueOf(v) : String.format("%02d", v));
                wheel.setAdapter(new ArrayWheelAdapter<>(items));
                wheel.setCyclic(options.cyclic);
            }
            wheel.setCurrentItem(wheelIndex(i));
        }
    }

    private void onWheelChanged(int field, int index) {
        if (field == 0 || field == 1) {
            // Changing year or month keeps the day within the new month, e.g. 31 March -> February gives 28/29.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[field], field == 0 ? START_YEAR + index : index);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[field], field == 2 ? index + 1 : index);
        }
        refreshWheels();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
    }

    public void show() {
        show(null);
    }

    /** The view passed here is handed back with the chosen date. */
    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (rootView.getParent() != null) return;
        ViewGroup decorView = options.decorView;
        if (decorView == null && options.context instanceof Activity) {
            decorView = (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
        }
        // The panel is attached at once with no entry animation, unlike the library, which slides
        // the picker in when it is shown over the decor view.
        if (decorView != null) decorView.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * Outside a dialog the view is removed at once; the library instead plays an exit animation
     * first and removes the view only after that animation ends.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
