package com.eltarix.common_base.weight;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.SearchSelectCustomDate;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.common_base.util.DateUtil;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.yfb.Utils.CustomToast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

@SuppressLint("ViewConstructor")
public class TimeCyclePopup extends PartShadowPopupView {
    public static final int NORMAIL = 0;
    public static final int PURCHASE_PURPOSE = 1;
    public int type;
    private List<TimeBean> timelist = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView mStartDate, mEndDate;
    private BLTextView mConfirm;
    private TextView currentDateView;
    private BaseQuickAdapter<TimeBean, BaseViewHolder> adapter;
    private int selectedPosition = 1;
    private boolean isShowCustom = true;
    private DatePickerDialog mDatePickerDialog;
    private TimePickerView pvTime = null;
    private SearchSubmitInterface searchSubmitInterface;
    private SearchSelectCustomDate mSearchSelectCustomDate;
    private Context context;
    private Function2<String, String, Unit> function;//月份时间回调

    private Function4<Integer, Integer, String, String, Unit> confirmFunction;//确定回调

    /**
     * clickTimeCallBack may be null. When set, it receives the tapped item's id and name.
     */
    public TimeCyclePopup(@NonNull Context context, List<TimeBean> timelist, int selectedPosition, boolean isShowCustom,
                          int type, SearchSubmitInterface searchSubmitInterface, SearchSelectCustomDate mSearchSelectCustomDate,
                          @Nullable Function2<Integer, String, Unit> clickTimeCallBack) {
        super(context);
        this.context = context;
        this.timelist = timelist;
        this.searchSubmitInterface = searchSubmitInterface;
        this.selectedPosition = selectedPosition;
        this.isShowCustom = isShowCustom;
        this.mSearchSelectCustomDate = mSearchSelectCustomDate;
        this.type = type;
        this.clickTimeCallBack = clickTimeCallBack;
    }

    /**
     * function fires in month mode whenever a month field is filled. confirmFunction fires on
     * confirm with the choice kind, id and both date texts.
     */
    public TimeCyclePopup(@NonNull Context context, List<TimeBean> timelist, int selectedPosition,
                          boolean isShowCustom, int type, SearchSubmitInterface searchSubmitInterface,
                          SearchSelectCustomDate mSearchSelectCustomDate,
                          Function2<String, String, Unit> function,
                          Function4<Integer, Integer, String, String, Unit> confirmFunction,
                          @Nullable Function2<Integer, String, Unit> clickTimeCallBack) {
        this(context, timelist, selectedPosition, isShowCustom, type, searchSubmitInterface, mSearchSelectCustomDate, clickTimeCallBack);
        this.function = function;
        this.confirmFunction = confirmFunction;
    }

    /**
     * 时间选择
     */
    private Function2<Integer, String, Unit> clickTimeCallBack;
    /**
     * 日期选中回调 （年月）
     *
     * @param date
     * @param v
     */
    private void onTimePicked(Date date, View v) {
        setDateView(date);
    }

    private void onDateSet(DatePicker view, int year,
                           int month, int day) {

        // DatePicker months are zero-based, so month 0 becomes "1" here.
        String date = year + "-" + (month + 1) + "-" + day;
        DateUtil dateUtil = DateUtil.INSTANCE;
        Date todayDate = dateUtil.getDate(date);
        setDateView(todayDate);
    }

    /**
     * 开始日期点击
     *
     * @param v
     */
    private void onStartDateClick(View v) {
        showPickView(mStartDate);
    }

    /**
     * 结束日期点击
     *
     * @param v
     */
    private void onEndDateClick(View v) {
        showPickView(mEndDate);
    }

