package com.eltarix.module_me.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.yfb.bean.ManageBean;
import com.ralsafen.module_me.R;

import java.util.List;

/**
 * 会员管理页面adapter
 */
public class MemberAccountAdapter extends BaseQuickAdapter<ManageBean.ManageUser, BaseViewHolder> {

    public MemberAccountAdapter(int layoutResId, @Nullable List<ManageBean.ManageUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageBean.ManageUser item) {
        if(item == null){
            return;
        }
        if(!TextUtils.isEmpty(item.headImgURL)){
            ImageLoader.Companion.loadImage((ImageView) helper.getView(R.id.img_iv), item.headImgURL, new ImageLoader.Option.Builder()
                    .setImageErrorId(R.drawable.user_header)
                    .setImagePlaceholderId(R.drawable.user_header)
                    .build());
        } else {
            helper.setImageResource(R.id.img_iv, R.drawable.user_header);
        }

        if(!TextUtils.isEmpty(item.remarkName)){
            helper.setText(R.id.account_name_tv,item.remarkName);
        }
        // setGone(id, true) shows the view, so the name row appears only when remarkName is
        // non-empty.
        helper.setGone(R.id.account_name_tv, !TextUtils.isEmpty(item.remarkName));

        if(!TextUtils.isEmpty(item.remarkPhone)){
            helper.setText(R.id.tv_account_phone, item.remarkPhone);
        }
        // The phone row follows the same rule as the name row.
        helper.setGone(R.id.tv_account_phone, !TextUtils.isEmpty(item.remarkPhone));

        if(!TextUtils.isEmpty(item.areaNames)){
            helper.setText(R.id.tv_authorize_area, buildAuthAreaText(mContext, item.areaNames, R.color.color_7F7F7F, R.color.color_191919));
        } else {
            helper.setText(R.id.tv_authorize_area, buildAuthAreaText(mContext, null, R.color.color_7F7F7F, R.color.color_191919));
        }

        helper.setText(R.id.tv_today_count,buildTodayViewText(mContext,item.todayViewNum,"今日查看",R.color.color_7F7F7F,R.color.color_1C448B));
        // monthViewNum is boxed, so intValue() requires it to be non-null.
        helper.setText(R.id.tv_month_count,buildTodayViewText(mContext,item.monthViewNum.intValue(),"当月查看",R.color.color_7F7F7F,R.color.color_1C448B));

        // Delete, edit and view-count taps all go to the adapter's item child click listener.
        helper.addOnClickListener(R.id.iv_account_delete,R.id.iv_account_edit,R.id.ll_look_count);
    }

    /**
     * Builds "授权地区：" plus at most two comma-separated names joined by 、, with " 等N个" when there
     * are more. For example, "A,B,C" gives "授权地区：A、B 等3个". The label and suffix use labelColorRes,
     * and the names use valueColorRes.
     */
    private SpannableStringBuilder buildAuthAreaText(Context context, String areaNames, @ColorRes int labelColorRes, @ColorRes int valueColorRes) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        int labelColor = ContextCompat.getColor(context, labelColorRes);
        int valueColor = ContextCompat.getColor(context, valueColorRes);

        // 授权地区标签
        int e = ssb.length();
        ssb.append("授权地区：");
        ssb.setSpan(new ForegroundColorSpan(labelColor), e, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With no names, only the colored label is returned.
        if (TextUtils.isEmpty(areaNames)) {
            return ssb;
        }

        String[] split = areaNames.split(",");
        int length = split.length;
        String commonString;
        if (length >= 2) {
            commonString = split[0] + "、" + split[1];
        } else {
            // A single name, with no comma, is shown exactly as given.
            commonString = areaNames;
        }

        // 地区内容
        int st = ssb.length();
        ssb.append(commonString);
        ssb.setSpan(new ForegroundColorSpan(valueColor), st, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The count suffix covers every split part, including ones not shown. For two names, none
        // is added.
        if (length > 2) {
            String text1 = " 等" + length + "个";
            int ct = ssb.length();
            ssb.append(text1);
            ssb.setSpan(new ForegroundColorSpan(labelColor), ct, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Builds the label followed by a space and the count with "条". For example, count 15 and
     * "今日查看" give "今日查看 15条". The space and count are colored and bold.
     */
    public static SpannableStringBuilder buildTodayViewText(Context context, int count, String label, @ColorRes int labelColorRes, @ColorRes int valueColorRes) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        int labelColor = ContextCompat.getColor(context, labelColorRes);
        int valueColor = ContextCompat.getColor(context, valueColorRes);

        // 标签，如"今日查看"
        int start = ssb.length();
        ssb.append(label);
        ssb.setSpan(new ForegroundColorSpan(labelColor), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 数量，如"15条"
        String value = count + "条";
        int valueStart = ssb.length();
        // The value span starts before the space, so the space takes the value styling too.
        ssb.append(" ").append(value);
        ssb.setSpan(new ForegroundColorSpan(valueColor), valueStart, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), valueStart, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

}
