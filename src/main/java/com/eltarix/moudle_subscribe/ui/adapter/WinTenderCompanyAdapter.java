package com.eltarix.moudle_subscribe.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.yfb.bean.WinningBidCompanyData;

/**
 * Each row shows project name, tendering unit and winning unit as HTML, with a grey label and a
 * darker value.
 */
public class WinTenderCompanyAdapter extends BaseQuickAdapter<WinningBidCompanyData.WinningBidCompany, BaseViewHolder> {
    public WinTenderCompanyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinningBidCompanyData.WinningBidCompany item) {
        // Each line shows its value when it is non-empty. An empty value clears the text the
        // recycled holder last showed.
        if (!TextUtils.isEmpty(item.getTitle())){
            StringBuffer sb = new StringBuffer();
            sb.append("<font color=\"#666666\">项目名称：</font>");
            sb.append("<font color=\"#333333\">");
            sb.append(item.getTitle());
            sb.append("</font>");
            String title = sb.toString();
            helper.setText(R.id.project_name, HtmlUtil.loadHtml(title));
        } else {
            helper.setText(R.id.project_name, "");
        }
        if (!TextUtils.isEmpty(item.getZhaobiaoCompany())){
            StringBuffer sb1 = new StringBuffer();
            sb1.append("<font color=\"#666666\">招标单位：</font>");
            sb1.append("<font color=\"#333333\">");
            sb1.append(item.getZhaobiaoCompany());
            sb1.append("</font>");
            String zhaobiaoCompany = sb1.toString();
            helper.setText(R.id.zb_unit, HtmlUtil.loadHtml(zhaobiaoCompany));
        } else {
            helper.setText(R.id.zb_unit, "");
        }

        if (!TextUtils.isEmpty(item.getZhongbiaoCompany())){
            StringBuffer sb2 = new StringBuffer();
            sb2.append("<font color=\"#666666\">中标单位：</font>");
            sb2.append("<font color=\"#333333\">");
            sb2.append(item.getZhongbiaoCompany());
            sb2.append("</font>");
            String zhongbiaoCompany = sb2.toString();
            helper.setText(R.id.win_company, HtmlUtil.loadHtml(zhongbiaoCompany));
        } else {
            helper.setText(R.id.win_company, "");
        }
    }
}