    /**
     * 确定按钮点击
     *
     * @param view
     */
    private void onConfirmClick(View view) {

        String startDate = mStartDate.getText().toString().trim();
        String endDate = mEndDate.getText().toString().trim();

        int quickIndex = -1;
        // With both dates empty and a quick option still chosen, confirm submits that option.
        // Otherwise both dates are required.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) && selectedPosition != -1) {
            for (int i = 0; i < timelist.size(); i++) {
                timelist.get(i).selected = false;
            }
            timelist.get(selectedPosition).selected = true;
            adapter.notifyDataSetChanged();
            if (searchSubmitInterface != null) {
                searchSubmitInterface.searchAreaSubmit(String.valueOf(timelist.get(selectedPosition).id), timelist.get(selectedPosition).name);
            }
            // 1 marks a quick choice and 2 marks a custom range. confirmFunction receives this
            // value first.
            quickIndex = 1;//快捷选择
        } else {
            if (TextUtils.isEmpty(mStartDate.getText())) {
                new CustomToast(getContext(), "请选择开始日期").show(0);
                return;
            } else if (TextUtils.isEmpty(mEndDate.getText())) {
                new CustomToast(getContext(), "请选择结束日期").show(0);
                return;
            } else {
                quickIndex = 2;//自定义选择
                if (mSearchSelectCustomDate != null) {
                    // Id 6 stands for a custom range. setSelectedData treats "6" the same way and
                    // restores the dates instead of a list item.
                    TimeBean timeBean = new TimeBean(6, "时间", false);
                    mSearchSelectCustomDate.selectCustomDate(mStartDate.getText().toString(), mEndDate.getText().toString(), String.valueOf(timeBean.id), timeBean.name);
                }
            }
        }
        if (confirmFunction != null) {
            // A custom range always reports id 6, whatever selectedPosition holds.
            confirmFunction.invoke(quickIndex, quickIndex == 1 ? timelist.get(selectedPosition).id : 6,
                    startDate, endDate);
        }
        dismiss();
    }

    //清除下拉框选中状态
    private void clearSelectStatus() {
        for (int i = 0; i < timelist.size(); i++) {
            timelist.get(i).selected = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化自定义时间选择
     */
    private void initCustomerPickView() {
        Calendar selectedDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(context, (date, v) -> {
            onTimePicked(date, v);
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(2f)
                .setOutSideColor(Color.TRANSPARENT)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isCyclic(true)
                .isCenterLabel(true)
                .setGravity(Gravity.CENTER)
                .setDecorView(this)
                .build();
    }

    private void initPickView() {
        Calendar c = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
            onDateSet(view, year, monthOfYear, dayOfMonth);
        },
                c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH) // 传入天数
        );
        DatePicker datePicker = mDatePickerDialog.getDatePicker();
        // Shows the calendar view in place of spinners.
        datePicker.setSpinnersShown(false);
        // Dates after today cannot be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    /**
     * Called from setDateView with the freshly picked date as startTime and the other field's date
     * as endTime, whichever field was tapped. dateTv is the field being set and is cleared when
     * the range is rejected.
     */
    private void judgeDate(Date startTime, Date endTime, TextView dateTv) {
        boolean isStartClick = false;
        if (dateTv.getId() == mStartDate.getId()) {
            isStartClick = true;
        }
        if (startTime != null && endTime != null) {
            //结束时间不能早于开始时间
            Date time1 = null, time2 = null;
            DateUtil dateInstant = DateUtil.INSTANCE;
            // Reorders the pair so time1 is always the start date and time2 the end date, because
            // the picked date arrives as startTime for both fields.
            if (isStartClick) {
                time1 = startTime;
                time2 = endTime;
            } else {
                time1 = endTime;
                time2 = startTime;
            }

            if (!dateInstant.compareAndEqualDate(time1, time2)) {
                new CustomToast(getContext(), "结束日期不能早于开始日期").show(0);
                dateTv.setText("");
            } else {
                //结束日期和开始日期不能超过一年（月份选择时为六个月）
                Calendar startTimeCalendar = dateInstant.dateToCalendar(endTime);
                if (type == PURCHASE_PURPOSE) {
                    startTimeCalendar.add(Calendar.MONTH, isStartClick ? -6 : 6);
                } else {
                    startTimeCalendar.add(Calendar.YEAR, isStartClick ? -1 : 1);
                }

                // Compares the picked start with end minus one period, or start plus one period
                // with the picked end, so either pick is checked against the same window.
                Date startTimeDate = isStartClick ? time1 : dateInstant.calendarToDate(startTimeCalendar);
                Date endTimeDate = isStartClick ? dateInstant.calendarToDate(startTimeCalendar) : time2;
                if (dateInstant.compareDate(startTimeDate, endTimeDate)) {
                    new CustomToast(getContext(), type == PURCHASE_PURPOSE ? "单次筛选周期不可超过六个月" : "单次筛选周期不可超过一年").show(0);
                    dateTv.setText("");
                } else {
                    String showDateStr = dateInstant.getTime(startTime);
                    // Only a 10-character date string is written. Month mode keeps its first 7
                    // characters, so the field holds month text only.
                    if (!TextUtils.isEmpty(showDateStr) && showDateStr.length() == 10) {
                        dateTv.setText(type == PURCHASE_PURPOSE ? showDateStr.substring(0, 7) : showDateStr);

                        if (type == PURCHASE_PURPOSE && function != null) {
                            function.invoke(mStartDate.getText().toString().trim(), mEndDate.getText().toString().trim());
                        }
                    }
                    // A valid custom range drops the quick option, so confirm takes the custom
                    // branch.
                    selectedPosition=-1;
                }
            }
        } else {
            dateTv.setText("");
        }
    }

    /**
     * Routes the picked date to whichever field currentDateView points at. The range is only
     * checked when the other field already holds a date.
     */
    private void setDateView(Date date) {
        final DateUtil dateInstant = DateUtil.INSTANCE;
        String curShowDate = dateInstant.getTime(date);
        // Month mode passes the text through getyyyyMMDate and back before any checks run.
        if (type == PURCHASE_PURPOSE) {
            curShowDate = dateInstant.getTime(dateInstant.getyyyyMMDate(curShowDate));
        }
        if (curShowDate == null || curShowDate.isEmpty()) return;
        if (mStartDate.getId() == currentDateView.getId()) {
            if (!TextUtils.isEmpty(mEndDate.getText())) {
                Date time1 = dateInstant.getDate(curShowDate);
                // The other field may hold 7-character month text, so it is parsed with
                // getDateByFormat. If either parse fails, this field is cleared.
                Date time2 = dateInstant.getDateByFormat(mEndDate.getText().toString());
                if (time1 != null && time2 != null) {
                    judgeDate(time1, time2, mStartDate);
                } else {
                    mStartDate.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(curShowDate) && curShowDate.length() == 10) {
                    mStartDate.setText(type == PURCHASE_PURPOSE ? curShowDate.substring(0, 7) : curShowDate);
                    if (type == PURCHASE_PURPOSE && function != null) {
                        function.invoke(mStartDate.getText().toString().trim(), mEndDate.getText().toString().trim());
                    }
                }
            }

        } else if (mEndDate.getId() == currentDateView.getId()) {
            if (!TextUtils.isEmpty(mStartDate.getText())) {
                Date time1 = dateInstant.getDate(curShowDate);
                Date time2 = dateInstant.getDateByFormat(mStartDate.getText().toString());
                if (time1 != null && time2 != null) {
                    judgeDate(time1, time2, mEndDate);
                } else {
                    mEndDate.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(curShowDate) && curShowDate.length() == 10) {
                    mEndDate.setText(type == PURCHASE_PURPOSE ? curShowDate.substring(0, 7) : curShowDate);
                    if (type == PURCHASE_PURPOSE && function != null) {
                        function.invoke(mStartDate.getText().toString().trim(), mEndDate.getText().toString().trim());
                    }
                }
            }

        }
    }

    private void showPickView(TextView textView) {
        if (type == PURCHASE_PURPOSE) {
            // Opening a picker clears any list selection so a quick option and a custom range are
            // never both shown as chosen.
            clearSelectStatus();
            selectedPosition = -1;
            // currentDateView must be set before the picker opens so the callback knows which
            // field to fill.
            this.currentDateView = textView;
            if (null != pvTime && !pvTime.isShowing()) {
                pvTime.show();
            }
        } else {
            clearSelectStatus();
            if (mDatePickerDialog != null) {
                this.currentDateView = textView;
                if (!mDatePickerDialog.isShowing()) {
                    mDatePickerDialog.show();
                }
            }
        }
    }

    public void clearSelect() {
        selectedPosition = -1;
        for (int i = 0; i < timelist.size(); i++) {
            timelist.get(i).selected = false;
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        if (null != mStartDate) {
            mStartDate.setText("");
        }
        if (null != mEndDate) {
            mEndDate.setText("");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_time_cycle;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(context) * 0.54f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // -1 means no quick option. The item is marked before the adapter binds it.
        if (selectedPosition > -1)
            timelist.get(selectedPosition).selected = true;

        int height = ScreenUtils.getScreenHeight(context);
        if (height > 0)
            findViewById(R.id.ll_content).setMinimumHeight((int) (height * 0.54));
        recyclerView = findViewById(R.id.recycler_view);
        mStartDate = findViewById(R.id.tv_start_date);
        mEndDate = findViewById(R.id.tv_end_date);
        mConfirm = findViewById(R.id.tv_confirm);
        currentDateView = mStartDate;

        int itemWH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(itemWH, 0, itemWH, margin, getResources().getColor(R.color.white)));
        this.adapter = new BaseQuickAdapter<TimeBean, BaseViewHolder>(R.layout.item_time_cycle_view, timelist) {
            @Override
            protected void convert(BaseViewHolder helper, TimeBean item) {
                helper.setText(R.id.time_tv, item.getName());
                BLTextView tv = helper.getView(R.id.time_tv);

                tv.setSelected(item.isSelected());
                tv.getPaint().setFakeBoldText(item.isSelected());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mStartDate.setText("");
                mEndDate.setText("");
                for (int i = 0; i < timelist.size(); i++) {
                    timelist.get(i).selected = false;
                }
                // A list tap clears both dates, so only one kind of choice stands at a time.
                timelist.get(position).selected = true;
                adapter.notifyDataSetChanged();
                selectedPosition = position;
                if (clickTimeCallBack != null) {
                    clickTimeCallBack.invoke(timelist.get(position).id, timelist.get(position).name);
                }
            }
        });
        if (type == NORMAIL) {
            findViewById(R.id.ll_select_time).setVisibility(isShowCustom ? VISIBLE : GONE);
            findViewById(R.id.ll_custom_time).setVisibility(isShowCustom ? VISIBLE : GONE);
            findViewById(R.id.ll_date).setVisibility(isShowCustom ? VISIBLE : GONE);
            mConfirm.setVisibility(isShowCustom ? VISIBLE : GONE);
        } else {
            mConfirm.setVisibility(VISIBLE);
            mStartDate.setHint("起始月份");
            mEndDate.setHint("截止月份");
        }
        // Date fields and confirm only get listeners, and a picker is only built, when the custom
        // range is visible or in month mode.
        if ((type == NORMAIL && isShowCustom) || (type == PURCHASE_PURPOSE)) {
            mStartDate.setOnClickListener(v -> onStartDateClick(v));
            mEndDate.setOnClickListener(v -> onEndDateClick(v));
            mConfirm.setOnClickListener(v -> onConfirmClick(v));
            if (type == PURCHASE_PURPOSE) {
                initCustomerPickView();
            } else {
                initPickView();
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Every dismissal wipes the selection and both dates. Callers restore the state through
        // setSelectedData or setCheckedTime before showing again.
        clearSelect();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setCheckedTime(int selectedTimePos) {
        selectedPosition = selectedTimePos;
        // selectedPosition is stored even when the adapter is not built yet or the index is past
        // the data. The list is only updated within range.
        if (null != adapter && adapter.getData().size() > selectedTimePos) {
            clearSelectStatus();
            adapter.getData().get(selectedPosition).selected = true;
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    public void setSelectedData(String balanceDateId, String startDate, String endDate) {
        // An empty id, id "6", or an empty list means a custom range, so the dates are restored
        // instead of a list item.
        if (TextUtils.isEmpty(balanceDateId) || "6".equals(balanceDateId) || timelist.isEmpty()) {
            if (!TextUtils.isEmpty(startDate) && mStartDate != null) {
                mStartDate.setText(startDate);
            }
            if (!TextUtils.isEmpty(endDate) && mEndDate != null) {
                mEndDate.setText(endDate);
            }
        } else {
            // Marks every item whose id matches. Items selected earlier are left as they were.
            for (int i = 0; i < timelist.size(); i++) {
                if (balanceDateId.equals(String.valueOf(timelist.get(i).id))) {
                    timelist.get(i).selected = true;
                    selectedPosition = i;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static class TimeBean {
        private int id;
        private String name;
        private boolean selected;

        public TimeBean(int id, String name, boolean selected) {
            this.id = id;
            this.name = name;
            this.selected = selected;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @IntDef({NORMAIL, PURCHASE_PURPOSE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface ENUM_TYPE {
    }
}
